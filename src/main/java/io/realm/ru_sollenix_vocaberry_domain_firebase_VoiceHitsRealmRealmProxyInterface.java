/*
 * Declares get and set accessors for a String name and a RealmList of VoiceHitsModel entries.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.VoiceHitsModel;

public interface ru_sollenix_vocaberry_domain_firebase_VoiceHitsRealmRealmProxyInterface {
    public String realmGet$voiceHitsName();
    public RealmList<VoiceHitsModel> realmGet$voicesShow();
    public void realmSet$voiceHitsName(String value);
    public void realmSet$voicesShow(RealmList<VoiceHitsModel> value);
}
