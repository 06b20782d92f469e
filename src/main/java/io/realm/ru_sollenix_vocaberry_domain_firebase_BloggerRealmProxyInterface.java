/*
 * Declares a realmGet$/realmSet$ pair for each of the twelve fields of a blogger lesson record, so
 * Realm can route reads and writes of these fields through its proxy instead of the plain fields.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_firebase_BloggerRealmProxyInterface {
    public String realmGet$bloggerGuid();
    public void realmSet$bloggerGuid(String value);
    public String realmGet$bloggerName();
    public void realmSet$bloggerName(String value);
    public String realmGet$lessonGsheetId();
    public void realmSet$lessonGsheetId(String value);
    public String realmGet$lessonName();
    public void realmSet$lessonName(String value);
    public String realmGet$circlePhotoLink();
    public void realmSet$circlePhotoLink(String value);
    public String realmGet$posterPhotoLink();
    public void realmSet$posterPhotoLink(String value);
    /**
     * release is a primitive boolean, so unlike the String fields it can never hold null.
     */
    public boolean realmGet$release();
    public void realmSet$release(boolean value);
    public String realmGet$tonality();
    public void realmSet$tonality(String value);
    /**
     * position and score are primitive ints, so neither can be null.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$externalLink();
    public void realmSet$externalLink(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
}
