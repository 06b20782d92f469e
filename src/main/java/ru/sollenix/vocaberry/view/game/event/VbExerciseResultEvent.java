/*
 * Immutable result event carrying two long values, tone and tempo, which are set at construction
 * and returned by getters with the same names.
 */
package ru.sollenix.vocaberry.view.game.event;

public class VbExerciseResultEvent {

    private final long tone;
    private final long tempo;

    public VbExerciseResultEvent(long tone, long tempo) {
        this.tone = tone;
        this.tempo = tempo;
    }

    public long tone() {
        return tone;
    }

    public long tempo() {
        return tempo;
    }
}
