/*
 * Describes one song entry (performer, description, key, language, video link and a MIDI source),
 * stored in Realm under its guid and mapped from JSON with unknown properties skipped. Its main
 * job is getMidi(MidiFileFetcher), which picks one of three MIDI sources. With no web URL it loads
 * a local file, a cached URL is read from the shared MidiCache, and any other URL is downloaded
 * from Firebase Storage and parsed on a new thread. The local and download paths remember the file
 * in lastChangedMidiFile, which the no-argument getMidi() returns. A user statistic, a result, a
 * lock flag and a type string travel with the entry.
 */
package ru.sollenix.vocaberry.domain.firebase;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.firebase.database.Exclude;
import com.google.firebase.storage.FirebaseStorage;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface;

import java.io.Serializable;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.sound.VbMidiFile;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VoiceHitsModel extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface {

    @PrimaryKey
    private String guid;
    private String performer;
    private String description;
    private String tonality;
    private String language;
    private String youtubeLink;
    private String midiWebUrl;
    private String midiLocalLink;

    /**
     * Per-user statistic; getStatisticPercent treats null as zero.
     */
    private VbUserExerciseStatistic vbUserExerciseStatistic;

    private int result;

    private String pro;
    private boolean isLocked; // Lock current exercise/hit
    @Ignore
    public transient VbMidiFile midiCache;

    @Exclude
    @Ignore
    private transient VbMidiFile lastChangedMidiFile;
    private String type;

    public VbUserExerciseStatistic getStatistic() {
        return vbUserExerciseStatistic;
    }

    public void setStatistic(VbUserExerciseStatistic vbUserExerciseStatistic) {
        this.vbUserExerciseStatistic = vbUserExerciseStatistic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public VoiceHitsModel() {
    }

    /**
     * Copy with a chosen lock flag. Only guid, performer, description, key, language, video link,
     * web URL and the lock are copied; midiLocalLink, the statistic, result, pro and type start at
     * their defaults.
     */
    public VoiceHitsModel(VoiceHitsModel hitsModel, boolean isLocked) {
        this(hitsModel.getGuId(), hitsModel.getPerformer(), hitsModel.getDescription(),
                hitsModel.getTonality(), hitsModel.getLanguage(),
                hitsModel.getYoutubeLink(), hitsModel.getMidiWebUrl(), isLocked);
    }

    /**
     * Same partial copy, keeping the source's lock flag.
     */
    public VoiceHitsModel(VoiceHitsModel hitsModel) {
        this(hitsModel.getGuId(), hitsModel.getPerformer(), hitsModel.getDescription(),
                hitsModel.getTonality(), hitsModel.getLanguage(),
                hitsModel.getYoutubeLink(), hitsModel.getMidiWebUrl(), hitsModel.isLocked());
    }

    /**
     * Differs from the next constructor only in its last parameter. A String selects this one and
     * sets pro, leaving isLocked false; a boolean selects the next one and sets isLocked, leaving
     * pro null. The copy constructors pass a boolean, so they never carry pro over.
     */
    public VoiceHitsModel(String guid, String performer, String description,
                          String tonality, String language, String youtubeLink,
                          String midiUrl, String pro) {
        this.guid = guid;
        this.performer = performer;
        this.description = description;
        this.tonality = tonality;
        this.language = language;
        this.youtubeLink = youtubeLink;
        this.midiWebUrl = midiUrl;
        this.pro = pro;
    }


    public VoiceHitsModel(String guid, String performer, String description,
                          String tonality, String language, String youtubeLink,
                          String midiUrl, boolean isLocked) {
        this.guid = guid;
        this.performer = performer;
        this.description = description;
        this.tonality = tonality;
        this.language = language;
        this.youtubeLink = youtubeLink;
        this.midiWebUrl = midiUrl;
        this.isLocked = isLocked;
    }

    public String getGuId() {
        return guid;
    }

    public void setGuId(String guId) {
        this.guid = guId;
    }

    public String getPerformer() {
        return performer;
    }

    public void setPerformer(String performer) {
        this.performer = performer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTonality() {
        return tonality;
    }

    public void setTonality(String tonality) {
        this.tonality = tonality;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getMidiWebUrl() {
        return midiWebUrl;
    }

    public void setMidiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    public String getMidiLocalLink() {
        return midiLocalLink;
    }

    public void setMidiLocalLink(String midiLocalLink) {
        this.midiLocalLink = midiLocalLink;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Falls back to "Am" when no key string is set, the same rule LessonFromZero uses.
     */
    public Tonality tonality() {
        if (getTonality() == null || getTonality().isEmpty()) return Tonality.fromString("Am");
        return Tonality.fromString(getTonality());
    }

    /**
     * Returns the file kept from the last local or downloaded fetch, or null if neither has run on
     * this object; it does not start a fetch.
     */
    public VbMidiFile getMidi() {
        return lastChangedMidiFile;
    }

    /**
     * For the local and cached paths the fetcher is called synchronously on the caller's thread;
     * for a download it is called from a new background thread, so callers that update views must
     * switch threads themselves. On a failed download only an error is logged, and the fetcher is
     * never called.
     */
    public void getMidi(MidiFileFetcher midiFileFetcher) {
        // No web url - load the midi file from the local link
        if (getMidiWebUrl() == null) {
            midiFileFetcher.fetched(
                    lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context())
            );
        } else {
            MidiCache cache = MidiCache.getInstance();

            // Only web URLs consult the shared cache, keyed by the URL itself. A hit builds the
            // file from the cached stream without a network request.
            if (cache.containsMidiWebUrlKey(getMidiWebUrl())) {
                midiFileFetcher.fetched(
                        new VbMidiFile(cache.getInputStream(getMidiWebUrl()))
                );
            } else {
                // Getting reference and resolving link to download midi file
                FirebaseStorage.getInstance()
                        .getReferenceFromUrl(getMidiWebUrl())
                        .getStream()
                        .addOnCompleteListener(task -> new Thread(() -> {
                            // Runs on the thread started from the completion listener. Task
                            // listeners are delivered on the main thread by default, and building
                            // the file reads the download stream, which must not happen there.
                            if (!task.isSuccessful()) {
                                Log.e("FIREBASE_REQ", "StorageLinkResolver task failed", task.getException());
                                return;
                            }
                            // Stores the parsed file before notifying, so getMidi() already
                            // returns it inside the callback.
                            VbMidiFile vbMidiFile = lastChangedMidiFile = new VbMidiFile(task.getResult().getStream());
                            midiFileFetcher.fetched(vbMidiFile);
                            // Logged after the fetcher returns, so the byte count appears only
                            // once the callback has finished.
                            Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task.getResult().getTotalByteCount() + " bytes");
                        })
                                .start());
            }
        }
    }

    /**
     * Returns "0" when no statistic is attached; otherwise the statistic's average percent as
     * text.
     */
    public String getStatisticPercent() {
        return (this.realmGet$vbUserExerciseStatistic() == null)
                ? "0"
                : String.valueOf(this.realmGet$vbUserExerciseStatistic().getAveragePercent());
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public boolean realmGet$isLocked() {
        return isLocked;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$midiLocalLink() {
        return midiLocalLink;
    }

    @Override
    public String realmGet$midiWebUrl() {
        return midiWebUrl;
    }

    @Override
    public String realmGet$performer() {
        return performer;
    }

    @Override
    public String realmGet$pro() {
        return pro;
    }

    @Override
    public int realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$tonality() {
        return tonality;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public VbUserExerciseStatistic realmGet$vbUserExerciseStatistic() {
        return vbUserExerciseStatistic;
    }

    @Override
    public String realmGet$youtubeLink() {
        return youtubeLink;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$guid(String guid) {
        this.guid = guid;
    }

    @Override
    public void realmSet$isLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$midiLocalLink(String midiLocalLink) {
        this.midiLocalLink = midiLocalLink;
    }

    @Override
    public void realmSet$midiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    @Override
    public void realmSet$performer(String performer) {
        this.performer = performer;
    }

    @Override
    public void realmSet$pro(String pro) {
        this.pro = pro;
    }

    @Override
    public void realmSet$result(int result) {
        this.result = result;
    }

    @Override
    public void realmSet$tonality(String tonality) {
        this.tonality = tonality;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$vbUserExerciseStatistic(VbUserExerciseStatistic vbUserExerciseStatistic) {
        this.vbUserExerciseStatistic = vbUserExerciseStatistic;
    }

    @Override
    public void realmSet$youtubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }
}
