/*
 * Callback that receives an EngineState value.
 */
package ru.sollenix.vocaberry.sound;

public interface EngineStateChangeListener {
    void onStateChanged(EngineState engineState);
}
