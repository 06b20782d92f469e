/*
 * Holds one exercise record loaded by Jackson and stored by Realm, with texts per language, a type
 * string and up to three MIDI sources: a web URL, a Base64 string or a local raw resource name.
 * Most MIDI accessors check the sources in that order (a non-empty web URL first, then non-empty
 * Base64, then the local link) and keep the built file in lastChangedMidiFile, which later calls
 * reuse. Web sources load on background threads and report through MidiFileFetcher.
 * generateMidiByType then reshapes the cached file for a vocal range or an offset, and the
 * duration helpers read that file or cache a quick estimate.
 */
package ru.sollenix.vocaberry.domain.firebase;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.firebase.database.Exclude;
import com.google.firebase.storage.FirebaseStorage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.Tonika;
import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.utils.FbTextMapper;
import ru.sollenix.vocaberry.utils.RawResourceUtils;

/**
 * Unknown JSON keys are skipped during deserialization, so records with extra fields still load.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FbExercise extends RealmObject implements Serializable {
    private String guid;
    /**
     * Kept as a list of language-code/text pairs rather than a map; textByLang() rebuilds a map
     * from it, where a later duplicate code overwrites an earlier one.
     */
    private RealmList<FbTextMapper> textByLang;
    private String midiLocalLink;
    private String midiWebUrl;
    private String midiBase64;
    private String chords;
    private String type;
    private String exerciseType;
    /**
     * Stored as the name of a Tonika constant; tonika() parses it with valueOf, so any other
     * string, or null, makes that call throw.
     */
    private String tonika;
    /**
     * The JSON key is youtobeLink as written here; changing the annotation changes which key fills
     * this field.
     */
    @JsonProperty("youtobeLink")
    private String youtubeLink;
    private int number;

    @Exclude
    private VbExerciseUserData userData;
    @Exclude
    private VbUserExerciseStatistic statistic;

    /**
     * Cached MIDI file shared by every loader and by generateMidiByType; the annotations keep it
     * out of the Firebase mapping, the Realm schema and Java serialization.
     */
    @Exclude
    @Ignore
    private transient VbMidiFile lastChangedMidiFile;
    /**
     * Filled once by fastDurationMs and never reset in this class, so later changes to the MIDI
     * sources do not update it.
     */
    @Exclude
    @Ignore
    private transient Long durationMsCache;

    /**
     * Starts with an empty text list so textByLang() can iterate at once; tonika stays null until
     * set, so tonika() cannot be used before then.
     */
    public FbExercise() {
        this.textByLang = new RealmList<>();
    }

    /**
     * A null mapper gives an empty text list, and tonika defaults to "A" so tonika() works at
     * once.
     */
    public FbExercise(String guid, FbTextMapper fbTextMapper, String midiWebUrl, String type, String exerciseType) {
        setGuid(guid);
        setTextByLang(fbTextMapper!=null?new RealmList<>(fbTextMapper):new RealmList<>());
        setMidiWebUrl(midiWebUrl);
        setType(type);
        setExerciseType(exerciseType);
        this.tonika = "A";
    }

    /**
     * The tonika string is stored as given and must name a Tonika constant for tonika() to
     * succeed.
     */
    public FbExercise(String guid, String midiLink, String type, String youtubeLink, String tonika, String chords) {
        setGuid(guid);
        setMidiLocalLink(midiLink);
        setTextByLang(new RealmList<>());
        setType(type);
        setYoutubeLink(youtubeLink);
        this.tonika = tonika;
        setChords(chords);
    }

    public VbUserExerciseStatistic getStatistic() {
        return statistic;
    }

    public void setStatistic(VbUserExerciseStatistic statistic) {
        this.statistic = statistic;
    }

    public VbExerciseUserData getUserData() {
        return userData;
    }

    public void setUserData(VbExerciseUserData userData) {
        this.userData = userData;
    }

    public VbMidiFile getLastChangedMidiFile() {
        return lastChangedMidiFile;
    }

    /**
     * Builds a new map on each call, so changes to the returned map do not reach the stored list.
     */
    public Map<String, FbText> textByLang() {
        Map<String, FbText> textByLangMap = new HashMap<>();
        for (FbTextMapper fbTextMapper : getTextByLang()) {
            textByLangMap.put(fbTextMapper.getKey(), fbTextMapper.getValue());
        }
        return textByLangMap;
    }

    public RealmList<FbTextMapper> getTextByLang() {
        return textByLang;
    }

    public void setTextByLang(RealmList<FbTextMapper> textByLang) {
        this.textByLang = textByLang;
    }

    /**
     * Replaces the stored list with new pairs in the order the map iterates its keys.
     */
    public void setTextByLang(Map<String, FbText> textByLang) {
        RealmList<FbTextMapper> mappers = new RealmList<>();
        for (String lang : textByLang.keySet()) {
            mappers.add(new FbTextMapper(lang, textByLang.get(lang)));
        }
        this.textByLang = mappers;
    }

    /**
     * A known code yields a copy of its text; an unknown code yields the stored "en" entry itself,
     * or null when there is none.
     */
    public FbText getTextByLangCode(String code) {
        Map<String, FbText> textByLangCode = textByLang();
        if (textByLangCode.containsKey(code)) {
            FbText fbText = textByLangCode.get(code);
            // Copying lets the midi text be filled in below without changing the stored entry.
            FbText fbTextResult = new FbText(fbText.getName(), fbText.getDescription(), fbText.getMidiText(), fbText.getYoutubeId());
            // Borrows only the English midi text: a "ru" entry with empty midiText and an "en"
            // entry with midiText "la" gives the "ru" name and description with midiText "la".
            if ((fbTextResult.getMidiText() == null || fbTextResult.getMidiText().isEmpty()) && textByLangCode.containsKey("en") && textByLangCode.get("en").getMidiText() != null && !textByLangCode.get("en").getMidiText().isEmpty()) {
                fbTextResult.setMidiText(textByLangCode.get("en").getMidiText());
            }
            return fbTextResult;
        } else {
            return textByLang().get("en");
        }
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    /**
     * Throws when the stored string matches no Tonika constant.
     */
    public Tonika tonika() {
        return Tonika.valueOf(getTonika());
    }

    @Deprecated
    public String getTonika() {
        return tonika;
    }

    public void setTonika(Tonika tonika) {
        this.tonika = tonika.name();
    }

    public String getMidiLocalLink() {
        return midiLocalLink;
    }

    public void setMidiLocalLink(String midiLink) {
        this.midiLocalLink = midiLink;
    }

    public String getMidiWebUrl() {
        return midiWebUrl;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Null or empty maps to NONE; any other string must match a constant exactly, or valueOf
     * throws.
     */
    public FbExerciseType type() {
        if (getType() != null && !getType().isEmpty()) {
            return FbExerciseType.valueOf(getType());
        } else {
            return FbExerciseType.NONE;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the file only on the first call and then returns the same cached instance, including
     * one set by an async loader or setLastChangedMidiFile; with a web URL and nothing cached it
     * returns null.
     */
    public VbMidiFile midiFile() {
        if (lastChangedMidiFile == null) {
            if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
                // web MIDI files can only be loaded asynchronously, see midiFile(MidiFileFetcher)
                Log.d("ContentValues", "midiFile: dich");
            } else if (getMidiBase64() != null && !getMidiBase64().isEmpty()) {
                lastChangedMidiFile = new VbMidiFile(getMidiBase64());
            } else {
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
            }
        }
        return lastChangedMidiFile;
    }

    /**
     * Builds a new file on each call and never touches the cache; returns null for web exercises.
     */
    public VbMidiFile getVbMidiFile() {
        if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
            return null;
        } else if (getMidiBase64() != null && !getMidiBase64().isEmpty()) {
            return new VbMidiFile(getMidiBase64());
        } else {
            return new VbMidiFile(getMidiLocalLink(), LibApp.context());
        }
    }

    /**
     * Ignores midiBase64. An empty web URL loads the local file, as midiFile(MidiFileFetcher) does.
     */
    public void getMidi(MidiFileFetcher midiFileFetcher) {
        if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
            MidiCache midiCache = MidiCache.getInstance();
            // A cache hit calls the fetcher right away on the calling thread and, unlike the
            // download path, does not store the file in lastChangedMidiFile.
            if (midiCache.containsMidiWebUrlKey(getMidiWebUrl())) {
                midiFileFetcher.fetched(new VbMidiFile(midiCache.getInputStream(getMidiWebUrl())));
            } else {
                // The worker thread keeps stream reading off the listener thread. A failed task is
                // logged and the fetcher is not called.
                FirebaseStorage.getInstance().getReferenceFromUrl(getMidiWebUrl()).getStream().addOnCompleteListener(task -> new Thread(() -> {
                    if (!task.isSuccessful()) {
                        Log.e("FIREBASE_REQ", "StorageLinkResolver task failed", task.getException());
                        return;
                    }
                    // Runs on the worker thread, so the fetcher is called off the listener thread
                    // as well and must switch threads itself for UI work.
                    VbMidiFile vbMidiFile = new VbMidiFile(task.getResult().getStream());
                    lastChangedMidiFile = vbMidiFile;
                    midiFileFetcher.fetched(vbMidiFile);
                    Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task.getResult().getTotalByteCount() + " bytes");
                }).start());
            }
        } else {
            // Runs even when a file is already cached and replaces it with a fresh local one.
            lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
            midiFileFetcher.fetched(lastChangedMidiFile);
        }
    }

    public void setMidiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    /**
     * Returns a cached duration; it is computed once by a quick static estimate from Base64 or the
     * raw resource, or by a full durationMs() when a file is already loaded.
     */
    public Long fastDurationMs() {
        if (durationMsCache != null) {
            return durationMsCache;
        } else {
            if (lastChangedMidiFile == null) {
                if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
                    // Nothing can be read synchronously from a web source, so 0 is cached and kept
                    // even after the download finishes.
                    durationMsCache = 0L;
                } else if (getMidiBase64() != null && !getMidiBase64().isEmpty()) {
                    durationMsCache = VbMidiFile.fastDurationMs(getMidiBase64());
                } else {
                    if (getMidiLocalLink() != null) {
                        durationMsCache = VbMidiFile.fastDurationMs(RawResourceUtils.openRawResourceByName(getMidiLocalLink(), LibApp.context()));
                    } else {
                        durationMsCache = 0L;
                    }
                }
            } else {
                // A loaded file may already be changed by generateMidiByType, so its own duration
                // is used instead of an estimate.
                durationMsCache = durationMs();
            }
            return durationMsCache;
        }
    }

    /**
     * Returns at once except on a cache hit; otherwise the fetcher is called later from a worker
     * thread, or not at all if loading fails.
     */
    public void midiFileSyncByMidiWebUrl(String midiUrl, MidiFileFetcher midiFileFetcher) {
        MidiCache midiCache = MidiCache.getInstance();
        if (midiCache.containsMidiWebUrlKey(midiUrl)) {
            midiFileFetcher.fetched(new VbMidiFile(midiCache.getInputStream(midiUrl)));
        } else {
            try {
                Log.d("ContentValues", "midiFileSyncByMidiWebUrl: " + midiUrl);
                String link = midiUrl.split("://")[0];
                if (link.equals("gs")) {
                    FirebaseStorage.getInstance().getReferenceFromUrl(midiUrl).getStream().addOnCompleteListener(task -> new Thread(() -> {
                        if (!task.isSuccessful()) {
                            Log.e("FIREBASE_REQ", "StorageLinkResolver task failed", task.getException());
                            return;
                        }
                        VbMidiFile vbMidiFile = new VbMidiFile(task.getResult().getStream());
                        lastChangedMidiFile = vbMidiFile;
                        midiFileFetcher.fetched(vbMidiFile);
                        Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task.getResult().getTotalByteCount() + " bytes");
                    }).start());
                } else {
                    new Thread(() -> {
                        InputStream is = null;
                        try {
                            URL url = new URL(midiUrl);
                            is = url.openStream();
                        } catch (IOException e) {
                            // The fetcher is not called on failure, so a caller waiting for it
                            // gets no callback.
                            e.printStackTrace();
                            return;
                        }
                        lastChangedMidiFile = new VbMidiFile(is, false);
                        midiFileFetcher.fetched(lastChangedMidiFile);
                    }).start();
                }
            } catch (Exception ex) {
                // Only errors raised while starting the request land here, such as
                // getReferenceFromUrl rejecting a malformed gs URL; failures on the worker threads
                // are handled inside them.
                Log.d("ContentValues", "midiFileSyncByMidiWebUrl: " + ex.getMessage());
            }
        }
    }

    /**
     * Retries once on any Throwable by dropping the cached file and rebuilding it from its source;
     * a second failure propagates to the caller.
     */
    public Long durationMs() {
        try {
            return midiFile().durationMs();
        } catch (Throwable ex) {
            Log.e("ERROR", ex.getMessage(), ex);
            // Dropping the cached file also discards any changes generateMidiByType made to it.
            lastChangedMidiFile = null;
            return midiFile().durationMs();
        }
    }

    public void setLastChangedMidiFile(VbMidiFile lastChangedMidiFile) {
        this.lastChangedMidiFile = lastChangedMidiFile;
    }

    /**
     * Converts milliseconds to minutes and rounds half up: 90,000 ms gives 1.5 and then 2, while
     * 29,999 ms gives 0.
     */
    public Integer durationMin() {
        return (int) Math.round((double) durationMs() / 1000 / 60);
    }

    public boolean hasAttempt() {
        // True only when statistics exist and at least one note was hit.
        return getStatistic() != null && getStatistic().getHitNoteCount() > 0;
    }

    public String getChords() {
        return chords;
    }

    public void setChords(String chords) {
        this.chords = chords;
    }

    public String getMidiBase64() {
        return midiBase64;
    }

    public void setMidiBase64(String midiBase64) {
        this.midiBase64 = midiBase64;
    }

    /**
     * Works on the cached file from midiFile(), so a web exercise must be loaded first; vocalRange
     * is used by the range and slide cases, examDiff by the EXAM and tonality cases, and NONE
     * changes nothing.
     */
    public void generateMidiByType(VbVocalRange vocalRange, Integer examDiff) {
        switch (type()) {
            case EXAM:
                midiFile().resetIfToneDiffNotNull().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(examDiff);
                break;
            case TONALITY_ONLY_UP_WARMUP:
            case SONG_RANGE_GENERATION_FROM_BOTTOM_TO_UP_WARMUP:
                midiFile().resetIfToneDiffNotNull().fitToVocalRangeExceptInstruments(vocalRange);
                break;
            case VOCAL_RANGE_GENERATION_WARMUP:
                midiFile().resetIfToneDiffNotNull().fitToVocalRangeExceptInstruments(vocalRange);
                break;
            case SLIDE_GENERATION_WARMUP:
                // Unlike the other cases this calls reset() unconditionally and needs a non-null
                // vocalRange for toNoteRange().
                midiFile().reset().generateSlideWarmUp(vocalRange.toNoteRange());
                break;
            case TONALITY_WARMUP:
            case SONG_TONALITY:
                midiFile().resetIfToneDiffNotNull().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(examDiff);
                break;
        }
    }

    /**
     * Does nothing when a file is already cached, and then the fetcher is never called; getVbMidi
     * hands over the cached file instead.
     */
    public void midiFile(MidiFileFetcher midiFileFetcher) {
        if (lastChangedMidiFile == null) {
            if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
                Log.d("ContentValues", "midiFile: " + getMidiWebUrl());
                midiFileSyncByMidiWebUrl(getMidiWebUrl(), midiFileFetcher);
            } else if (getMidiBase64() != null && !getMidiBase64().isEmpty()) {
                Log.d("ContentValues", "midiFile: " + getMidiBase64());
                lastChangedMidiFile = new VbMidiFile(getMidiBase64());
                midiFileFetcher.fetched(lastChangedMidiFile);
            } else {
                Log.e("ContentValues", "midiFile: " + getMidiLocalLink());
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
                midiFileFetcher.fetched(lastChangedMidiFile);
            }
        }
    }

    /**
     * Calls the fetcher at once with a cached, Base64 or local file; for a web source the call
     * comes later from midiFileSyncByMidiWebUrl.
     */
    public void getVbMidi(MidiFileFetcher midiFileFetcher) {
        if (lastChangedMidiFile == null) {
            if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
                midiFileSyncByMidiWebUrl(getMidiWebUrl(), midiFileFetcher);
            } else if (getMidiBase64() != null && !getMidiBase64().isEmpty()) {
                lastChangedMidiFile = new VbMidiFile(getMidiBase64());
                midiFileFetcher.fetched(lastChangedMidiFile);
            } else {
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
                midiFileFetcher.fetched(lastChangedMidiFile);
            }
        } else {
            midiFileFetcher.fetched(lastChangedMidiFile);
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "FbExercise{" +
                "guid='" + guid + '\'' +
                ", textByLang=" + textByLang +
                ", midiLocalLink='" + midiLocalLink + '\'' +
                ", midiWebUrl='" + midiWebUrl + '\'' +
                ", midiBase64='" + midiBase64 + '\'' +
                ", chords='" + chords + '\'' +
                ", type='" + type + '\'' +
                ", exerciseType='" + exerciseType + '\'' +
                ", tonika='" + tonika + '\'' +
                ", youtubeLink='" + youtubeLink + '\'' +
                ", number=" + number +
                ", userData=" + userData +
                ", statistic=" + statistic +
                ", lastChangedMidiFile=" + lastChangedMidiFile +
                ", durationMsCache=" + durationMsCache +
                '}';
    }

    /**
     * Same rule as the guid/mapper constructor: a null mapper gives an empty list.
     */
    public void initTextByLng(FbTextMapper fbTextMapper) {
        this.textByLang = fbTextMapper!=null?new RealmList<>(fbTextMapper):new RealmList<>();
    }
}
