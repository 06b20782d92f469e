/*
 * Rewrites the note events of a MIDI file into a warm-up slide over a note range. The first track
 * that contains a NoteOn is emptied of notes and refilled with notes that copy length, channel and
 * velocity from two sample notes of the vocal list. Each new note is placed after the last event
 * already in the track, so notes appear in exactly the order of the calls.
 */
package ru.sollenix.vocaberry.sound;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;

import java.util.TreeSet;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class SlideWarmUp {
    private final VbMidiFile midiFile;
    private static final int NO_GAP = 0;
    private static final int MIDDLE_GAP = 1;
    private static final int FIRST_GAP = 4;

    public SlideWarmUp(VbMidiFile midiFile) {
        this.midiFile = midiFile;
    }

    /**
     * Pattern: the low note after a four-length pause, the inner notes rising, then the high note
     * twice (the second after a one-length pause), the inner notes falling, the low note twice,
     * rising again, the high note twice, falling, and a final low note. The range ends use the
     * first sample note; the inner steps use the second. Both sample notes are taken before the
     * notes are removed.
     */
    public void generateByTwoFirstNotes(NoteRange noteRange) {

        MidiTrack track = firstTrackWithNotes(midiFile.getMidiFormat());
        Pair<ChannelEvent, ChannelEvent> exampleNote = midiFile.firstNoteFromVocalList();
        Pair<ChannelEvent, ChannelEvent> secondExampleNote = midiFile.secondNoteFromVocalList();
        removeAllNotes(track);

        createNoteWithGapBefore(track, exampleNote, noteRange.low(), FIRST_GAP);
        // plus(1) and plus(-1) leave out the range ends, which the surrounding calls write.
        createStairsOfNoteFromLowToHigh(track, secondExampleNote, noteRange.low().plus(1), noteRange.high().plus(-1));

        createNoteWithGapBefore(track, exampleNote, noteRange.high(), NO_GAP);
        createNoteWithGapBefore(track, exampleNote, noteRange.high(), MIDDLE_GAP);
        createStairsOfNoteFromHighToLow(track, secondExampleNote, noteRange.low().plus(1), noteRange.high().plus(-1));

        createNoteWithGapBefore(track, exampleNote, noteRange.low(), NO_GAP);
        createNoteWithGapBefore(track, exampleNote, noteRange.low(), MIDDLE_GAP);
        createStairsOfNoteFromLowToHigh(track, secondExampleNote, noteRange.low().plus(1), noteRange.high().plus(-1));

        createNoteWithGapBefore(track, exampleNote, noteRange.high(), NO_GAP);
        createNoteWithGapBefore(track, exampleNote, noteRange.high(), MIDDLE_GAP);
        createStairsOfNoteFromHighToLow(track, secondExampleNote, noteRange.low().plus(1), noteRange.high().plus(-1));
        createNoteWithGapBefore(track, exampleNote, noteRange.low(), NO_GAP);
    }

    private void createStairsOfNoteFromHighToLow(MidiTrack track, Pair<ChannelEvent, ChannelEvent> exampleNote, NoteSign low, NoteSign high) {
        // Sorted by MIDI number, highest first, so the stair descends whatever order notesInRange
        // returns.
        Stream.ofNullable(NoteSign.notesInRange(low, high))
                .sorted((o1, o2) -> o2.getMidi().compareTo(o1.getMidi())) //сделать реверсный компаратор
                .forEach(note -> createNoteWithGapBefore(track, exampleNote, note, NO_GAP));
    }

    private void createStairsOfNoteFromLowToHigh(MidiTrack track, Pair<ChannelEvent, ChannelEvent> exampleNote, NoteSign low, NoteSign high) {
        // Not sorted, so the rising order relies on the order notesInRange returns.
        Stream.ofNullable(NoteSign.notesInRange(low, high))
                .forEach(note ->
                        createNoteWithGapBefore(track, exampleNote, note, NO_GAP));
    }

    private void createNoteWithGapBefore(MidiTrack midiTrack, Pair<ChannelEvent, ChannelEvent> exampleNote, NoteSign note, int gapInExampleLengthBeforeNote) {

        // The track's events are a sorted set, so last() has the latest tick, and the gap is
        // counted in sample-note lengths. Example: last event at 960, a sample note 480 ticks long
        // and a gap of 4 put the NoteOn at 960 + 480 * 4 = 2880 and the NoteOff at 3360.
        long lastTick = midiTrack.getEvents().last().getTick();
        long exampleLength = exampleNote.second.getTick() - exampleNote.first.getTick();
        long startTick = lastTick + exampleLength * gapInExampleLengthBeforeNote;
        int velocity1 = getVelocity(exampleNote.first);
        midiTrack.insertEvent(new NoteOn(startTick, exampleNote.first.getChannel(), note.getMidi(), velocity1));
        int velocity2 = getVelocity(exampleNote.second);
        midiTrack.insertEvent(new NoteOff(startTick + exampleLength, exampleNote.second.getChannel(), note.getMidi(), velocity2));
    }

    /**
     * Any ChannelEvent other than NoteOn is cast to NoteOff, so each sample pair must consist of
     * NoteOn or NoteOff events.
     */
    private int getVelocity(ChannelEvent noteOn) {
        if (noteOn instanceof NoteOn) {
            return ((NoteOn) noteOn).getVelocity();
        } else {
            return ((NoteOff) noteOn).getVelocity();
        }
    }

    private void removeAllNotes(MidiTrack midiTrack) {
        Stream.ofNullable(Stream.ofNullable(midiTrack.getEvents()).toList()) //обход ConcurrentModificationException через копию списка событий
                .filter(event -> event instanceof NoteOn || event instanceof  NoteOff)
                .forEach(midiTrack::removeEvent);
    }

    /**
     * findFirst().get() throws when no track has a NoteOn, so the file must contain at least one
     * note.
     */
    private MidiTrack firstTrackWithNotes(MidiFile midiFile) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(track -> hasNotes(track.getEvents()))
                .findFirst().get();
    }

    /**
     * Only NoteOn counts; a track holding nothing but NoteOff events is skipped.
     */
    private boolean hasNotes(TreeSet<MidiEvent> midiEvents) {
        return Stream.ofNullable(midiEvents)
                .anyMatch(trackEvent -> trackEvent instanceof NoteOn);
    }
}
