/*
 * Declares get and set accessors for two String note properties and an int primaryKey, the same
 * key type that RealmVbUserData uses.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxyInterface {
    public String realmGet$highNote();
    public String realmGet$lowNote();
    public int realmGet$primaryKey();
    public void realmSet$highNote(String value);
    public void realmSet$lowNote(String value);
    public void realmSet$primaryKey(int value);
}
