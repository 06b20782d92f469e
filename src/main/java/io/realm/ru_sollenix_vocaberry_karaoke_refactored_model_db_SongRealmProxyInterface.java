/*
 * Declares the accessor contract for a stored song record in the Realm object database. Each field
 * is exposed as a realmGet$ reader paired with a realmSet$ writer of the same type. Callers read
 * and write song data only through these pairs, so any new field needs both methods with matching
 * types.
 */
package io.realm;

public interface ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface {
    public String realmGet$artistName();
    public void realmSet$artistName(String value);
    /**
     * This is a separate field from artistName, and nothing here ties the two together, so callers
     * must set both for them to agree.
     */
    public String realmGet$artistNameLowerCase();
    public void realmSet$artistNameLowerCase(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$chords();
    public void realmSet$chords(String value);
    public String realmGet$contentUrl();
    public void realmSet$contentUrl(String value);
    public String realmGet$guid();
    public void realmSet$guid(String value);
    /**
     * Boxed Boolean rather than boolean, so the flag can read back as null and callers must check
     * before unboxing.
     */
    public Boolean realmGet$isFavourite();
    public void realmSet$isFavourite(Boolean value);
    public String realmGet$karaokeText();
    public void realmSet$karaokeText(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    /**
     * Also a boxed Boolean that may be null, like isFavourite.
     */
    public Boolean realmGet$locked();
    public void realmSet$locked(Boolean value);
    public String realmGet$lyrics();
    public void realmSet$lyrics(String value);
    public String realmGet$midiBase64();
    public void realmSet$midiBase64(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameLowerCase();
    public void realmSet$nameLowerCase(String value);
    public String realmGet$photoBase64();
    public void realmSet$photoBase64(String value);
    public String realmGet$photoURL();
    public void realmSet$photoURL(String value);
    public String realmGet$storagePath();
    public void realmSet$storagePath(String value);
    public String realmGet$tonality();
    public void realmSet$tonality(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$youtubeLink();
    public void realmSet$youtubeLink(String value);
}
