/*
 * Immutable event that carries a message when an exercise finishes, read through getMessage.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class FinishExerciseEvent {

    private final String message;

    public FinishExerciseEvent(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
