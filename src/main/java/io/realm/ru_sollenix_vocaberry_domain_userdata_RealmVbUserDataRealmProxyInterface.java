/*
 * Declares get and set accessors for an int primaryKey and one linked RealmVbVocalRange object.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;

public interface ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface {
    public int realmGet$primaryKey();
    public RealmVbVocalRange realmGet$vocalRange();
    public void realmSet$primaryKey(int value);
    public void realmSet$vocalRange(RealmVbVocalRange value);
}
