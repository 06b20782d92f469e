/*
 * Three kinds of tab entry; LessonTab.isLesson treats LESSON and COMING_SOON alike.
 */
package ru.sollenix.vocaberry.view.main.adapters;

public enum LessonType {
    LESSON,
    COMING_SOON,
    SUGGEST_SONG
}
