/*
 * Realm-persisted course keyed by courseFromZeroName that holds an ordered RealmList of
 * SectionFromZero entries and a language string. The two-argument constructor fills the list and
 * the language but not the key, so the key stays null until setCourseFromZeroName is called. Every
 * accessor goes through realmGet$/realmSet$, so a managed proxy can serve values from the
 * database.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxyInterface;

import java.io.Serializable;

public class CourseFromZero extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_CourseFromZeroRealmProxyInterface {
    ///////////////////////////////////////////////////////////////////////////
    // FIELD
    ///////////////////////////////////////////////////////////////////////////

    @PrimaryKey
    private String courseFromZeroName;

    /**
     * The constructor and setter keep the caller's list reference rather than building a new list.
     * On an unmanaged instance, later changes to that list show through this object.
     */
    private RealmList<SectionFromZero> sectionsFromZero;

    private String language;


    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////

    public CourseFromZero(){
        // Realm needs this no-argument constructor; on a plain instance the name, list and
        // language all start null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CourseFromZero(RealmList<SectionFromZero> sectionFromZero, String language) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writes go through the realm setters, so the same constructor works for plain and proxy
        // instances.
        realmSet$sectionsFromZero(sectionFromZero);
        realmSet$language(language);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getter and setter
    ///////////////////////////////////////////////////////////////////////////

    public String getCourseFromZeroName() {
        return realmGet$courseFromZeroName();
    }

    public void setCourseFromZeroName(String courseFromZeroName) {
        realmSet$courseFromZeroName(courseFromZeroName);
    }


    /**
     * The getter and setter names use the singular SectionFromZero, but both map to the
     * sectionsFromZero field.
     */
    public RealmList<SectionFromZero> getSectionFromZero() {
        return realmGet$sectionsFromZero();
    }

    public void setSectionFromZero(RealmList<SectionFromZero> sectionFromZero) {
        realmSet$sectionsFromZero(sectionFromZero);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Realm accessors
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String realmGet$courseFromZeroName() {
        return courseFromZeroName;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    /**
     * The accessor uses the raw RealmList type; the public getter narrows it to
     * RealmList<SectionFromZero> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$sectionsFromZero() {
        return sectionsFromZero;
    }

    @Override
    public void realmSet$courseFromZeroName(String courseFromZeroName) {
        this.courseFromZeroName = courseFromZeroName;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$sectionsFromZero(RealmList sectionsFromZero) {
        this.sectionsFromZero = sectionsFromZero;
    }
}
