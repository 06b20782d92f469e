/*
 * Declares realmGet$/realmSet$ accessor pairs for three fields: a name, a language string and a
 * list of sections.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.SectionFromZero;

public interface ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxyInterface {
    public String realmGet$courseFromZeroName();
    public void realmSet$courseFromZeroName(String value);
    /**
     * Sections are held as a RealmList of SectionFromZero, not a plain Java list.
     */
    public RealmList<SectionFromZero> realmGet$sectionsFromZero();
    public void realmSet$sectionsFromZero(RealmList<SectionFromZero> value);
    public String realmGet$language();
    public void realmSet$language(String value);
}
