/*
 * Event asking to start the exercise with the given GUID, exposed through getExerciseGuid.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class StartExerciseEvent {
    private String excerciseGuid;

    public StartExerciseEvent(String excerciseGuid){
        this.excerciseGuid = excerciseGuid;
    }

    public String getExerciseGuid() {
        return excerciseGuid;
    }
}
