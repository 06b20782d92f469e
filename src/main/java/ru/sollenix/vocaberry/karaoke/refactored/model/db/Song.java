/*
 * Realm-persisted song record that Firebase can also map into, which turns its stored strings into
 * playable objects. The MIDI data comes from the inline base64 field when present; otherwise it
 * comes from a local MidiCache or a Firebase Storage download of contentUrl. It is kept in the
 * unpersisted midiCache field. The type string selects how karaokeText builds lyrics: subtitle
 * text for mp3, or text taken from the MIDI data for midi and kar. Identity rests only on the
 * guid, which both equals and hashCode read.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.db;

import androidx.core.util.ObjectsCompat;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.storage.FirebaseStorage;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.domain.text.KaraokeText;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.sound.VbChord;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.utils.MidiCacheListener;

@IgnoreExtraProperties
public class Song extends RealmObject {

    private String contentUrl;
    private String name;
    /**
     * Primary key for Realm, and the only field that equals and hashCode use.
     */
    @PrimaryKey
    private String guid;
    private String type;
    private String lang;
    private String lyrics;
    private String youtubeLink;
    private String midiBase64;
    private String author;
    private String tonality;
    private String artistName;
    private String photoURL;
    private String nameLowerCase;
    private String artistNameLowerCase;
    private String karaokeText;
    private String storagePath;
    private String chords;
    private String photoBase64;
    private Boolean locked;
    private Boolean isFavourite;
    @Ignore
    public transient VbMidiFile midiCache;

    public Song() {
    }

    /**
     * Lazily builds the MIDI file. Without base64 data it only starts an asynchronous download and
     * returns the current midiCache, which is still null on that first call; a later call sees the
     * file once the download has stored it.
     */
    public VbMidiFile midiFile() {
        if (midiCache == null) {
            if (getMidiBase64() == null) {
                FirebaseStorage.getInstance().getReferenceFromUrl(getContentUrl()).getStream().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Stored only on success; a failed download leaves midiCache null, so the
                        // next call tries again.
                        midiCache = new VbMidiFile(task.getResult().getStream());
                    }
                });
            } else {
                midiCache = new VbMidiFile(getMidiBase64());
            }
        }
        return midiCache;
    }

    /**
     * Fills midiCache, then signals listener.onComplete. An existing cache or inline base64
     * completes at once on the calling thread. A local cache hit is read on a new thread.
     * Otherwise the file is downloaded from Firebase Storage and parsed on a new thread. A failed
     * download reaches listener.onError through the failure listener.
     */
    public void cacheMidiFile(MidiCacheListener listener) {
        if (midiCache == null) {
            if (getMidiBase64() == null) {
                String contentUrl = getContentUrl();
                if (MidiCache.getInstance().containsMidiWebUrlKey(contentUrl)) {
                    new Thread(() -> {
                        midiCache = new VbMidiFile(MidiCache.getInstance().getInputStream(contentUrl));
                        listener.onComplete();
                    }).start();
                } else {
                    FirebaseStorage.getInstance().getReferenceFromUrl(contentUrl).getStream()
                            .addOnCompleteListener(task -> new Thread(() -> {
                                if (task.isSuccessful()) {
                                    midiCache = new VbMidiFile(task.getResult().getStream());
                                    // Saves the parsed format under the content URL, so the next
                                    // call for this URL takes the local-cache branch instead of
                                    // downloading.
                                    MidiCache.getInstance().putMidiFileWithGuidKey(contentUrl, midiCache.getMidiFormat());
                                    listener.onComplete();
                                }
                            }).start())
                            .addOnFailureListener(listener::onError);
                }
            } else {
                midiCache = new VbMidiFile(getMidiBase64());
                listener.onComplete();
            }
        } else {
            listener.onComplete();
        }
    }

    public String getTypeString() {
        return type;
    }

    /**
     * Relies on midiFile, so it needs midiCache already loaded, for example through cacheMidiFile.
     */
    public List<VbChord> chords() {
        return midiFile().chords(getChords());
    }

    public boolean hasChords() {
        return getChords() != null && !getChords().isEmpty();
    }

    public Tonality tonality() {
        // Null or empty tonality falls back to A minor ("Am").
        if (getTonality() == null || getTonality().isEmpty()) {
            return Tonality.fromString("Am");
        } else {
            return Tonality.fromString(getTonality());
        }
    }

    public KaraokeText karaokeText() {
        // getType throws if the stored type string is null or does not match an enum name exactly.
        switch (getType()) {
            case mp3:
                // mp3 songs carry their timing in the karaokeText subtitle string; when it is
                // missing they get an empty text instead of an error.
                if (getKaraokeText() == null || getKaraokeText().isEmpty()) {
                    return KaraokeText.empty();
                } else {
                    return KaraokeText.fromSubtitlesFormat(getKaraokeText());
                }
            case midi:
                // midi songs combine the MIDI timing with the separate lyrics string, while kar
                // songs take the text from the MIDI file alone.
                return KaraokeText.fromMidiText(midiFile(), getLyrics());
            case kar:
                return KaraokeText.fromKarTextForRecycler(midiFile());
            default:
                return KaraokeText.empty();
        }
    }


    public SongType getType() {
        // The stored string must match an enum constant name exactly, for example "midi"; "MIDI"
        // or null throws.
        return SongType.valueOf(getTypeString());
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String songName) {
        this.name = songName;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String GUID) {
        this.guid = GUID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean isLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(Boolean fav) {
        isFavourite = fav;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getPhotoBase64() {
        return photoBase64;
    }

    public String getAuthor() {
        return author;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public String getMidiBase64() {
        return midiBase64;
    }

    public void setMidiCache(VbMidiFile vbMidiFile) {
        this.midiCache = vbMidiFile;
    }

    public String getChords() {
        return chords;
    }

    public String getKaraokeText() {
        return karaokeText;
    }

    public String getTonality() {
        return tonality;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getNameLowerCase() {
        return nameLowerCase;
    }

    public void setNameLowerCase(String nameLowerCase) {
        this.nameLowerCase = nameLowerCase;
    }

    public String getArtistNameLowerCase() {
        return artistNameLowerCase;
    }

    public void setArtistNameLowerCase(String artistNameLowerCase) {
        this.artistNameLowerCase = artistNameLowerCase;
    }

    public void setMidiBase64(String midiBase64) {
        this.midiBase64 = midiBase64;
    }

    public void setTonality(String tonality) {
        this.tonality = tonality;
    }

    public String getNameShort() {
        // Names longer than 12 characters keep 12 and gain an ellipsis, so "Bohemian Rhapsody"
        // (17) becomes "Bohemian Rha…". A null name throws.
        if (getName().length() > 12) {
            return getName().substring(0, 12) + "…";
        } else {
            return getName();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Song)) {
            return false;
        }

        Song song = (Song) o;
        // A null guid on this instance throws a NullPointerException.
        return getGUID().equals(song.getGUID());
    }

    @Override
    public int hashCode() {
        // Hashes the same guid that equals compares, so equal songs share a hash.
        return ObjectsCompat.hash(getGUID());
    }
}
