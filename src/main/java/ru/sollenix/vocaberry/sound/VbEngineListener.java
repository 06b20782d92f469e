/*
 * Callbacks an engine uses to push the current tick for display and to hand over the exercise
 * result on finish or pause.
 */
package ru.sollenix.vocaberry.sound;

public interface VbEngineListener {

    void onShow(CurrentTick vbMidiToDisplay);

    void onFinish(VbExerciseResult vbEngineResult);

    void onPause(VbExerciseResult vbEngineResult);
}
