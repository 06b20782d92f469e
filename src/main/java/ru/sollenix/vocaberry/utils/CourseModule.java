/*
 * Declares a Realm module listing the model classes of one schema, so a Realm configuration that
 * names this module stores exactly these classes.
 */
package ru.sollenix.vocaberry.utils;

import io.realm.annotations.RealmModule;

import ru.sollenix.vocaberry.domain.firebase.Blogger;
import ru.sollenix.vocaberry.domain.firebase.BloggerLessonScore;
import ru.sollenix.vocaberry.domain.firebase.CourseFromZero;
import ru.sollenix.vocaberry.domain.firebase.DictionaryText;
import ru.sollenix.vocaberry.domain.firebase.DictionaryTextMapper;
import ru.sollenix.vocaberry.domain.firebase.EducationDictionary;
import ru.sollenix.vocaberry.domain.firebase.EducationDictionaryRealm;
import ru.sollenix.vocaberry.domain.firebase.ExerciseFromZero;
import ru.sollenix.vocaberry.domain.firebase.FbCourse;
import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.firebase.FbLesson;
import ru.sollenix.vocaberry.domain.firebase.FbLessonSimplicitySettings;
import ru.sollenix.vocaberry.domain.firebase.FbText;
import ru.sollenix.vocaberry.domain.firebase.LessonFromZero;
import ru.sollenix.vocaberry.domain.firebase.SectionFromZero;
import ru.sollenix.vocaberry.domain.firebase.VoiceHitsModel;
import ru.sollenix.vocaberry.domain.firebase.VoiceHitsRealm;

/**
 * library = true keeps Realm from treating this as the app's default module, so every
 * configuration using these classes must name it; a class used but left out of this list is not in
 * the schema, and Realm fails when it is accessed.
 */
@RealmModule(library = true, classes = {FbCourse.class, FbExercise.class, FbLesson.class,
        FbText.class, FbLessonSimplicitySettings.class, StringMapper.class, FbTextMapper.class,
        VoiceHitsRealm.class, VoiceHitsModel.class, CourseFromZero.class, SectionFromZero.class,
        LessonFromZero.class, ExerciseFromZero.class, EducationDictionaryRealm.class,
        EducationDictionary.class, DictionaryTextMapper.class, DictionaryText.class, Blogger.class,
        BloggerLessonScore.class})
public class CourseModule {
}
