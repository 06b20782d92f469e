/*
 * Declares get and set accessors for a lesson: descriptive Strings, RealmLists of FbExercise and
 * StringMapper, a linked FbLessonSimplicitySettings object, and numeric and flag properties.
 * FbExercise's accessors in turn reach exercise statistics and per-exercise user data, so a lesson
 * sits between a course's lesson list and its exercises.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.firebase.FbLessonSimplicitySettings;
import ru.sollenix.vocaberry.utils.StringMapper;

public interface ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface {
    public String realmGet$artist();
    /**
     * comingSoon is a primitive boolean and always reads true or false, while isPassSequentially
     * is a boxed Boolean that can also be null.
     */
    public boolean realmGet$comingSoon();
    public Integer realmGet$difficulty();
    public RealmList<FbExercise> realmGet$exercises();
    public String realmGet$guid();
    public RealmList<StringMapper> realmGet$howToSingYoutubeIdByLang();
    public Boolean realmGet$isPassSequentially();
    public String realmGet$language();
    public Float realmGet$lessonProgressInPercents();
    public String realmGet$musicVideoYoutubeId();
    public String realmGet$name();
    /**
     * number is a boxed Long here but a primitive int on exercises, so comparing the two needs
     * unboxing and a null check.
     */
    public Long realmGet$number();
    public String realmGet$photoBase64();
    public String realmGet$photoLocalLink();
    public String realmGet$photoWebLink();
    public FbLessonSimplicitySettings realmGet$simplicitySettings();
    public String realmGet$tonality();
    public void realmSet$artist(String value);
    public void realmSet$comingSoon(boolean value);
    public void realmSet$difficulty(Integer value);
    public void realmSet$exercises(RealmList<FbExercise> value);
    public void realmSet$guid(String value);
    public void realmSet$howToSingYoutubeIdByLang(RealmList<StringMapper> value);
    public void realmSet$isPassSequentially(Boolean value);
    public void realmSet$language(String value);
    public void realmSet$lessonProgressInPercents(Float value);
    public void realmSet$musicVideoYoutubeId(String value);
    public void realmSet$name(String value);
    public void realmSet$number(Long value);
    public void realmSet$photoBase64(String value);
    public void realmSet$photoLocalLink(String value);
    public void realmSet$photoWebLink(String value);
    public void realmSet$simplicitySettings(FbLessonSimplicitySettings value);
    public void realmSet$tonality(String value);
}
