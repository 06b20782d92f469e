/*
 * Maps a time window onto the screen: about a third of visibleMs lies behind the current time and
 * two thirds ahead. The isVisible checks test whether a note, chord, word, linking line or breath
 * marker overlaps that window, and pixelsInMs gives the horizontal scale.
 */
package ru.sollenix.vocaberry.sound;

import lombok.Getter;
import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.view.game.drawable.LineForBoundNotes;
import ru.sollenix.vocaberry.view.game.drawable.WordRectangle;

@Getter
public class VisibleScreen {

    private final Long visibleMs;
    private final TickInMs tickInMs;

    public VisibleScreen(Long visibleMs, TickInMs tickInMs) {
        this.visibleMs = visibleMs;
        this.tickInMs = tickInMs;
    }

    public Long leftMs(Long currentMs) {
        // Worked out in float and then truncated. E.g. with visibleMs 6000 and current time 10000,
        // the left edge is 8002 and the right edge is 14002. Past about 16.7 million ms, float
        // loses whole-millisecond precision.
        return (long) (currentMs - (visibleMs * 0.333f));
    }

    public Long rightMs(Long currentMs) {
        return (long) (currentMs + (visibleMs * 0.667f));
    }

    public boolean isVisible(Long currentMs, VbNote vbNote) {
        // An item counts as visible when it ends at or after the left edge and starts at or before
        // the right edge, so an item only partly on screen still counts.
        return vbNote.endMsInclusive() >= leftMs(currentMs) && vbNote.startMs() <= rightMs(currentMs);
    }

    /**
     * The same overlap test for chords; the values named as ticks are used as ms.
     */
    public boolean isVisible(Long currentTick, VbChord vbChord) {
        return vbChord.endTickInclusive() >= leftMs(currentTick) && vbChord.startMs() <= rightMs(currentTick);
    }

    public boolean isVisible(Long currentTick, WordRectangle wordRectangle) {
        return isVisible(currentTick, wordRectangle.vbNote());
    }

    public boolean isVisible(Long currentMs, LineForBoundNotes lineForBoundNotes) {
        // The linking line counts if either of its two notes is visible.
        return isVisible(currentMs, lineForBoundNotes.getFirstNote()) ||
            isVisible(currentMs, lineForBoundNotes.getSecondNote());
    }

    public boolean isVisible(Long currentMs, VbBreathIndicator indicator){
        return indicator.endMsInclusive() >= leftMs(currentMs) &&
            indicator.startMs() <= rightMs(currentMs);
    }

    public float pixelsInMs(int viewpositionWidth) {
        // E.g. a 1200-pixel view showing 6000 ms gives 0.2 pixels per ms.
        return viewpositionWidth / (float) visibleMs;
    }

    public boolean isVisibleInLeftSide(Long currentMs, VbNote vbNote) {
        // The right bound is the current time rather than the right edge, so only notes that have
        // already started by now count.
        return vbNote.endMsInclusive() >= leftMs(currentMs) && vbNote.startMs() <= currentMs;
    }

    public boolean isVisibleInLeftSide(Long currentMs, WordRectangle wordRectangle) {
        return isVisibleInLeftSide(currentMs, wordRectangle.vbNote());
    }
}
