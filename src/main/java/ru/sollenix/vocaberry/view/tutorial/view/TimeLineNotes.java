/*
 * Stores timestamped notes in a concurrent queue and answers two questions: which note came last,
 * and how long the trailing run of that note has lasted. add ignores null and UNDEFINED notes.
 * lastNote returns the most recently added entry, or an UNDEFINED note at time 0 when the queue is
 * empty. lastNoteDuration measures the time span of the newest entries that share the last note
 * and are each less than 1000 ms apart.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class TimeLineNotes {
    /**
     * ConcurrentLinkedQueue gives weakly consistent iteration, so adding while another thread
     * streams the queue does not throw.
     */
    private Queue<TimelineNote> timelineNotes;

    public TimeLineNotes() {
        timelineNotes = new ConcurrentLinkedQueue<>();
    }

    public void add(final TimelineNote timelineNote) {
        if (timelineNote == null || timelineNote.getNoteSign() == null || timelineNote.getNoteSign() == NoteSign.UNDEFINED) {
            return;
        }
        timelineNotes.add(timelineNote);
    }

    public TimelineNote lastNote() {
        // "Last" means last inserted, not latest timestamp.
        return Stream.ofNullable(timelineNotes).withoutNulls().findLast()
                .orElse(new TimelineNote(NoteSign.UNDEFINED, 0L));
    }

    /**
     * The duration is the newest minus the oldest timestamp in the run. For example, A@1000,
     * A@1500, A@2200 gives 1200. With A@1000, B@1200, A@1500 the run is only A@1500, so the result
     * is 0.
     */
    public Long lastNoteDuration() {
        final List<TimelineNote> sameLastTimelineNotes = sameLastTimelineNotes();
        final Long max = Stream.ofNullable(sameLastTimelineNotes).map(TimelineNote::getTimeMillis).max(Long::compareTo).orElse(0L);
        final Long min = Stream.ofNullable(sameLastTimelineNotes).map(TimelineNote::getTimeMillis).min(Long::compareTo).orElse(0L);
        return max - min;
    }

    private List<TimelineNote> sameLastTimelineNotes() {
        final List<TimelineNote> sameLastTimelineNotes = new ArrayList<>();
        final TimelineNote last = lastNote();
        if (last == null) {
            return sameLastTimelineNotes;
        }
        // The entries are sorted newest first by timestamp, so the loop walks backward in time and
        // compares each entry with its newer neighbour.
        final List<TimelineNote> reverseNotes = Stream.ofNullable(timelineNotes).sorted(Collections.reverseOrder()).toList();
        if (reverseNotes.isEmpty()) {
            return sameLastTimelineNotes;
        }

        for (int i = 0; i < reverseNotes.size(); i++) {
            TimelineNote left;
            if (i == 0) {
                // The first entry is compared with the last-inserted note itself, which normally
                // gives a gap of 0.
                left = last;
            } else {
                left = reverseNotes.get(i - 1);
            }
            final TimelineNote right = reverseNotes.get(i);
            // The run ends at the first entry with a different note or a gap of 1000 ms or more.
            if (right.getNoteSign().equals(last.getNoteSign()) && left.differenceInMs(right) < 1000) {
                sameLastTimelineNotes.add(right);
            } else {
                break;
            }
        }

        return sameLastTimelineNotes;
    }

    public void clear() {
        timelineNotes.clear();
    }
}
