/*
 * Declares matching get and set accessors for four String properties and nothing else, so each
 * getter returns the same type its setter takes.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_firebase_DictionaryTextRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$link();
    public String realmGet$name();
    public String realmGet$youtubeId();
    public void realmSet$description(String value);
    public void realmSet$link(String value);
    public void realmSet$name(String value);
    public void realmSet$youtubeId(String value);
}
