/*
 * Declares get and set accessors for a course: String name and info, a RealmList of FbLesson, a
 * linked RealmVbUserData and a version.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.firebase.FbLesson;
import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;

public interface ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface {
    public String realmGet$courseName();
    public String realmGet$info();
    public RealmList<FbLesson> realmGet$lessons();
    public RealmVbUserData realmGet$userData();
    /**
     * Boxed Integer, so version can be null, and unboxing it to int without a check throws.
     */
    public Integer realmGet$version();
    public void realmSet$courseName(String value);
    public void realmSet$info(String value);
    public void realmSet$lessons(RealmList<FbLesson> value);
    public void realmSet$userData(RealmVbUserData value);
    public void realmSet$version(Integer value);
}
