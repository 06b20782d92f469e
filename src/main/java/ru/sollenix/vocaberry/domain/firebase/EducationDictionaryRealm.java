/*
 * Realm-persisted container keyed by vocalDictionaryName that groups a RealmList of
 * EducationDictionary entries. The list-taking constructor leaves the key null until
 * setVocalDictionaryName is called. No public setter replaces the list after construction, apart
 * from the realm accessor.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface;

import java.io.Serializable;

public class EducationDictionaryRealm extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface {

    @PrimaryKey
    private String vocalDictionaryName;

    private RealmList<EducationDictionary> educationDictionary;

    /**
     * Unlike EducationDictionary, this constructor leaves the list null rather than empty, so
     * getEducationDictionary returns null on a plain instance made this way.
     */
    public EducationDictionaryRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Keeps the caller's list reference as given, with the primary key still null.
     */
    public EducationDictionaryRealm(RealmList<EducationDictionary> educationDictionary) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$educationDictionary(educationDictionary);
    }

    public String getVocalDictionaryName() {
        return realmGet$vocalDictionaryName();
    }

    public void setVocalDictionaryName(String vocalDictionaryName) {
        realmSet$vocalDictionaryName(vocalDictionaryName);
    }

    /**
     * Reads through the realm accessor, so a managed instance returns the stored list.
     */
    public RealmList<EducationDictionary> getEducationDictionary() {
        return realmGet$educationDictionary();
    }

    @Override
    public RealmList realmGet$educationDictionary() {
        return educationDictionary;
    }

    @Override
    public String realmGet$vocalDictionaryName() {
        return vocalDictionaryName;
    }

    @Override
    public void realmSet$educationDictionary(RealmList educationDictionary) {
        this.educationDictionary = educationDictionary;
    }

    @Override
    public void realmSet$vocalDictionaryName(String vocalDictionaryName) {
        this.vocalDictionaryName = vocalDictionaryName;
    }
}
