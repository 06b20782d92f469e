/*
 * Callback that receives a playback position in milliseconds.
 */
package ru.sollenix.vocaberry.sound;

public interface CurrentTickListener {
    void onCurrentTick(Long ms);
}
