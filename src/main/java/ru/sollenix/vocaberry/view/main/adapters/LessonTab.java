/*
 * Pairs a LessonType with an optional lesson. The one-argument constructor leaves the lesson null,
 * and the two two-argument constructors take the same values in opposite orders. isLesson is true
 * for LESSON and COMING_SOON and false otherwise.
 */
package ru.sollenix.vocaberry.view.main.adapters;

import ru.sollenix.vocaberry.domain.firebase.FbLesson;

public class LessonTab {

    private final FbLesson lesson;
    private final LessonType lessonType;

    public LessonTab(LessonType lessonType, FbLesson fbLesson) {
        this.lesson = fbLesson;
        this.lessonType = lessonType;
    }

    public LessonTab(LessonType lessonType) {
        this(lessonType, null);
    }

    public LessonTab(FbLesson lesson, LessonType lessonType) {
        this.lesson = lesson;
        this.lessonType = lessonType;
    }

    public LessonType getLessonType() {
        return lessonType;
    }

    public FbLesson getLesson() {
        return lesson;
    }

    public boolean isLesson() {
        return lessonType == LessonType.LESSON || lessonType == LessonType.COMING_SOON;
    }
}
