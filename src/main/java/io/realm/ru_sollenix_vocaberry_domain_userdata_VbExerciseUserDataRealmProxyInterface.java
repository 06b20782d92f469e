/*
 * Declares get and set accessors for a String exerciseGuid and one linked VbUserExerciseAccuracy
 * object.
 */
package io.realm;

import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseAccuracy;

public interface ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface {
    public VbUserExerciseAccuracy realmGet$accuracy();
    public String realmGet$exerciseGuid();
    public void realmSet$accuracy(VbUserExerciseAccuracy value);
    public void realmSet$exerciseGuid(String value);
}
