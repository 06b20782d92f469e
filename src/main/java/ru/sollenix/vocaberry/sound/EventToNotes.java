/*
 * Turns a sorted set of MIDI events into timed notes by pairing each note start with a later end
 * marker, converting ticks to milliseconds through TickInMs. invoke returns the bare notes.
 * withText repeats the same pairing and also attaches the lyric Text event found at each note's
 * start tick, marking whether that syllable joins a neighbour into one word. Both walk the set in
 * its own iteration order and keep no state between calls.
 */
package ru.sollenix.vocaberry.sound;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.meta.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbNote;

public class EventToNotes {

    /**
     * Characters that mark a word boundary at the start or end of a lyric fragment; only
     * startsWith and endsWith are checked, never the inside of the text.
     */
    private static final List<String> SEPARATORS = Arrays.asList(" ", ".", ",", "!", "?", "\'", "{", "}", "\"", "~", ":", "/");
    private TreeSet<MidiEvent> events;
    private TickInMs tickInMs;

    public EventToNotes(TickInMs tickInMs, TreeSet<MidiEvent> events) {
        this.events = events;
        this.tickInMs = tickInMs;
    }

    public List<VbNote> invoke() {
        return eventsToNotes(events);
    }

    private List<VbNote> eventsToNotes(TreeSet<MidiEvent> events) {
        List<VbNote> vbNotes = new ArrayList<>();
        // Pending starts are matched first-in first-out. An end marker closes the oldest open
        // NoteOn whatever its note number, and the resulting note takes its pitch from the end
        // marker.
        Queue<NoteOn> notesQueue = new LinkedBlockingQueue<>();
        for (MidiEvent event : events) {
            if (event instanceof NoteOn || event instanceof NoteOff) {
                if (isEndMarkerNote(event)) {
                    NoteSign noteSign = NoteSign.fromMidiNumber(extractNoteValue(event));
                    // An end marker whose number maps to UNDEFINED is skipped without taking
                    // anything from the queue, so the pending start stays open for the next
                    // marker.
                    if (noteSign != NoteSign.UNDEFINED) {
                        NoteOn startNote = notesQueue.poll();
                        // An end marker with no pending start is ignored.
                        if (startNote != null) {
                            long startMs = msByTick(startNote.getTick());
                            long endMs = msByTick(event.getTick());
                            // e.g. a start at 1000 ms and an end at 1500 ms give a note starting
                            // at 1000 with a length of 500.
                            vbNotes.add(
                                    new VbNote(
                                            noteSign,
                                            startMs,
                                            endMs - startMs
                                    )
                            );
                        }
                    }
                } else {
                    notesQueue.offer((NoteOn) event);
                }
            }
        }
        return vbNotes;
    }

    /**
     * A NoteOn with velocity 0 counts as a note end, as in the MIDI convention; a NoteOff always
     * does.
     */
    private boolean isEndMarkerNote(MidiEvent event) {
        if (event instanceof NoteOff) {
            return true;
        } else if (event instanceof NoteOn) {
            return ((NoteOn) event).getVelocity() == 0;
        } else {
            return false;
        }
    }

    /**
     * Returns null for other event types; both callers pass only NoteOn or NoteOff here.
     */
    private Integer extractNoteValue(MidiEvent event) {
        if (event instanceof NoteOff) {
            return ((NoteOff) event).getNoteValue();
        } else if (event instanceof NoteOn) {
            return ((NoteOn) event).getNoteValue();
        } else {
            return null;
        }
    }

    public long msByTick(long tick) {
        return tickInMs.msByTick(tick);
    }

    /**
     * Uses the same pairing as eventsToNotes, so its notes match invoke's output one to one, each
     * also keeping its start tick and lyric.
     */
    public List<VbNoteWithText> withText(List<Text> texts) {
        List<VbNoteWithText> vbNotes = new ArrayList<>();
        Queue<NoteOn> notesQueue = new LinkedBlockingQueue<>();
        for (MidiEvent event : events) {
            if (event instanceof NoteOn || event instanceof NoteOff) {
                if (isEndMarkerNote(event)) {
                    NoteSign noteSign = NoteSign.fromMidiNumber(extractNoteValue(event));
                    if (noteSign != NoteSign.UNDEFINED) {
                        NoteOn startNote = notesQueue.poll();
                        if (startNote != null) {
                            long startMs = msByTick(startNote.getTick());
                            long endMs = msByTick(event.getTick());
                            vbNotes.add(
                                    new VbNoteWithText(
                                            startNote.getTick(),
                                            new VbNote(
                                                    noteSign,
                                                    startMs,
                                                    endMs - startMs
                                            ),
                                            extractTextByTick(
                                                    startNote.getTick(),
                                                    texts
                                            )
                                    )
                            );
                        }
                    }
                } else {
                    notesQueue.offer((NoteOn) event);
                }
            }
        }
        return vbNotes;
    }

    /**
     * Takes the first Text whose tick equals the note's start tick and checks the neighbours by
     * list position; underscores become spaces. A note with no matching text gets an empty VbText
     * marked as not one word.
     */
    private VbText extractTextByTick(long tick, List<Text> texts) {
        for (int i = 0; i < texts.size(); i++) {
            Text text = texts.get(i);
            if (text.getTick() == tick) {
                String leftText = getWordOrNull(i - 1, texts);
                String rightText = getWordOrNull(i + 1, texts);
                boolean isOneWord = isOneWord(text.getText(), leftText, rightText);
                return new VbText(text.getText().replaceAll("_", " "), isOneWord);
            }
        }
        return new VbText("", false);
    }

    private String getWordOrNull(int index, List<Text> texts) {
        if (index >= 0 && index < texts.size()) {
            return texts.get(index).getText();
        }
        return null;
    }

    /**
     * True when the fragment continues the previous one or runs into the next one with no
     * separator between them. A missing neighbour counts as having no separator. For "a ", "word",
     * " next" both checks fail, so the result is false. For "hel", "lo", the fragment "lo" has no
     * separator against "hel", so the result is true.
     */
    private boolean isOneWord(String text, String leftText, String rightText) {
        return !hasLeftSeparator(text) && !hasRightSeparator(leftText) || //right part of word
               !hasRightSeparator(text) && !hasLeftSeparator(rightText); //left part of word
    }

    private boolean hasRightSeparator(String text) {
        if (text == null || text.isEmpty()) return false;
        for (String separator : SEPARATORS) {
            if (text.endsWith(separator)) return true;
        }
        return false;
    }

    private boolean hasLeftSeparator(String text) {
        if (text == null || text.isEmpty()) return false;
        for (String separator : SEPARATORS) {
            if (text.startsWith(separator)) return true;
        }
        return false;
    }
}
