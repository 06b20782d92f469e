/*
 * Declares get and set accessors for a String name and a RealmList of EducationDictionary objects,
 * one level above the per-entry dictionary text accessors.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.EducationDictionary;

public interface ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface {
    public RealmList<EducationDictionary> realmGet$educationDictionary();
    public String realmGet$vocalDictionaryName();
    public void realmSet$educationDictionary(RealmList<EducationDictionary> value);
    public void realmSet$vocalDictionaryName(String value);
}
