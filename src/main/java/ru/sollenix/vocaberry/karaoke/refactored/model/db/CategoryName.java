/*
 * Realm-embedded pair of a language code and the text for that language. Category keeps a list of
 * these so a caller can choose its label by language.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.db;

import io.realm.RealmObject;

public class CategoryName extends RealmObject {

    private String langCode;
    private String value;

    public CategoryName() {
    }

    public CategoryName(String langCode, String value) {
        this.langCode = langCode;
        this.value = value;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
