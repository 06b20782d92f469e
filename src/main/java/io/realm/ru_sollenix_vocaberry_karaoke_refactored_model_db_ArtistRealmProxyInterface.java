/*
 * Realm get and set pairs for an artist record. It holds guid, name, a lowercase copy of the name,
 * lang, popularity, a photo as photoUrl and photoBase64, and the artist's songs.
 */
package io.realm;

public interface ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface {
    public String realmGet$guid();
    public void realmSet$guid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    /**
     * The songs are a RealmList of Song, so they are linked Song records rather than plain values.
     */
    public RealmList<ru.sollenix.vocaberry.karaoke.refactored.model.db.Song> realmGet$songs();
    public void realmSet$songs(RealmList<ru.sollenix.vocaberry.karaoke.refactored.model.db.Song> value);
    /**
     * Popularity is an Integer, so it may be null.
     */
    public Integer realmGet$popularity();
    public void realmSet$popularity(Integer value);
    public String realmGet$nameLowerCase();
    public void realmSet$nameLowerCase(String value);
    public String realmGet$photoBase64();
    public void realmSet$photoBase64(String value);
}
