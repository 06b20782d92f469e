/*
 * One lyric line built from MIDI Text meta events, kept in the order they were added. The start
 * time comes from the first event's tick through tickInMs. The end time must be given by
 * setEndTimeMs or calcEndTime before hasMs or getEndTimeMs run, because both unbox it. Shown text
 * drops backslashes and slashes and turns underscores into spaces, so one event equals one stretch
 * of sung text.
 */
package ru.sollenix.vocaberry.domain.text;

import com.annimon.stream.Stream;
import com.leff.midi.event.meta.Text;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.TickInMs;

public class KarKaraokeTextRow implements TextRow {

    private final TickInMs tickInMs;
    private List<Text> textEvents;
    private Long endTimeMs;

    public KarKaraokeTextRow(TickInMs tickInMs, Text firstTextEvent) {
        this.tickInMs = tickInMs;
        this.textEvents = new ArrayList<>();
        this.textEvents.add(firstTextEvent);
    }

    public void addTextEvent(Text textEvent) {
        textEvents.add(textEvent);
    }

    public void setEndTimeMs(Long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public Long startTimeMs() {
        // The tick-to-ms value passes through Float and is cut down to a long.
        return Float.valueOf(tickInMs.msByTick(textEvents.get(0).getTick())).longValue();
    }

    public Long endTimeMs() {
        return endTimeMs;
    }

    public int endIndexOfTextOnNoteByMs(Long ms) {
        // Picks the last event whose time is at most ms, then counts the characters of events 0
        // through that one, with markers removed. Take events "\Hel" at 0 ms and "lo" at 500 ms:
        // at 600 ms the count is 5. Underscores stay in, and text() turns each one into a single
        // space, so the lengths still match.
        Text t = Stream.ofNullable(textEvents).filter(text -> tickInMs.msByTick(text.getTick()) <= ms).findLast().orElse(null);
        int ind = textEvents.indexOf(t);
        // Before the first event is reached, nothing is highlighted.
        if (ind < 0)
            return 0;
        String result = "";
        for (int i = 0; i <= ind; i++) {
            result += textEvents.get(i).getText().replaceAll("/", "").replaceAll("\\\\", "");
        }
        return result.length();
    }

    public Text firstText() {
        return textEvents.get(0);
    }

    public boolean closed() {
        return this.endTimeMs != null;
    }

    public boolean isBlockStarted() {
        // A leading backslash on the first event is what marks this row as opening a block.
        return firstText().getText().startsWith("\\");
    }

    private Text lastTextEvent() {
        return textEvents.get(textEvents.size() - 1);
    }

    /**
     * When a note starts exactly at the last event's time, the row ends at that note's inclusive
     * end. Otherwise it ends at the last event's own time.
     */
    public void calcEndTime(final List<VbNote> vbNotes) {
        VbNote vbNote = findNoteByStartTick(vbNotes, tickInMs.msByTick(lastTextEvent().getTick()));
        if (vbNote == null) {
            endTimeMs = Float.valueOf(tickInMs.msByTick(lastTextEvent().getTick())).longValue();
        } else {
            endTimeMs = vbNote.endMsInclusive();
        }
    }

    /**
     * Matches on the event delta (ticks since the previous event), not on the absolute tick. It
     * returns the raw text with markers, or "" if there is no match.
     */
    public String getPartCurrentWord(long deltaTime) {
        for (Text text : textEvents) {
            if (text.getDelta() == deltaTime) {
                return text.getText();
            }
        }
        return "";
    }

    private VbNote findNoteByStartTick(final List<VbNote> vbNotes, final long startTime) {
        return Stream.ofNullable(vbNotes).filter(vbNote -> vbNote.startMs().equals(startTime)).findFirst().orElse(null);
    }

    @Override
    public String getLineText(Long ms) {
        // The start-time check is the same for every event, so before the row starts the stream is
        // empty and get() throws.
        return Stream.ofNullable(textEvents).filter(text -> ms >= startTimeMs() && tickInMs.msByTick(text.getTick()) <= ms).map(text -> text.getText().replaceAll("\\\\", "").replaceAll("/", "").replaceAll("_", " "))
                .reduce((sum, next) -> sum + next).get();
    }

    public boolean moreThanAndLastIsWord(Long maxLenghtInRow){
        return false;
    }

    @Override
    public String text() {
        return Stream.ofNullable(textEvents).map(text -> text.getText().replaceAll("\\\\", "").replaceAll("/", "").replaceAll("_", " "))
                .reduce((sum, next) -> sum + next).get();
    }

    @Override
    public boolean hasMs(Long ms) {
        // Needs endTimeMs to be set; a row that is not closed fails when it is unboxed.
        return ms >= startTimeMs() && ms < endTimeMs();
    }

    @Override
    public long getStartTimeMs() {
        return startTimeMs();
    }

    @Override
    public long getEndTimeMs() {
        return endTimeMs;
    }
}
