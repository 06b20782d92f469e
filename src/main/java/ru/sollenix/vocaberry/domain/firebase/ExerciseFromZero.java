/*
 * Realm-persisted, serializable exercise record that also resolves its MIDI file, either from a
 * named local raw resource or from a web URL in Firebase Storage. The loaded file is held in
 * lastChangedMidiFile, which getMidiFile, getMidi, midiFile and durationMs all read and fill, and
 * which neither Realm nor Firebase stores. For a web URL, MidiCache is used when it holds the URL;
 * otherwise the file is downloaded asynchronously, so getMidiFile returns null until a download
 * completes. fastDurationMs gives a cached duration, reading it straight from the local resource
 * stream when no file is loaded yet.
 */
package ru.sollenix.vocaberry.domain.firebase;

import android.util.Log;

import com.google.firebase.database.Exclude;
import com.google.firebase.storage.FirebaseStorage;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.InputStream;
import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.utils.RawResourceUtils;

@Getter
public class ExerciseFromZero extends RealmObject implements Serializable {

    @PrimaryKey
    @Setter
    private String exerciseGuid;
    @Setter
    private String exerciseTitle;
    private String description;
    private String type;
    @Setter
    private String generationType;
    @Setter
    private String midiWebUrl;
    @Setter
    private String midiLocalLink;
    private String youtubeLink;
    @Setter
    private VbUserExerciseStatistic statistic;
    @Exclude
    @Ignore
    private volatile VbMidiFile lastChangedMidiFile;
    /**
     * True while a download started by getMidiFile is in flight, so repeated calls don't start
     * another; it is cleared after both success and failure, so a failed download is retried on
     * the next call.
     */
    @Exclude
    @Ignore
    @Getter(AccessLevel.NONE)
    private transient volatile boolean midiDownloadPending;

    /**
     * Result of fastDurationMs; null means not yet computed, and once set it is returned unchanged
     * on every later call.
     */
    @Exclude
    @Ignore
    @Getter(AccessLevel.NONE)
    private transient Long durationMsCache;


    /**
     * The midiLink argument becomes midiWebUrl; midiLocalLink and statistic stay null until set.
     */
    public ExerciseFromZero(String exerciseGuid, String exerciseTitle, String description, String type, String generationType, String midiLink, String youtubeLink) {
        this.exerciseGuid = exerciseGuid;
        this.exerciseTitle = exerciseTitle;
        this.description = description;
        this.type = type;
        this.generationType = generationType;
        this.midiWebUrl = midiLink;
        this.youtubeLink = youtubeLink;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when reading.
     */
    public ExerciseFromZero() {
    }

    public void setExerciseGuid(String exerciseGuid) {
        this.exerciseGuid = exerciseGuid;
    }

    public void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMidiWebUrl(String midiWebUrl) {
        this.midiWebUrl = midiWebUrl;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getGenerationType() {
        return generationType;
    }

    public void setGenerationType(String generationType) {
        this.generationType = generationType;
    }

    /**
     * Counts as attempted only when a statistic exists and it records at least one hit note.
     */
    public boolean hasAttempt() {
        return getStatistic() != null && getStatistic().getHitNoteCount() > 0;
    }

    public VbMidiFile getMidiFile() {
        // Resolution order: an already-loaded file, then MidiCache, then a Firebase Storage
        // download; a null or empty URL falls back to the local resource named by midiLocalLink.
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                MidiCache midiCache = MidiCache.getInstance();
                if (midiCache.containsMidiWebUrlKey(midiWebUrl)) {
                    lastChangedMidiFile = new VbMidiFile(midiCache.getInputStream(midiWebUrl));
                } else if (!midiDownloadPending) {
                    midiDownloadPending = true;
                    FirebaseStorage.getInstance().getReferenceFromUrl(midiWebUrl).getStream()
                            .addOnCompleteListener(task -> new Thread(() -> {
                                if (task.isSuccessful()) {
                                    lastChangedMidiFile = new VbMidiFile(task.getResult().getStream());
                                } else {
                                    Log.e("FIREBASE_REQ", "MIDI download failed", task.getException());
                                }
                                midiDownloadPending = false;
                            }).start());
                }
            } else {
                lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
            }
        }
        // Null while a download is pending or after one has failed.
        return lastChangedMidiFile;
    }

    /**
     * Passes the file to the callback. For an uncached web URL the callback runs on a background
     * thread after the download succeeds; otherwise it runs before this method returns.
     */
    public void getMidi(MidiFileFetcher midiFileFetcher) {

        // Unlike getMidiFile, no pending flag is checked, so each call with an uncached URL starts
        // its own download.
        if (getMidiWebUrl() != null && !getMidiWebUrl().isEmpty()) {
            MidiCache midiCache = MidiCache.getInstance();
            if (midiCache.containsMidiWebUrlKey(getMidiWebUrl())) {
                midiFileFetcher.fetched(new VbMidiFile(midiCache.getInputStream(getMidiWebUrl())));
            } else {
                FirebaseStorage.getInstance().getReferenceFromUrl(getMidiWebUrl()).getStream()
                        .addOnCompleteListener(task -> new Thread(() -> {
                            // On failure only the error is logged, and the callback is never
                            // called.
                            if (!task.isSuccessful()) {
                                Log.e("FIREBASE_REQ", "StorageLinkResolver task failed", task.getException());
                                return;
                            }
                            // Stored as well as passed on, so later getMidiFile or midiFile calls
                            // reuse this download.
                            VbMidiFile fetchedMidiFile = lastChangedMidiFile = new VbMidiFile(task.getResult().getStream());
                            midiFileFetcher.fetched(fetchedMidiFile);
                            Log.d("FIREBASE_REQ", "StorageLinkResolver task completed: " + task.getResult().getTotalByteCount() + " bytes");
                        }).start());
            }
        } else {
            midiFileFetcher.fetched(lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context()));
        }
    }

    public Long fastDurationMs() {
        // For a web exercise, whichever value is computed first, 0 included, is kept even after
        // the file loads later.
        if (durationMsCache != null) {
            return durationMsCache;
        }
        if (lastChangedMidiFile == null) {
            if (midiWebUrl != null && !midiWebUrl.isEmpty()) {
                // A web exercise with no loaded file reports 0 instead of waiting on a download.
                durationMsCache = 0L;
            } else if (getMidiLocalLink() != null && !getMidiLocalLink().isEmpty()) {
                InputStream inputStream = RawResourceUtils.openRawResourceByName(getMidiLocalLink(), LibApp.context());
                durationMsCache = VbMidiFile.fastDurationMs(inputStream);
            } else {
                // Neither a URL nor a local name is set, so there is nothing to measure.
                durationMsCache = 0L;
            }
        } else {
            // A file is already loaded, so its full duration is used.
            durationMsCache = durationMs();
        }
        return durationMsCache;
    }

    public Long durationMs() {
        try {
            return midiFile().durationMs();
        } catch (Throwable th) {
            Log.e("ERROR", th.getMessage(), th);
            lastChangedMidiFile = null;
            return midiFile().durationMs();
        }
    }

    public VbMidiFile midiFile() {
        // Only local resources are loaded synchronously; web files are fetched by getMidiFile()/getMidi()
        if (lastChangedMidiFile == null && (midiWebUrl == null || midiWebUrl.isEmpty())) {
            lastChangedMidiFile = new VbMidiFile(getMidiLocalLink(), LibApp.context());
        }
        // Still null for a web exercise whose file hasn't been downloaded.
        return lastChangedMidiFile;
    }
}
