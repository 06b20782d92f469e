/*
 * Declares get and set accessors for a record made of String properties plus one linked
 * VbUserExerciseStatistic object. Apart from that link, every property is a String, so any getter
 * here may return null.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

public interface ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface {
    public String realmGet$description();
    public String realmGet$exerciseGuid();
    public String realmGet$exerciseTitle();
    public String realmGet$generationType();
    public String realmGet$midiLocalLink();
    public String realmGet$midiWebUrl();
    public VbUserExerciseStatistic realmGet$statistic();
    public String realmGet$type();
    public String realmGet$youtubeLink();
    public void realmSet$description(String value);
    public void realmSet$exerciseGuid(String value);
    public void realmSet$exerciseTitle(String value);
    public void realmSet$generationType(String value);
    public void realmSet$midiLocalLink(String value);
    public void realmSet$midiWebUrl(String value);
    /**
     * Takes a VbUserExerciseStatistic reference rather than a String, and is the only non-String
     * property in this interface.
     */
    public void realmSet$statistic(VbUserExerciseStatistic value);
    public void realmSet$type(String value);
    public void realmSet$youtubeLink(String value);
}
