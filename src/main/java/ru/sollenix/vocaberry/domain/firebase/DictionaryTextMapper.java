/*
 * Realm-persisted key/value pair that lets a RealmList carry a map from a string key to a
 * DictionaryText. EducationDictionary keeps a list of these pairs, keyed by language code, and
 * rebuilds a HashMap from them. With no public setters, a pair is fixed by its two-argument
 * constructor unless the realm accessors are called.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxyInterface;

import java.io.Serializable;

public class DictionaryTextMapper extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_DictionaryTextMapperRealmProxyInterface {

    private String key;

    private DictionaryText value;

    /**
     * Stores both parts through the realm setters; null is accepted for either.
     */
    public DictionaryTextMapper(String key, DictionaryText dictionaryText){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key(key);
        realmSet$value(dictionaryText);
    }

    /**
     * Realm needs this no-argument constructor; the key and value start null.
     */
    public DictionaryTextMapper(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public DictionaryText getValue() {
        return realmGet$value();
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public DictionaryText realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(DictionaryText value) {
        this.value = value;
    }
}
