/*
 * Holds a fixed set of voice-trail dots in a ConcurrentLinkedQueue. Each grid note gets five dots,
 * at columns 0 to 4, with peak radii from 8 down to 2.4.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import com.annimon.stream.Stream;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class VoiceDots {

    private final Queue<VoiceDot> voiceDots;

    public VoiceDots(NoteGrid noteGrid) {
        this.voiceDots = createDots(noteGrid);
    }

    private Queue<VoiceDot> createDots(NoteGrid noteGrid) {
        Queue<VoiceDot> dots = new ConcurrentLinkedQueue<>();
        for (NoteSign note : noteGrid.notesInRange()) {
            dots.add(new VoiceDot(note, noteGrid, 0, 8f));
            dots.add(new VoiceDot(note, noteGrid, 1, 6.4f));
            dots.add(new VoiceDot(note, noteGrid, 2, 4.8f));
            dots.add(new VoiceDot(note, noteGrid, 3, 3.2f));
            dots.add(new VoiceDot(note, noteGrid, 4, 2.4f));
        }

        return dots;
    }

    public Queue<VoiceDot> dots() {
        return voiceDots;
    }

    /**
     * Refills every dot of the note at once, so they restart together and the smaller ones
     * disappear first.
     */
    public void addVoice(NoteSign noteSign) {
        Stream.ofNullable(voiceDots)
                .filter(v -> v.equalNote(noteSign))
                .forEach(VoiceDot::fullRefill);
    }

    /**
     * False for any note outside the grid's range, because dots exist only for those notes.
     */
    public boolean containsNote(NoteSign noteSign) {
        return Stream.ofNullable(voiceDots).anyMatch(v -> v.equalNote(noteSign));
    }
}
