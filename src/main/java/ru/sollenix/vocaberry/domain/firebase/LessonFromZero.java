/*
 * Models one day of a course section: its number, title, key string and an ordered list of
 * exercises, persisted in Realm with dayGuid as the unique key. Progress is derived from the
 * exercises as the percentage that report an attempt, and hasAttempt holds only when that reaches
 * 100. The exercise whose generation type is "EXAM" supplies the lesson's MIDI file through a
 * callback chain that ends at a GenerateListener. A missing or empty key string falls back to
 * "Am".
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface;

import java.io.Serializable;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.Tonality;

@SuppressWarnings("WeakerAccess")
public class LessonFromZero extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface {

    private String sectionName;

    @PrimaryKey
    private String dayGuid;
    private String dayNumber;
    private String dayTitle;
    /**
     * May be null on a fresh object. examMidiFile and getExerciseByGuid handle a null list, but
     * the progress methods require a non-null list.
     */
    private RealmList<ExerciseFromZero> exercisesFromZero;
    private String tonality;

    public LessonFromZero() {
    }

    public LessonFromZero(String dayNumber,
                          String dayGuid,
                          String dayTitle,
                          RealmList<ExerciseFromZero> exercisesFromZero) {
        this.dayNumber = dayNumber;
        this.dayGuid = dayGuid;
        this.dayTitle = dayTitle;
        this.exercisesFromZero = exercisesFromZero;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public String getDayGuid() {
        return dayGuid;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    public String getTonality() {
        return tonality;
    }

    public RealmList<ExerciseFromZero> getExercisesFromZero() {
        return exercisesFromZero;
    }

    public void setDayGuid(String dayGuid) {
        this.dayGuid = dayGuid;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setDayTitle(String dayTitle) {
        this.dayTitle = dayTitle;
    }

    public void setTonality(String tonality) {
        this.tonality = tonality;
    }

    /**
     * Copies the given elements into a new RealmList, so later changes to the argument are not
     * reflected here; the argument must not be null.
     */
    public void setExercisesFromZero(List<ExerciseFromZero> exercisesFromZero) {
        this.exercisesFromZero = new RealmList<>(exercisesFromZero.toArray(new ExerciseFromZero[0]));
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Returns without calling the listener when the list is null or empty. Otherwise it asks the
     * exam exercise for its MIDI file and calls resetIfToneDiffNotNull on that file before handing
     * it to the listener.
     */
    public void examMidiFile(GenerateListener generateListener) {
        if (getExercisesFromZero() == null || getExercisesFromZero().isEmpty()) return;
        exam().getMidi(vbMidiFile -> {
            vbMidiFile.resetIfToneDiffNotNull();
            generateListener.generated(vbMidiFile);
        });
    }

    /**
     * Returns the first exercise whose generation type equals "EXAM". The lesson must contain one,
     * because get() on an empty result throws NoSuchElementException, and every exercise checked
     * must have a non-null generation type.
     */
    public ExerciseFromZero exam() {
        return Stream
                .ofNullable(getExercisesFromZero())
                .filter(value -> value.getGenerationType().equals("EXAM"))
                .findFirst().get();
    }

    /**
     * Falls back to "Am" when no key string is set.
     */
    public Tonality tonality() {
        if (getTonality() == null || getTonality().isEmpty()) return Tonality.fromString("Am");
        return Tonality.fromString(getTonality());
    }

    /**
     * Divides attempted exercises by all exercises as floats, scales by 100 and truncates: 1 of 3
     * gives 33.33 and returns 33, and 3 of 4 returns 75. An empty list divides 0 by 0, giving NaN,
     * which the int cast turns into 0. The method is excluded from Jackson serialization.
     */
    @JsonIgnore
    public int calculateLessonProgressInPercents() {
        float exerciseCount = getExercisesFromZero().size();
        float finishedExercises = getFinishedExerciseCount(getExercisesFromZero());
        return (int) ((finishedExercises / exerciseCount) * 100);
    }

    /**
     * Counts exercises whose hasAttempt() is true; each exercise adds at most one.
     */
    private int getFinishedExerciseCount(List<ExerciseFromZero> exercisesFromZero) {
        int count = 0;

        for (ExerciseFromZero value : exercisesFromZero) {
            if (value.hasAttempt())
                count++;
        }

        return count;
    }

    /**
     * True only when every exercise of a non-empty list has an attempt. For example, 2 of 2
     * attempted gives 100 and true, 1 of 2 gives 50 and false, and an empty list gives a count of
     * 0 and false.
     */
    public boolean hasAttempt() {
        return getFinishedExerciseCount(getExercisesFromZero()) > 0
                && calculateLessonProgressInPercents() > 0
                && calculateLessonProgressInPercents() == 100;
    }

    /**
     * Linear search by exercise guid. It returns null when the list is null or no guid matches;
     * each exercise's guid must be non-null because equals is called on it.
     */
    public ExerciseFromZero getExerciseByGuid(String exerciseGuid) {
        return Stream
                .ofNullable(getExercisesFromZero())
                .filter(exerciseFromZero -> exerciseFromZero.getExerciseGuid().equals(exerciseGuid))
                .findFirst()
                .orElse(null);
    }

    /**
     * Proxy-interface accessors that read and write the backing fields directly, alongside the
     * public getters and setters.
     */
    @Override
    public String realmGet$dayGuid() {
        return dayGuid;
    }

    @Override
    public String realmGet$dayNumber() {
        return dayNumber;
    }

    @Override
    public String realmGet$dayTitle() {
        return dayTitle;
    }

    @Override
    public RealmList<ExerciseFromZero> realmGet$exercisesFromZero() {
        return exercisesFromZero;
    }

    @Override
    public String realmGet$sectionName() {
        return sectionName;
    }

    @Override
    public String realmGet$tonality() {
        return tonality;
    }

    @Override
    public void realmSet$dayGuid(String dayGuid) {
        this.dayGuid = dayGuid;
    }

    @Override
    public void realmSet$dayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    @Override
    public void realmSet$dayTitle(String dayTitle) {
        this.dayTitle = dayTitle;
    }

    @Override
    public void realmSet$exercisesFromZero(RealmList<ExerciseFromZero> exercisesFromZero) {
        this.exercisesFromZero = exercisesFromZero;
    }

    @Override
    public void realmSet$sectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void realmSet$tonality(String tonality) {
        this.tonality = tonality;
    }
}
