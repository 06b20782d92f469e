/*
 * Declares get and set accessors for a day record: String ids, number and titles, plus a RealmList
 * of ExerciseFromZero items whose accessors are declared alongside.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.ExerciseFromZero;

public interface ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface {
    public String realmGet$dayGuid();
    /**
     * dayNumber is typed as a String rather than a number, so any numeric use needs parsing first.
     */
    public String realmGet$dayNumber();
    public String realmGet$dayTitle();
    public RealmList<ExerciseFromZero> realmGet$exercisesFromZero();
    public String realmGet$sectionName();
    public String realmGet$tonality();
    public void realmSet$dayGuid(String value);
    public void realmSet$dayNumber(String value);
    public void realmSet$dayTitle(String value);
    public void realmSet$exercisesFromZero(RealmList<ExerciseFromZero> value);
    public void realmSet$sectionName(String value);
    public void realmSet$tonality(String value);
}
