/*
 * Declares get and set accessors for four String properties and one long.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_firebase_FbTextRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$midiText();
    public String realmGet$name();
    public String realmGet$youtubeId();
    /**
     * Primitive long, so unlike the String properties it cannot hold null.
     */
    public long realmGet$youtubeVideoDuration();
    public void realmSet$description(String value);
    public void realmSet$midiText(String value);
    public void realmSet$name(String value);
    public void realmSet$youtubeId(String value);
    public void realmSet$youtubeVideoDuration(long value);
}
