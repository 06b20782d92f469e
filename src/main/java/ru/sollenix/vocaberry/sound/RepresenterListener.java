/*
 * Receives a CurrentTick whenever a source wants it shown.
 */
package ru.sollenix.vocaberry.sound;

public interface RepresenterListener {

    void show(CurrentTick currentTick);
}
