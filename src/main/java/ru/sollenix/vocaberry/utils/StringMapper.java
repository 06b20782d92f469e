/*
 * Realm-stored pair of a string key and a string value.
 */
package ru.sollenix.vocaberry.utils;

import io.realm.RealmObject;

public class StringMapper extends RealmObject {

    private String key;
    private String value;

    public StringMapper(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StringMapper() {
        // Realm needs a no-argument constructor; this one starts both fields as empty strings.
        this("", "");
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
