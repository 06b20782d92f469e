/*
 * Declares a Realm module that limits a schema to the five user-data model classes listed. library
 * = true marks it as a library module, which Realm requires for models that ship inside a library.
 */
package ru.sollenix.vocaberry.utils;

import io.realm.annotations.RealmModule;

import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;
import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;
import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseAccuracy;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

@RealmModule(
        classes = {
                RealmVbVocalRange.class,
                VbExerciseUserData.class,
                RealmVbUserData.class,
                VbUserExerciseAccuracy.class,
                VbUserExerciseStatistic.class
        },
        library = true
)
public class UserDataModule {
}
