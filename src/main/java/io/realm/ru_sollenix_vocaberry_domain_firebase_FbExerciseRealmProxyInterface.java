/*
 * Declares get and set accessors for an exercise record that combines String properties, an int
 * number, a RealmList of FbTextMapper entries and two linked objects, VbUserExerciseStatistic and
 * VbExerciseUserData. VbExerciseUserData's own accessors in turn expose an exerciseGuid and a
 * VbUserExerciseAccuracy.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.vocaberry.utils.FbTextMapper;

public interface ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface {
    public String realmGet$chords();
    public String realmGet$exerciseType();
    public String realmGet$guid();
    public String realmGet$midiBase64();
    public String realmGet$midiLocalLink();
    public String realmGet$midiWebUrl();
    /**
     * Primitive int, so number always has a value and cannot be null, unlike the boxed Long number
     * on the lesson accessors.
     */
    public int realmGet$number();
    public VbUserExerciseStatistic realmGet$statistic();
    /**
     * Returns a list of FbTextMapper items, not a single text value.
     */
    public RealmList<FbTextMapper> realmGet$textByLang();
    public String realmGet$tonika();
    public String realmGet$type();
    public VbExerciseUserData realmGet$userData();
    public String realmGet$youtubeLink();
    public void realmSet$chords(String value);
    public void realmSet$exerciseType(String value);
    public void realmSet$guid(String value);
    public void realmSet$midiBase64(String value);
    public void realmSet$midiLocalLink(String value);
    public void realmSet$midiWebUrl(String value);
    public void realmSet$number(int value);
    public void realmSet$statistic(VbUserExerciseStatistic value);
    public void realmSet$textByLang(RealmList<FbTextMapper> value);
    public void realmSet$tonika(String value);
    public void realmSet$type(String value);
    public void realmSet$userData(VbExerciseUserData value);
    public void realmSet$youtubeLink(String value);
}
