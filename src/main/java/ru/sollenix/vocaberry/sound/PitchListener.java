/*
 * Receives a detected Pitch each time a pitch source reports one.
 */
package ru.sollenix.vocaberry.sound;

public interface PitchListener {
    void change(Pitch pitch);
}
