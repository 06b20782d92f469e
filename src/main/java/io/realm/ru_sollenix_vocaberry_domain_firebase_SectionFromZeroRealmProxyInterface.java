/*
 * Declares get and set accessors for a section: three String properties and a RealmList of
 * LessonFromZero. Through the LessonFromZero and ExerciseFromZero accessors this forms a section,
 * day and exercise chain.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.LessonFromZero;

public interface ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface {
    public RealmList<LessonFromZero> realmGet$lessonsFromZero();
    public String realmGet$sectionGuid();
    public String realmGet$sectionName();
    public String realmGet$sectionTonality();
    public void realmSet$lessonsFromZero(RealmList<LessonFromZero> value);
    public void realmSet$sectionGuid(String value);
    public void realmSet$sectionName(String value);
    public void realmSet$sectionTonality(String value);
}
