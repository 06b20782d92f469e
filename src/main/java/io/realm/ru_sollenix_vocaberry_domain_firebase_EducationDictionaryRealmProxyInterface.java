/*
 * Declares get and set accessors for a String id and a RealmList of DictionaryTextMapper entries,
 * each pairing a key with a DictionaryText.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.DictionaryTextMapper;

public interface ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxyInterface {
    public RealmList<DictionaryTextMapper> realmGet$dictionaryTextByLang();
    public String realmGet$guidString();
    public void realmSet$dictionaryTextByLang(RealmList<DictionaryTextMapper> value);
    public void realmSet$guidString(String value);
}
