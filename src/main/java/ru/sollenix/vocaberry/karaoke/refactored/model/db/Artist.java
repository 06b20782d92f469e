/*
 * Realm-persisted performer record that Firebase can also map into, ignoring unknown properties.
 * Identity rests only on the guid: equals and hashCode both read it, so two instances with the
 * same guid count as one artist in sets and maps. The artist's songs are held as a Realm list of
 * Song objects. The base64 photo can be normalised by wellformedPhotoBase64.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.db;

import androidx.core.util.ObjectsCompat;

import com.google.firebase.database.IgnoreExtraProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@IgnoreExtraProperties
public class Artist extends RealmObject {

    /**
     * Primary key for Realm, and the only field that equals and hashCode use.
     */
    @PrimaryKey
    private String guid;
    private String name;
    private String lang;
    private String photoUrl;
    private RealmList<Song> songs;
    private Integer popularity;
    private String nameLowerCase;
    /**
     * Public, unlike the other fields, and read directly by wellformedPhotoBase64.
     */
    public String photoBase64;

    public Artist() {
    }

    public static final String DEFAULT_PHOTO_URL = "gs://storage.example/karaoke/artist-photos/default_artist.png";

    // Strips the PNG data-URI prefix, if present
    public String wellformedPhotoBase64(){
        // photoBase64 must be non-null here because startsWith is called on it.
        if(photoBase64.startsWith("data:image/png;base64,")){
            // replace drops every occurrence of the prefix text, so "data:image/png;base64,AAAA"
            // becomes "AAAA".
            return photoBase64.replace("data:image/png;base64,", "");
        } else {
            return photoBase64;
        }
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public RealmList<Song> getSongs() {
        return songs;
    }

    public void setSongs(RealmList<Song> songs) {
        this.songs = songs;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Artist)) {
            return false;
        }

        Artist artist = (Artist) o;
        // A null guid on this instance throws a NullPointerException.
        return getGuid().equals(artist.getGuid());
    }

    @Override
    public int hashCode() {
        // Hashes the same guid that equals compares, so equal artists share a hash.
        return ObjectsCompat.hashCode(getGuid());
    }

    public String getNameLowerCase() {
        return nameLowerCase;
    }

    public void setNameLowerCase(String nameLowerCase) {
        this.nameLowerCase = nameLowerCase;
    }
}
