/*
 * Realm-persisted category holding a Long primary key, per-language display names, a type string,
 * two image references and the ids of its songs. Songs are linked by numeric id in songsIds, not
 * by Song objects. The names live in a list of CategoryName objects, so a caller picks the label
 * by matching a language code.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Category extends RealmObject {

    @PrimaryKey
    private Long id;
    /**
     * One entry per language, each pairing a language code with its label.
     */
    private RealmList<CategoryName> categoryNames;
    private String type;

    private String xlPhotoStorageUrl;

    private String sPhotoStorageSVG;

    /**
     * Plain Long ids rather than Song links, so the songs must be resolved separately.
     */
    private RealmList<Long> songsIds;

    public Category() {
    }

    /**
     * songsIds is not a parameter, so it stays null until setSongsIds is called.
     */
    public Category(Long id, RealmList<CategoryName> categoryNames, String type, String xlPhotoStorageUrl, String sPhotoStorageSVG) {
        this.id = id;
        this.categoryNames = categoryNames;
        this.type = type;
        this.xlPhotoStorageUrl = xlPhotoStorageUrl;
        this.sPhotoStorageSVG = sPhotoStorageSVG;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public RealmList<CategoryName> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(RealmList<CategoryName> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXlPhotoStorageUrl() {
        return xlPhotoStorageUrl;
    }

    public void setXlPhotoStorageUrl(String xlPhotoStorageUrl) {
        this.xlPhotoStorageUrl = xlPhotoStorageUrl;
    }

    /**
     * Accessor names keep the field's leading lowercase s, giving getsPhotoStorageSVG.
     */
    public String getsPhotoStorageSVG() {
        return sPhotoStorageSVG;
    }

    public void setsPhotoStorageSVG(String sPhotoStorageSVG) {
        this.sPhotoStorageSVG = sPhotoStorageSVG;
    }

    public RealmList<Long> getSongsIds() {
        return songsIds;
    }

    public void setSongsIds(RealmList<Long> songsIds) {
        this.songsIds = songsIds;
    }
}
