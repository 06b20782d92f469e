/*
 * Returns 12 times Logarithm.log2Round1000 of the ratio between the measured pitch and the note's
 * frequency, a semitone-scaled deviation.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.view.game.Logarithm;

public class DeviationFactor {
    public static double calculate(float pitchInHz, NoteSign noteSign) {
        return 12.0 * Logarithm.log2Round1000(pitchInHz / noteSign.getFrequencyHz());
    }
}
