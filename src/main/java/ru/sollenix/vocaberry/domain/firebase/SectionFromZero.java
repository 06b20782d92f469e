/*
 * Groups lessons under a named section with a guid and a key string, stored in Realm. The unique
 * primary key is sectionName, not sectionGuid. Lessons are held in a RealmList: the list setter
 * copies its argument, while the constructor and realmSet$ store the given list as is. Both sets
 * of accessors touch the same four fields.
 */
package ru.sollenix.vocaberry.domain.firebase;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface;

import java.io.Serializable;
import java.util.List;

public class SectionFromZero extends RealmObject implements Serializable,
        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface {

    /**
     * Unique per Realm table, so two sections cannot share a name in the same Realm.
     */
    @PrimaryKey
    private String sectionName;
    private String sectionGuid;
    /**
     * Stored as a raw string; unlike LessonFromZero, this class supplies no default key.
     */
    private String sectionTonality;
    private RealmList<LessonFromZero> lessonsFromZero;

    public SectionFromZero() {
    }

    public SectionFromZero(String sectionName,
                           String sectionGuid,
                           String sectionTonality,
                           RealmList<LessonFromZero> lessonsFromZero) {
        this.sectionName = sectionName;
        this.sectionGuid = sectionGuid;
        this.sectionTonality = sectionTonality;
        this.lessonsFromZero = lessonsFromZero;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionGuid() {
        return sectionGuid;
    }

    public String getSectionTonality() {
        return sectionTonality;
    }

    public RealmList<LessonFromZero> getLessonsFromZero() {
        return lessonsFromZero;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionGuid(String sectionGuid) {
        this.sectionGuid = sectionGuid;
    }

    public void setSectionTonality(String sectionTonality) {
        this.sectionTonality = sectionTonality;
    }

    /**
     * Copies the elements into a new RealmList, so later edits to the argument are not seen here;
     * the argument must not be null.
     */
    public void setLessonsFromZero(List<LessonFromZero> lessonsFromZero) {
        this.lessonsFromZero = new RealmList<>(lessonsFromZero.toArray(new LessonFromZero[0]));
    }

    /**
     * Proxy-interface accessors that read and write the same fields as the getters and setters.
     */
    @Override
    public RealmList<LessonFromZero> realmGet$lessonsFromZero() {
        return lessonsFromZero;
    }

    @Override
    public String realmGet$sectionGuid() {
        return sectionGuid;
    }

    @Override
    public String realmGet$sectionName() {
        return sectionName;
    }

    @Override
    public String realmGet$sectionTonality() {
        return sectionTonality;
    }

    @Override
    public void realmSet$lessonsFromZero(RealmList<LessonFromZero> lessonsFromZero) {
        this.lessonsFromZero = lessonsFromZero;
    }

    @Override
    public void realmSet$sectionGuid(String sectionGuid) {
        this.sectionGuid = sectionGuid;
    }

    @Override
    public void realmSet$sectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void realmSet$sectionTonality(String sectionTonality) {
        this.sectionTonality = sectionTonality;
    }
}
