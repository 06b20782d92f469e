/*
 * Holds one mutable flag saying whether this voice track is chosen; it is false by default.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

public class VoiceTrack {
    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    private boolean isChoice = false;
}
