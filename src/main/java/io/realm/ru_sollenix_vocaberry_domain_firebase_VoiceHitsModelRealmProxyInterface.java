/*
 * Declares get and set accessors for an entry of mostly String properties, with a primitive
 * boolean lock flag, a primitive int result and one linked VbUserExerciseStatistic object.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

public interface ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$guid();
    /**
     * Primitive boolean, so isLocked is never null and always reads true or false.
     */
    public boolean realmGet$isLocked();
    public String realmGet$language();
    public String realmGet$midiLocalLink();
    public String realmGet$midiWebUrl();
    public String realmGet$performer();
    public String realmGet$pro();
    /**
     * result is a primitive int, so a missing value cannot be told apart from a stored one by
     * checking for null.
     */
    public int realmGet$result();
    public String realmGet$tonality();
    public String realmGet$type();
    public VbUserExerciseStatistic realmGet$vbUserExerciseStatistic();
    public String realmGet$youtubeLink();
    public void realmSet$description(String value);
    public void realmSet$guid(String value);
    public void realmSet$isLocked(boolean value);
    public void realmSet$language(String value);
    public void realmSet$midiLocalLink(String value);
    public void realmSet$midiWebUrl(String value);
    public void realmSet$performer(String value);
    public void realmSet$pro(String value);
    public void realmSet$result(int value);
    public void realmSet$tonality(String value);
    public void realmSet$type(String value);
    public void realmSet$vbUserExerciseStatistic(VbUserExerciseStatistic value);
    public void realmSet$youtubeLink(String value);
}
