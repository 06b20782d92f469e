/*
 * Immutable pair of a note and a timestamp. Natural ordering is by timestamp, which TimeLineNotes
 * uses to sort newest first, and differenceInMs gives the absolute gap in milliseconds.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class TimelineNote implements Comparable<TimelineNote> {
    private final NoteSign noteSign;
    private final long timeMillis;

    public TimelineNote(final NoteSign noteSign, long timeMillis) {
        this.noteSign = noteSign;
        this.timeMillis = timeMillis;
    }

    public NoteSign getNoteSign() {
        return noteSign;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public int compareTo(final TimelineNote another) {
        // Long.compareTo avoids the overflow that subtracting two long values could cause.
        return Long.valueOf(timeMillis).compareTo(another.timeMillis);
    }

    public long differenceInMs(final TimelineNote another) {
        return Math.abs(timeMillis - another.timeMillis);
    }
}
