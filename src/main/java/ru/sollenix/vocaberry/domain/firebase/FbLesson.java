/*
 * A lesson record that Realm stores (keyed by guid) and that Jackson and Firebase map, holding
 * display metadata, an ordered exercise list and simplicity settings. Nearly every method walks
 * the exercise list: exam lookup, progress, navigation and locale filtering. The single EXAM
 * exercise's MIDI file carries the lesson's transposition, so currentTonality reads its tone
 * difference, while generateExamMidiFile and transponateWholeLesson rewrite that file. The lesson
 * picture resolves in priority order: Base64 bytes first, then web link, then a local raw resource
 * name.
 */
package ru.sollenix.vocaberry.domain.firebase;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.firebase.database.PropertyName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jasypt.contrib.org.apache.commons.codec_1_3.binary.Base64;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.utils.FbTextMapper;
import ru.sollenix.vocaberry.utils.RawResourceUtils;
import ru.sollenix.vocaberry.utils.StringMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FbLesson extends RealmObject implements Serializable {
    @PrimaryKey
    private String guid;
    private String name;
    private Long number;
    private String artist;
    private String photoLocalLink;
    private String photoWebLink;
    @PropertyName("photoBase64")
    private String photoBase64;
    //realmignore
    @Ignore
    @JsonIgnore
    private Bitmap photo;
    private String musicVideoYoutubeId;
    private Integer difficulty;
    private String tonality;
    @JsonIgnore
    private Float lessonProgressInPercents;
    private RealmList<FbExercise> exercises;
    private Boolean isPassSequentially;
    private String language;
    private RealmList<StringMapper> howToSingYoutubeIdByLang;
    /**
     * Primitive, unlike its Boolean getter and setter, so setComingSoon(null) fails on unboxing.
     */
    private boolean comingSoon;
    private FbLessonSimplicitySettings simplicitySettings;

    /**
     * No-argument constructor used by Realm and by JSON mapping.
     */
    public FbLesson() {
    }

    /**
     * Unlike exam(), this returns null when there is no EXAM exercise, and it fails if the list
     * itself is null.
     */
    public FbExercise getExam() {
        for (FbExercise ex : getExercises()) {
            if (ex.type() == FbExerciseType.EXAM) {
                return ex;
            }
        }
        return null;
    }

    public Boolean getPassSequentially() {
        return isPassSequentially;
    }

    public void setMusicVideoYoutubeId(String musicVideoYoutubeId) {
        this.musicVideoYoutubeId = musicVideoYoutubeId;
    }

    @JsonIgnore
    public FbLesson(String guid, String name, FbLessonSimplicitySettings simplicitySettings, RealmList<FbExercise> exercises) {
        this.guid = guid;
        this.name = name;
        this.simplicitySettings = simplicitySettings;
        this.exercises = exercises;
        calculateLessonProgressInPercents();
    }

    /**
     * This and the next two constructors set default simplicity settings (100 ms, 0.5, 0.5), and
     * all but the last set the language to "en". Every constructor calls
     * calculateLessonProgressInPercents, so the exercise list passed in must not be null.
     */
    @JsonIgnore
    public FbLesson(String guid, String name, Integer difficulty, String tonality, String photoWebLink, String musicVideoYoutubeId, Boolean isPassSequentially, RealmList<FbExercise> exercises) {
        this.guid = guid;
        this.name = name;
        this.difficulty = difficulty;
        this.simplicitySettings = new FbLessonSimplicitySettings(100L, 0.5f, 0.5f);
        this.exercises = exercises;
        this.tonality = tonality;
        this.photoWebLink = photoWebLink;
        this.isPassSequentially = isPassSequentially;
        this.language = "en";
        this.musicVideoYoutubeId = musicVideoYoutubeId;
        calculateLessonProgressInPercents();

    }

    public FbLessonSimplicitySettings getSimplicitySettings() {
        return simplicitySettings;
    }

    public void setSimplicitySettings(FbLessonSimplicitySettings simplicitySettings) {
        this.simplicitySettings = simplicitySettings;
    }

    @JsonIgnore
    public FbLesson(String guid, Long number, String name, Integer difficulty, String tonality, String photoWebLink, String musicVideoYoutubeId, RealmList<FbExercise> exercises) {
        this.guid = guid;
        this.number = number;
        this.name = name;
        this.difficulty = difficulty;
        this.simplicitySettings = new FbLessonSimplicitySettings(100L, 0.5f, 0.5f);
        this.exercises = exercises;
        this.tonality = tonality;
        this.photoWebLink = photoWebLink;
        this.language = "en";
        this.musicVideoYoutubeId = musicVideoYoutubeId;
        calculateLessonProgressInPercents();
    }

    @JsonIgnore
    public FbLesson(String guid, Long number, String name, Integer difficulty, String tonality, String language, String artist, String photoWebLink, String musicVideoYoutubeId, RealmList<FbExercise> exercises) {
        this.guid = guid;
        this.name = name;
        this.number = number;
        this.difficulty = difficulty;
        this.simplicitySettings = new FbLessonSimplicitySettings(100L, 0.5f, 0.5f);
        this.exercises = exercises;
        this.tonality = tonality;
        this.photoWebLink = photoWebLink;
        this.language = language;
        this.artist = artist;
        this.musicVideoYoutubeId = musicVideoYoutubeId;
        calculateLessonProgressInPercents();
    }

    public String getTonality() {
        return tonality;
    }

    public void setTonality(String tonality) {
        this.tonality = tonality;
    }

    /**
     * Parses the stored tonality and transposes it by the exam's tone difference; if anything
     * throws, it uses "C#" with the same offset.
     */
    @JsonIgnore
    public Tonality currentTonality() {
        try {
            return Tonality.fromString(tonality).transponate(currentTonalityOffset());
        } catch (Exception e) {
            return Tonality.fromString("C#").transponate(currentTonalityOffset());
        }
    }

    @JsonIgnore
    public Tonality currentTonality(VbMidiFile exam) {
        try {
            return Tonality.fromString(tonality).transponate(exam.toneDifferenceFromOriginTone());
        } catch (Exception e) {
            return Tonality.fromString("C#").transponate(exam.toneDifferenceFromOriginTone());
        }
    }

    /**
     * Requires an EXAM exercise, because exam() throws when there is none.
     */
    @JsonIgnore
    public int currentTonalityOffset() {
        return exam().midiFile().toneDifferenceFromOriginTone();
    }

    public String getName() {
        return name;
    }

    /**
     * A difficulty of 0 or less marks the introductory lesson, which shows a fixed localized title
     * instead of its name; a null difficulty fails on unboxing.
     */
    @JsonIgnore
    public String lessonName(Context context) {
        return difficulty > 0 ? name : context.getString(R.string.how_does_it_work);
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public RealmList<FbExercise> getExercises() {
        return exercises;
    }

    /**
     * Copies the given list into a new RealmList rather than keeping the caller's list.
     */
    public void setExercises(List<FbExercise> exercises) {
        this.exercises = new RealmList<>(exercises.toArray(new FbExercise[]{}));
    }


    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public Boolean getComingSoon() {
        return comingSoon;
    }

    public void setComingSoon(Boolean comingSoon) {
        this.comingSoon = comingSoon;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    @JsonIgnore
    @Override
    public String toString() {
        return "FbLesson{" +
                "guid='" + guid + '\'' +
                ", name='" + name + '\'' +
                ", simplicitySettings=" + simplicitySettings +
                ", exercises=" + exercises +
                '}';
    }

    /**
     * Counts exercises that have an attempt and truncates the ratio to an int. Example: 1 of 3
     * gives 0.333 * 100 = 33.3, returned as 33. An empty list gives 0/0 = NaN, which the int cast
     * turns into 0. The result is returned only and is not stored in lessonProgressInPercents.
     */
    @JsonIgnore
    public int calculateLessonProgressInPercents() {
        float size = getExercises().size();
        float completedExercises = 0;
        for (FbExercise ex : getExercises()) {
            if (ex.hasAttempt()) completedExercises++;
        }
        return (int) ((completedExercises / size) * 100);
    }

    @JsonIgnore
    public void generateExamMidiFile(VbVocalRange vbVocalRange) {
        if (getExercises() != null && !getExercises().isEmpty()) {
            generateExam(vbVocalRange);
        }
    }

    @JsonIgnore
    public void transponateWholeLesson(int differenceFromOriginalTonality) {
        if (getExercises() != null && !getExercises().isEmpty()) {
            generateExamWithDiff(differenceFromOriginalTonality);
        }
    }

    /**
     * Reset-if-needed runs before fitting, so the fit works on the file's reset state rather than
     * on an earlier shift.
     */
    private void generateExam(VbVocalRange vbVocalRange) {
        exam().midiFile().resetIfToneDiffNotNull().fitToVocalRangeExceptInstruments(vbVocalRange);
    }

    /**
     * reset() runs before the transposition, so diff is applied to the reset file rather than
     * added to any earlier transposition.
     */
    private void generateExamWithDiff(int diff) {
        Log.i("TRANSPOSE", "generateExamWithDiff: " + diff);
        exam().midiFile().reset().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(diff);
    }

    /**
     * Throws if no exercise has type EXAM, since get() is called on an empty Optional.
     */
    public FbExercise exam() {
        return Stream.ofNullable(getExercises()).filter(f -> f.type().equals(FbExerciseType.EXAM)).findFirst().get();
    }


    /**
     * Returns the last exercise in list order that has an attempt, or null if none has one.
     */
    public FbExercise getLastAttemptExercise() {
        return Stream.ofNullable(getExercises()).filter(FbExercise::hasAttempt).findLast().orElse(null);
    }

    public FbExercise getFirstExercise() {
        return getExercises().get(0);
    }


    /**
     * If lastExercise is not in the list, indexOf gives -1 and the first exercise is returned.
     * Example with four exercises: position 1 returns index 2, and position 3 returns null.
     */
    public FbExercise nextExerciseAfter(FbExercise lastExercise) {
        if (getExercises() != null && !getExercises().isEmpty()) {
            int pos = getExercises().indexOf(lastExercise);
            if (pos == (getExercises().size() - 1)) {
                return null;
            } else {
                return getExercises().get(pos + 1);
            }
        } else {
            return null;
        }
    }


    /**
     * True whenever no EXAM exercise has an attempt, including when there is no exam at all or the
     * list is null.
     */
    public boolean examIsNotFinished() {
        Optional<FbExercise> first = Stream.ofNullable(getExercises())
                .filter(fbExercise -> fbExercise.type() == FbExerciseType.EXAM)
                .filter(FbExercise::hasAttempt)
                .findFirst();
        return !first.isPresent();
    }


    /**
     * Returns -1 when no exercise matches; each exercise guid must be non-null because equals is
     * called on it.
     */
    public int getExercisePositionByGuid(String guid) {
        for (int i = 0; i < getExercises().size(); i++) {
            if (getExercises().get(i).getGuid().equals(guid)) {
                return i;
            }
        }
        return -1;
    }


    public FbExercise getExerciseByGuid(String giud) {
        return Stream.ofNullable(getExercises()).filter(ex -> ex.getGuid().equals(giud)).findFirst().orElse(null);
    }


    public boolean hasExerciseWithGuid(String exerciseGuid) {
        return Stream.ofNullable(getExercises()).anyMatch(ex -> ex.getGuid().equals(exerciseGuid));
    }


    /**
     * True only when the exercise with this guid has no attempt and every other exercise has one.
     * A null or empty list gives true, because allMatch on an empty stream is true.
     */
    public boolean isAllExercisesFinishedExceptExerciseWithGuid(String exerciseGuid) {
        return Stream.ofNullable(getExercises()).allMatch(ex -> (ex.getGuid().equals(exerciseGuid) && !ex.hasAttempt()) || (!ex.getGuid().equals(exerciseGuid) && ex.hasAttempt()));
    }

    public String getPhotoLocalLink() {
        return photoLocalLink;
    }

    public void setPhotoLocalLink(String photoLocalLink) {
        this.photoLocalLink = photoLocalLink;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Float getLessonProgressInPercents() {
        return lessonProgressInPercents;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getMusicVideoYoutubeId() {
        return musicVideoYoutubeId;
    }

    @Deprecated
    public RealmList<StringMapper> getHowToSingYoutubeIdByLang() {
        return howToSingYoutubeIdByLang;
    }

    /**
     * Turns the stored key/value pairs into a map; if a key repeats, the later entry wins.
     */
    public Map<String, String> howToSingYoutubeIdByLang() {
        Map<String, String> map = new HashMap<>();
        for (StringMapper m : getHowToSingYoutubeIdByLang()) {
            map.put(m.getKey(), m.getValue());
        }
        return map;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Replaces the stored pairs entirely; their order follows the map's key iteration.
     */
    public void setHowToSingYoutubeIdByLang(Map<String, String> howToSingYoutubeIdByLang) {
        RealmList<StringMapper> list = new RealmList<>();
        for (String key : howToSingYoutubeIdByLang.keySet()) {
            list.add(new StringMapper(key, howToSingYoutubeIdByLang.get(key)));
        }
        this.howToSingYoutubeIdByLang = list;
    }

    public String getPhotoBase64() {
        return photoBase64;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public Uri photoUri() {
        return Uri.parse(photoWebLink);
    }

    /**
     * Returns one of three types, which callers must tell apart: a byte[] decoded from Base64, the
     * web link String, or an int resource id looked up by the local link name. Empty strings count
     * as absent, so a lesson with only a local link yields the resource id.
     */
    public Object getPhotoResource() {
        Object result;
        if (photoBase64 != null && !photoBase64.isEmpty()) {
            result = Base64.decodeBase64(getPhotoBase64().getBytes());
        } else if (photoWebLink != null && !photoWebLink.isEmpty()) {
            result = photoWebLink;
        } else {
            int resourceId = RawResourceUtils.getResIdByResourceName(getPhotoLocalLink(), LibApp.context());
            result = resourceId;
        }
        return result;
    }

    public String getPhotoWebLink() {
        return photoWebLink;
    }

    /**
     * Asynchronous: the listener gets the exam file in the midiFile callback after reset-if-needed
     * and range fitting. With a null or empty exercise list, the listener is never called.
     */
    public void generateExamMidiFile(VbVocalRange vbVocalRange, GenerateListener listener) {
        if (getExercises() != null && !getExercises().isEmpty()) {
            exam().midiFile(fileWithAllTracks -> {
                fileWithAllTracks.resetIfToneDiffNotNull().fitToVocalRangeExceptInstruments(vbVocalRange);
                listener.generated(fileWithAllTracks);
            });
        }
    }

    /**
     * Same as the overload with a range, but only the reset-if-needed step is applied and no range
     * fitting is done.
     */
    public void examMidiFile(GenerateListener listener) {
        if (getExercises() != null && !getExercises().isEmpty()) {
            exam().midiFile(fileWithAllTracks -> {
                fileWithAllTracks.resetIfToneDiffNotNull();
                listener.generated(fileWithAllTracks);
            });
        }
    }

    /**
     * Keeps exercises that have text in any of the given languages, excluding those whose type
     * string is "YOUTUBE".
     */
    public List<FbExercise> getExerciseForLocale(List<String> locale) {
        return Stream
                .ofNullable(getExercises())
                .filter(fbExercise -> textContainsLang(fbExercise.getTextByLang(), locale))
                .filter(fbExercise -> !fbExercise.getExerciseType().equals("YOUTUBE"))
                .toList();
    }

    /**
     * Only the text keys are lowercased, so locale entries must already be lowercase: the key "EN"
     * matches ["en"] but not ["EN"].
     */
    private boolean textContainsLang(RealmList<FbTextMapper> textByLang, List<String> locale) {
        return Stream.ofNullable(textByLang).anyMatch(textMapper -> locale.contains(textMapper.getKey().toLowerCase()));
    }
}
