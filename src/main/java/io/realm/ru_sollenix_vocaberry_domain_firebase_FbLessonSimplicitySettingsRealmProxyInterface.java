/*
 * Declares get and set accessors for three boxed numeric settings, two Float and one Long, and
 * each of them can also hold null.
 */
package io.realm;

public interface ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxyInterface {
    public Float realmGet$singDurationSimplicity();
    public Float realmGet$singNoteFreqSimplicity();
    public Long realmGet$startSingSimplicityMs();
    public void realmSet$singDurationSimplicity(Float value);
    public void realmSet$singNoteFreqSimplicity(Float value);
    public void realmSet$startSingSimplicityMs(Long value);
}
