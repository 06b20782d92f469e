/*
 * Realm-persisted, serializable course holding a list of lessons, with lookups that find a lesson
 * or exercise by GUID and locate the first lesson whose exam is not finished. The info, version
 * and userData fields are kept out of Jackson and Firebase mapping but are still stored by Realm.
 * The lookups treat a null lesson list as empty and throw NoSuchElementException when nothing
 * matches, because they call get() on an empty Optional.
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.firebase.database.Exclude;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;

@NoArgsConstructor
public class FbCourse extends RealmObject implements Serializable {

    /**
     * Ascending by difficulty: for difficulties 3 and 1 it returns 2, so the lesson with
     * difficulty 1 sorts first.
     */
    @JsonIgnore
    private static final Comparator<FbLesson> COMPARE_BY_DIFFICULTY = (o1, o2) -> o1.getDifficulty() - o2.getDifficulty();

    @PrimaryKey
    @Getter
    @Setter
    private String courseName;
    @Getter
    private RealmList<FbLesson> lessons;
    @JsonIgnore
    @Exclude
    @Getter
    private String info;
    @JsonIgnore
    @Exclude
    @Getter
    private Integer version;
    @JsonIgnore
    @Exclude
    private RealmVbUserData userData;

    @JsonIgnore
    public FbCourse(RealmList<FbLesson> lessons) {
        this.lessons = lessons;
    }

    @JsonIgnore
    public FbCourse(RealmList<FbLesson> lessons, Integer version) {
        this.lessons = lessons;
        this.version = version;

    }

    @JsonIgnore
    public FbCourse setInfo(String info) {
        this.info = info;
        return this;
    }

    /**
     * Copies the given list into a new RealmList; a null argument throws NullPointerException.
     */
    public void setLessons(List<FbLesson> lessons) {
        this.lessons = new RealmList<>(lessons.toArray(new FbLesson[0]));
    }

    @JsonIgnore
    public void setUserData(RealmVbUserData userData) {
        this.userData = userData;
    }

    public RealmVbUserData getUserData() {
        return userData;
    }

    @JsonIgnore
    public FbLesson getLesson(String guid) {
        return Stream.ofNullable(getLessons())
                .filter(lesson -> lesson.getGuid().equals(guid))
                .findFirst()
                .get();
    }

    @JsonIgnore
    public FbExercise getExercise(String guid) {
        // Searches each lesson's exercises in list order and returns the first GUID match across
        // the whole course.
        return Stream.ofNullable(getLessons())
                .flatMap(lesson -> Stream.ofNullable(lesson.getExercises())
                        .filter(exercise -> exercise.getGuid().equals(guid)))
                .findFirst().get();
    }

    @JsonIgnore
    public int currentLessonIndex() {
        // Throws when every lesson's exam is finished, so callers get an index only while some
        // exam remains open.
        FbLesson first = Stream.ofNullable(getLessons())
                .filter(FbLesson::examIsNotFinished)
                .findFirst()
                .get();
        return getLessons().indexOf(first);
    }

    @JsonIgnore
    public FbLesson getLessonWithExerciseGuid(String exerciseGuid) {
        return Stream.ofNullable(getLessons())
                .filter(lesson -> lesson.hasExerciseWithGuid(exerciseGuid))
                .findFirst().get();
    }

    @JsonIgnore
    public void calculateLessonsProgress() {
        // Recomputes each lesson's percentage progress; a null lesson list does nothing.
        Stream.ofNullable(lessons).forEach(FbLesson::calculateLessonProgressInPercents);
    }

    @JsonIgnore
    public void sort() {
        // Sorts the lesson list in place, so later indexes from currentLessonIndex follow the new
        // order.
        Collections.sort(getLessons(), COMPARE_BY_DIFFICULTY);
    }

    @Override
    public String toString() {
        // Includes userData and every lesson, so the output grows with the course.
        return "FbCourse{courseName='" + courseName + "', lessons=" + lessons + ", info='"
                + info + "', version=" + version + ", userData=" + userData + "}";
    }

}
