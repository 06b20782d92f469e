/*
 * Realm record of the stored accuracy for one exercise, keyed by its GUID. It is also
 * Serializable, so it can be passed along as a whole object.
 */
package ru.sollenix.vocaberry.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class VbExerciseUserData extends RealmObject implements Serializable {

    @PrimaryKey
    private String exerciseGuid;
    private VbUserExerciseAccuracy accuracy;

    public VbExerciseUserData(String exerciseGuid) {
        this.exerciseGuid = exerciseGuid;
    }

    public VbExerciseUserData(String exerciseGuid, VbUserExerciseAccuracy accuracy) {
        this.exerciseGuid = exerciseGuid;
        this.accuracy = accuracy;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public VbExerciseUserData() {
    }

    public VbUserExerciseAccuracy getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(VbUserExerciseAccuracy vbAccuracy) {
        this.accuracy = vbAccuracy;
    }

    public String getExerciseGuid() {
        return exerciseGuid;
    }

}
