/*
 * Keeps the most recent notes, up to numberOfNotes of them, and reports whether they are all the
 * same note.
 */
package ru.sollenix.vocaberry.sound;

import com.annimon.stream.Stream;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class LastNotes {

    private final Long numberOfNotes;
    private BlockingQueue<NoteSign> notes;

    public LastNotes(Long numberOfNotes) {
        this.numberOfNotes = numberOfNotes;
        this.notes = new ArrayBlockingQueue<>(numberOfNotes.intValue());
    }

    /**
     * When full, the oldest note is dropped to make room: a capacity-3 queue holding A, B, C
     * becomes B, C, D after adding D.
     */
    public void add(NoteSign noteSign) {
        if(!notes.offer(noteSign)) {
            notes.poll();
            notes.offer(noteSign);
        }
    }

    /**
     * An empty queue has no distinct notes, so it returns false.
     */
    public boolean allSame() {
        return Stream.ofNullable(notes).distinct().count() == 1;
    }
}
