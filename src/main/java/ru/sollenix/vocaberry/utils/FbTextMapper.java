/*
 * Stores one string key with its FbText as a Realm object; the no-argument constructor, which
 * Realm needs to create instances, fills in an empty key and a new FbText.
 */
package ru.sollenix.vocaberry.utils;

import io.realm.RealmObject;

import ru.sollenix.vocaberry.domain.firebase.FbText;

public class FbTextMapper extends RealmObject {
    private String key;
    private FbText value;

    public FbTextMapper(String key, FbText value) {
        this.key = key;
        this.value = value;
    }

    public FbTextMapper() {
        this("", new FbText());
    }

    public FbText getValue() {
        return value;
    }

    public void setValue(FbText value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
