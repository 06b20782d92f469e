/*
 * Declares get and set accessors that pair a String key with one linked DictionaryText value.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.DictionaryText;

public interface ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxyInterface {
    public String realmGet$key();
    public DictionaryText realmGet$value();
    public void realmSet$key(String value);
    public void realmSet$value(DictionaryText value);
}
