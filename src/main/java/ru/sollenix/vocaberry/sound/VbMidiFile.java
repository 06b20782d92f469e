/*
 * Wraps a parsed MIDI song and derives from it what the vocal exercises use: vocal note lists,
 * chord and breath markers, lyric syllables, durations and vocal volume. It also edits the song in
 * place: transposition, tempo change, appended transposed repeats and reassignment of the vocal
 * track. Two MidiFile objects are held: initMidiFile as parsed and midiFile, the working copy that
 * every query and edit uses; reset rebuilds the working copy from the first by writing it to a
 * temp file and parsing it back. Tracks are found by their TrackName events: "main" for the vocal
 * line, with "second", "words", "breath" and "chords" as side tracks, and channel 0 or 1 as the
 * vocal fallback. tickInMs turns ticks into milliseconds from the tempo events and is rebuilt in
 * the constructor, reset and changeTempo, while toneDifferenceFromOriginTone,
 * vocalOctaveFromOrigin and diffFromOriginTempoPercent record the edits made since the last reset.
 */
package ru.sollenix.vocaberry.sound;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;
import com.leff.midi.event.meta.Tempo;
import com.leff.midi.event.meta.Text;
import com.leff.midi.event.meta.TrackName;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import org.jasypt.contrib.org.apache.commons.codec_1_3.binary.Base64;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonika;
import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.utils.RawResourceUtils;

public class VbMidiFile {
    /**
     * Channel index 9 is the General MIDI percussion channel (channel 10 when counted from 1);
     * isDrums treats a track whose channel events all use it as drums.
     */
    public static final int DRUM_INSTRUMENT_CHANNEL = 9;
    /**
     * Zero-based program number from which a ProgramChange marks a track as drums in isDrums; in
     * General MIDI, programs from 112 onward are the percussive and sound-effect groups.
     */
    public static final int DRUM_INSTRUMENT_CODE_START_INDEX = 112;
    /**
     * Working copy read by every query; in-place edits change it, and transponateExceptDrums and
     * reset replace it with a new object.
     */
    private MidiFile midiFile;
    /**
     * Source for reset. With useCache it is a separate object from midiFile; without it both
     * fields point to the same object, so in-place edits change it too.
     */
    private final MidiFile initMidiFile;
    /**
     * Semitones between the current key and the parsed key. Transposition methods add to it, reset
     * sets it to 0, and chords shifts chord names by it.
     */
    private Integer toneDifferenceFromOriginTone = 0;
    /**
     * Tempo factor applied relative to the parsed tempos, with 1 meaning unchanged. changeTempo
     * divides by it so that each call scales from the original instead of compounding.
     */
    private float diffFromOriginTempoPercent;
    /**
     * Last factor passed to changeTempo, returned by getTemp; reset does not clear it.
     */
    private float temp = 0;
    /**
     * Tick-to-millisecond converter built from the resolution, the length and the tempo events; it
     * must be rebuilt whenever tempo events change.
     */
    private TickInMs tickInMs;
    /**
     * Space-separated chord names, one per chord block in the chords track. Only the constructor
     * that takes chord text sets it.
     */
    private String chordText;
    /**
     * Octave offset of the vocal track set by transponateOnlyVocalWithOctave.
     */
    private int vocalOctaveFromOrigin = 0;

    /**
     * Goes through the cache path, so LibApp.context() must already be available.
     */
    public VbMidiFile(InputStream fileInStream) {
        this(fileInStream, true);
    }

    public VbMidiFile(InputStream inputStream, boolean useCache) {
        try {
            initMidiFile = new MidiFile(inputStream);
            if (useCache) {
                // With useCache the parsed file is written to a temp file in the app cache
                // directory and parsed again. midiFile then holds its own event objects, and
                // in-place edits leave initMidiFile as parsed.
                File tempFile = File.createTempFile("temp", "mid", LibApp.context().getCacheDir());
                new MidiToFile(initMidiFile).writeToFile(tempFile);
                try (FileInputStream tempInput = new FileInputStream(tempFile)) {
                    midiFile = new MidiFile(tempInput);
                }
                tempFile.delete();
            } else {
                // Without the cache both fields share one object, so reset re-reads a file that
                // already carries every edit made so far.
                midiFile = initMidiFile;
            }

            Log.d("ContentValues", "VbMidiFile: " + midiFile.getType() + " " + midiFile.getLengthInTicks() + " " + midiFile.getResolution());
            // Timing is taken from the working copy's tempo events.
            tickInMs = new TickInMs(midiFile.getResolution(), midiFile.getLengthInTicks(), getAllTempos(midiFile));
            toneDifferenceFromOriginTone = 0;
            diffFromOriginTempoPercent = 1;
        } catch (Exception e) {
            Log.d("ContentValues", "VbMidiFile: " + e.getMessage());
            // Any parse or IO failure reaches callers as a RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Загружает файл из ресурсов res\raw\
     *
     * @param localNameWithoutFormat{String} имя ресурса без расширения
     */
    public VbMidiFile(String localNameWithoutFormat, Context context) {
        this(RawResourceUtils.openRawResourceByName(localNameWithoutFormat, context));
    }

    public VbMidiFile(String base64FileWithOctet, boolean useCache) {
        // Strips a data URI header, decodes the Base64 text into bytes and parses them like any
        // stream.
        this(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64FileWithOctet).getBytes())), useCache);
    }

    public VbMidiFile(String base64FileWithOctet) {
        this(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64FileWithOctet).getBytes())), true);
    }

    /**
     * Removes one of four known data URI headers when the string starts with it; any other input
     * comes back unchanged. For example, "data:audio/midi;base64,AAAA" becomes "AAAA". The checks
     * run one after another on the already stripped string.
     */
    private static String cutStartTrashData(String base64FileWithOctet) {
        String str = base64FileWithOctet;
        if (str.startsWith("data:application/octet-stream;base64,")) {
            str = str.replace("data:application/octet-stream;base64,", "");
        }
        if (str.startsWith("data:audio/mid;base64,")) {
            str = str.replace("data:audio/mid;base64,", "");
        }
        if (str.startsWith("data:audio/midi;base64,")) {
            str = str.replace("data:audio/midi;base64,", "");
        }
        if (str.startsWith("data:;base64,")) {
            str = str.replace("data:;base64,", "");
        }
        return str;
    }

    public VbMidiFile(String base64FileWithOctet, String chordText) {
        // Parses through the cache path first; the chord text is stored only after parsing
        // succeeds.
        this(base64FileWithOctet);
        this.chordText = chordText;
    }

    /**
     * Walks the chords track in event order and gives each chord block, found as a new NoteOff
     * tick, the next name from chordText. A block starts at the latest NoteOn and ends at that
     * NoteOff. Equal consecutive names merge into one chord, and blocks left after the names run
     * out become NONE chords.
     */
    public List<VbChord> chords(String chordText) {
        List<VbChord> chords = new ArrayList<>();
        // The track is looked up by name, ignoring case; when several tracks carry the name, the
        // one with the most events wins.
        TreeSet<MidiEvent> events = getTrackByNameOrNull("chords").getEvents();
        // Splits on runs of spaces, so "C  G Am" gives three names, used in order.
        String[] strChords = chordText.trim().split(" +");
        NoteOff lastNoteOff = null;
        NoteOn lastNoteOn = null;
        int i = 0;
        for (MidiEvent event : events) {
            if (event instanceof NoteOff) {
                NoteOff noteOff = (NoteOff) event;
                // NoteOffs that share a tick end one chord together, so only the first of them
                // takes a name.
                if (lastNoteOff == null || lastNoteOff.getTick() != noteOff.getTick()) {
                    if (strChords.length > i) {
                        // Chord names describe the original key, so each sign is shifted by the
                        // current transposition.
                        VbChordSign chord = VbChordSign.fromString(strChords[i]).plusSemitones(toneDifferenceFromOriginTone);
                        if (chords.isEmpty()) {
                            // Duration is the tick span from the latest NoteOn to this NoteOff
                            // converted to ms; the start is that NoteOn's time.
                            chords.add(new VbChord(chord, tickInMs.msByTick(noteOff.getTick() - lastNoteOn.getTick()), tickInMs.msByTick(lastNoteOn.getTick())));
                        } else if (!chords.get(chords.size() - 1).sign().equals(chord)) {//не дублируем
                            // A repeated name adds nothing. When a different name arrives, the
                            // previous chord is replaced by a copy that lasts up to this chord's
                            // start, which covers merged repeats and gaps. Example: names "C C G"
                            // on blocks starting at 0, 1000 and 2000 ms give C from 0 lasting 2000
                            // ms, then G from 2000 ms.
                            VbChord lastChord = chords.get(chords.size() - 1);
                            chords.remove(lastChord);
                            chords.add(lastChord.withDuration(tickInMs.msByTick(lastNoteOn.getTick()) - lastChord.startMs()));
                            chords.add(new VbChord(chord, tickInMs.msByTick(noteOff.getTick() - lastNoteOn.getTick()), tickInMs.msByTick(lastNoteOn.getTick())));
                        }
                    } else {
                        //хвост - пусто
                        chords.add(new VbChord(new VbChordSign(Tonika.NONE, ChordMode.UNDEFINED), tickInMs.msByTick(noteOff.getTick() - lastNoteOn.getTick()), tickInMs.msByTick(lastNoteOn.getTick())));


                    }
                    // The index moves once per block, repeats and unnamed tail blocks included, so
                    // names stay aligned with blocks. Tail entries are added without merging.
                    i++;
                }
                // Remembers the tick so that further NoteOffs of the same chord are skipped.
                lastNoteOff = noteOff;
            } else if (event instanceof NoteOn) {
                /*если было две ноты подряд, то первая удаляется и фактически не count-ится*/
                lastNoteOn = (NoteOn) event;
            }

        }
        return chords;
    }

    /**
     * Читаем из мидитрека паузы для выдоха и находим ноту к которой аккомпанировать
     */
    public List<VbBreathIndicator> breathIndicatorsFromBreathTrack(List<VbNote> vocalNoteList) {
        // Each breath note, a NoteOn followed by its end marker, becomes an indicator. It starts
        // at the NoteOn, lasts until the marker and is tied to the first vocal note starting at or
        // after the breath.
        List<VbBreathIndicator> breathIndicators = new ArrayList<>();
        MidiTrack breathTrack = getTrackByNameOrNull("breath");
        if (breathTrack == null) {
            // An empty list, not null, so that breathIndicators falls back to lyric markers.
            return breathIndicators;
        }
        TreeSet<MidiEvent> events = breathTrack.getEvents();
        NoteOn startNoteOn = null;
        for (MidiEvent event : events) {
            // An end marker is a NoteOff or a NoteOn with velocity 0; the start is the latest
            // NoteOn seen.
            if (isEndMarkerNote(event)) {
                VbNote better = findNearestNote(vocalNoteList, msByTick(startNoteOn.getTick()));
                // When no vocal note follows, findNearestNote returns an UNDEFINED placeholder and
                // the breath is dropped.
                if (better.sign() != NoteSign.UNDEFINED) {
                    // Breaths come in time order, so those tied to the same vocal note are
                    // adjacent; the earlier one is removed and the later one kept.
                    if (!breathIndicators.isEmpty() && breathIndicators.get(breathIndicators.size() - 1).getNearestNote().startMs().equals(better.startMs())) {
                        breathIndicators.remove(breathIndicators.size() - 1);
                    }
                    breathIndicators.add(new VbBreathIndicator(msByTick(startNoteOn.getTick()), msByTick(event.getTick() - startNoteOn.getTick()), better));
                }
            } else if (event instanceof NoteOn) {
                startNoteOn = (NoteOn) event;
            }
        }
        return breathIndicators;
    }

    public List<VbBreathIndicator> breathIndicators(List<VbNote> vocalNoteList) {
        // The breath track is preferred. Only when it gives no indicators are "[breath]" or "[~]"
        // lyric markers used, and with no words track either the result is null.
        List<VbBreathIndicator> indicators = breathIndicatorsFromBreathTrack(vocalNoteList);
        if (indicators.isEmpty()) {
            indicators = breathIndicatorsFromWords(vocalNoteList);
        }
        return indicators;
    }

    /**
     * Turns Text events in the words track that contain "[breath]" or "[~]", matched ignoring
     * case, into indicators at the text's time, each tied to the next vocal note at or after it.
     */
    public List<VbBreathIndicator> breathIndicatorsFromWords(List<VbNote> vocalNoteList) {
        List<VbBreathIndicator> breathIndicators = new ArrayList<>();
        MidiTrack textTrack = getTrackByNameOrNull("words");
        if (textTrack == null) {
            // A missing words track gives null here, unlike the empty list from the breath-track
            // variant.
            return null;
        }
        List<Text> texts = Stream.ofNullable(textTrack.getEvents()).filter(midiEvent -> midiEvent instanceof Text).map(midiEvent -> (Text) midiEvent).filter(text -> text.getText().toLowerCase().contains("[breath]") || text.getText().toLowerCase().contains("[~]")).toList();
        for (Text text : texts) {
            VbNote better = findNearestNote(vocalNoteList, msByTick(text.getTick()));
            if (better.sign() != NoteSign.UNDEFINED) {
                if (!breathIndicators.isEmpty() && breathIndicators.get(breathIndicators.size() - 1).getNearestNote().startMs().equals(better.startMs())) {
                    breathIndicators.remove(breathIndicators.size() - 1);
                }
                // The duration is the text's tick minus itself, so these indicators have zero
                // length.
                breathIndicators.add(new VbBreathIndicator(msByTick(text.getTick()), msByTick(text.getTick() - text.getTick()), better));
            }
        }

        return breathIndicators;
    }

    /**
     * Takes the first note in list order whose start is at or after the event, a note starting
     * exactly at the event included; this is the nearest note only when the list is in start
     * order. Example: notes at 500 and 900 ms and an event at 600 ms give the 900 ms note.
     */
    private VbNote findNearestNote(List<VbNote> vbNoteStream, long eventStartMs) {
        return Stream.ofNullable(vbNoteStream).filter(vbNote -> eventStartMs <= vbNote.startMs()).findFirst().orElse(new VbNote(NoteSign.UNDEFINED, 0L, 0L));/*пустой если не нашли*/
    }

    public List<VbChord> chords() {
        if (chordText == null || chordText.isEmpty()) {
            // Null, not an empty list, when no chord text was given.
            return null;
        }
        return chords(chordText);
    }

    /**
     * Among tracks with a TrackName equal to the argument, ignoring case, returns the one with the
     * most events. Otherwise it returns the first track with a NoteOn on channel 0 or 1, or null.
     * The fallback scan runs on every call because orElse evaluates its argument eagerly.
     */
    public MidiTrack getTrackByNameElseZeroOrFirstChannelTrack(String firstTryNameForVocalSing) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(track -> Stream.ofNullable(track.getEvents())
                        .filter(event -> event instanceof TrackName)
                        .anyMatch(event -> ((TrackName) event).getTrackName().toLowerCase().equals(firstTryNameForVocalSing.toLowerCase())))
                .max((t1, t2) -> Integer.compare(t1.getEventCount(), t2.getEventCount()))
                .orElse(getEventsByChannel(0, 1));
    }

    /**
     * Static twin of the lookup above for a given MidiFile, usable without a VbMidiFile.
     */
    public static MidiTrack getTrackByNameElseZeroOrFirstChannelTrack(String firstTryNameForVocalSing, MidiFile midiFile) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(track -> Stream.ofNullable(track.getEvents())
                        .filter(event -> event instanceof TrackName)
                        .anyMatch(event -> ((TrackName) event).getTrackName().toLowerCase().equals(firstTryNameForVocalSing.toLowerCase())))
                .max((t1, t2) -> Integer.compare(t1.getEventCount(), t2.getEventCount()))
                .orElse(getEventsByChannel(midiFile, 0, 1));
    }

    /**
     * Same name rule without the channel fallback, so callers must handle null.
     */
    private MidiTrack getTrackByNameOrNull(String nameTrack) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(track -> Stream.ofNullable(track.getEvents())
                        .filter(event -> event instanceof TrackName)
                        .anyMatch(event -> ((TrackName) event).getTrackName().toLowerCase().equals(nameTrack.toLowerCase())))
                .max((t1, t2) -> Integer.compare(t1.getEventCount(), t2.getEventCount()))
                .orElse(null);
    }

    /**
     * First TrackName of the track, or null when there is none. isDrums and isNameSecond read only
     * this first name.
     */
    private String getTrackName(MidiTrack track) {
        return Stream.ofNullable(track.getEvents())
                .filter(event -> event instanceof TrackName)
                .map(event -> ((TrackName) event).getTrackName())
                .findFirst()
                .orElse(null);
    }


    public List<VbNote> vocalNoteList() {
        // Read again on each call, so the list reflects the current transposition and tempo.
        MidiTrack midiTrack = getTrackByNameElseZeroOrFirstChannelTrack("main");
        TreeSet<MidiEvent> events = midiTrack.getEvents();
        return new EventToNotes(tickInMs, events).invoke();

    }

    public List<VbNote> secondNoteList() {
        MidiTrack secondTrack = getTrackByNameOrNull("second");
        if (secondTrack != null) {
            TreeSet<MidiEvent> events = secondTrack.getEvents();
            return new EventToNotes(tickInMs, events).invoke();
        } else {
            // An empty list, not null, when there is no "second" track.
            return new ArrayList<>();
        }
    }

    public List<Integer> equalizerProgress(Integer partCount) {
        List<VbNote> vocalNoteList = vocalNoteList();
        Long songDuration = durationMs();
        // The song length passed on is in ms and follows the current tempo.
        return new EqualizerProgress(vocalNoteList, partCount, songDuration).percentageList();

    }

    private Integer extractNoteValue(MidiEvent event) {
        if (event instanceof NoteOff) {
            return ((NoteOff) event).getNoteValue();
        } else if (event instanceof NoteOn) {
            return ((NoteOn) event).getNoteValue();
        }
        // Null for any event other than NoteOn or NoteOff.
        return null;
    }

    private boolean isEndMarkerNote(MidiEvent midiEvent) {
        if (midiEvent instanceof NoteOff) {
            return true;
        } else if (midiEvent instanceof NoteOn) {
            // MIDI allows a NoteOn with velocity 0 to end a note, so it counts as an end alongside
            // NoteOff.
            return ((NoteOn) midiEvent).getVelocity() == 0;
        }
        return false;
    }

    /**
     * Конвертируем тики мелодии во время (миллисекунды)
     *
     * @param tick
     * @return ms
     */
    public long msByTick(long tick) {
        // Uses the current tickInMs, so the result follows the last changeTempo or reset.
        return tickInMs.msByTick(tick);
    }

    public TickInMs tickInMs() {
        return tickInMs;

    }

    /**
     * ремарка: В миди сам собой понимаемый 1й канал под значением 0, 2й значением - 1
     *
     * @param channelNumber1 канала
     * @param channelNumber2 канала
     * @return MidiTrack with notes by one channel
     */
    public MidiTrack getEventsByChannel(Integer channelNumber1, Integer channelNumber2) {
        // Returns the whole of the first track in file order that has any NoteOn on either
        // channel, events on other channels included, or null when none does.
        for (MidiTrack currentTrack : midiFile.getTracks()) {
            if (Stream.ofNullable(currentTrack.getEvents()).anyMatch(event -> ((event instanceof NoteOn && (((NoteOn) event).getChannel() == channelNumber1 || ((NoteOn) event).getChannel() == channelNumber2))))) {
                return currentTrack;
            }
        }
        return null;
    }

    public static MidiTrack getEventsByChannel(MidiFile midiFile, Integer channelNumber1, Integer channelNumber2) {
        for (MidiTrack currentTrack : midiFile.getTracks()) {
            // Static twin of the channel lookup for a given MidiFile.
            if (Stream.ofNullable(currentTrack.getEvents()).anyMatch(event -> ((event instanceof NoteOn && (((NoteOn) event).getChannel() == channelNumber1 || ((NoteOn) event).getChannel() == channelNumber2))))) {
                return currentTrack;
            }
        }
        return null;
    }

    public MidiFile getMidiFormat() {
        // Returns the working copy itself, so changes made through it affect this object.
        return midiFile;
    }

    public VbMidiFile fitToVocalRangeExceptInstruments(VbVocalRange vbVocalRange) {
        List<VbNote> vbNoteList = vocalNoteList();
        // Notes without a MIDI number are skipped; get() throws NoSuchElementException when no
        // vocal note has one.
        Integer minNote = Stream.ofNullable(vbNoteList).flatMap(note -> Stream.ofNullable(note.sign().getMidi())).min(Integer::compareTo).get();
        Integer maxNote = Stream.ofNullable(vbNoteList).flatMap(note -> Stream.ofNullable(note.sign().getMidi())).max(Integer::compareTo).get();
        // Middle of the vocal line by integer division. Example: notes 60 to 67 give 67 - 3 = 64,
        // and a range middle of 62 gives a shift of -2.
        Integer middleNote = maxNote - ((maxNote - minNote) / 2);
        Integer noteDiff = vbVocalRange.middleNoteMidiNumber() - middleNote;
        // Vocal tracks move by the full shift, while other instruments move by the same pitch
        // class within their octave.
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(noteDiff);
    }

    public Integer toneDifferenceFromOriginTone() {
        return toneDifferenceFromOriginTone;
    }

    public VbMidiFile transponateExceptDrums(Integer diffInSemitones) {
        // Builds a new file with the same resolution. Drum tracks are copied as they are; in every
        // other track, vocal included, notes move by the full amount and all other events are
        // reused.
        int ticksPerQuarterNote = midiFile.getResolution();
        MidiFile tempFile = new MidiFile(ticksPerQuarterNote);
        for (MidiTrack track : midiFile.getTracks()) {
            if (isDrums(track)) {
                MidiTrack newTrack = new MidiTrack();
                for (MidiEvent event : track.getEvents()) {
                    newTrack.insertEvent(event);
                }
                tempFile.addTrack(newTrack);
                continue;
            }
            MidiTrack newTrack = new MidiTrack();
            for (MidiEvent event : track.getEvents()) {
                if (event instanceof NoteOn) {
                    NoteOn noteOn = (NoteOn) event;
                    // New note objects leave the previous working copy's notes unchanged.
                    newTrack.insertEvent(new NoteOn(noteOn.getTick(), noteOn.getChannel(), noteOn.getNoteValue() + diffInSemitones, noteOn.getVelocity()));
                } else if (event instanceof NoteOff) {
                    NoteOff noteOff = (NoteOff) event;
                    newTrack.insertEvent(new NoteOff(noteOff.getTick(), noteOff.getChannel(), noteOff.getNoteValue() + diffInSemitones, noteOff.getVelocity()));
                } else {
                    newTrack.insertEvent(event);
                }
            }
            tempFile.addTrack(newTrack);
        }
        // tickInMs is kept, since the tempo event objects carry over to the new file unchanged.
        midiFile = tempFile;
        toneDifferenceFromOriginTone += diffInSemitones;
        return this;
    }

    public VbMidiFile transponateFromOrigineToneLeaveInstrumentsInTheirOctaveIgnoreDrums(Integer diffInSemitonesFromOriginTone) {
        // Targets an absolute offset from the parsed key. Example: with the song already at +2, a
        // request for +5 moves it by 3.
        Integer diff = diffInSemitonesFromOriginTone - toneDifferenceFromOriginTone;
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(diff);
    }

    /**
     * Edits notes in place. "main" and "second" tracks move by the full amount, other tracks by
     * leaveInSameOctave of it, and drum tracks not at all. Only the full amount is added to the
     * tone difference.
     */
    public VbMidiFile transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(Integer diffInSemitones) {
        Integer diffForInstruments;
        for (MidiTrack track : midiFile.getTracks()) {
            diffForInstruments = diffInSemitones;
            if (!isVocalTrack(track) && !isNameSecond(track)) {
                // Example: a shift of 14 moves instruments by 2, and a shift of -8 moves them by
                // 4.
                diffForInstruments = leaveInSameOctave(diffInSemitones);
            }
            if (isDrums(track)) {
                continue;
            }
            for (MidiEvent event : track.getEvents()) {
                if (event instanceof NoteOn) {
                    NoteOn noteOn = (NoteOn) event;
                    noteOn.setNoteValue(noteOn.getNoteValue() + diffForInstruments);
                } else if (event instanceof NoteOff) {
                    NoteOff noteOff = (NoteOff) event;
                    noteOff.setNoteValue(noteOff.getNoteValue() + diffForInstruments);
                }
            }
        }
        toneDifferenceFromOriginTone += diffInSemitones;

        return this;
    }

    private boolean isNameSecond(MidiTrack track) {
        String trackName = getTrackName(track);
        if (trackName == null) {
            return false;
        }
        // Compares ignoring case and only against the first TrackName of the track.
        return trackName.equalsIgnoreCase("second");
    }

    /**
     * Applies three tests in order: a first name starting with "drum" ignoring case, then every
     * channel event on channel 9, then any ProgramChange at or above 112. allMatch is true on an
     * empty stream, so a track with no channel events, such as one holding only meta events,
     * counts as drums.
     */
    private boolean isDrums(MidiTrack track) {
        String trackName = getTrackName(track);
        if (trackName != null && (trackName.toLowerCase().startsWith("drum"))) {
            return true;
        }
        if (Stream.ofNullable(track.getEvents())
                .filter(event -> event instanceof ChannelEvent)
                .allMatch(event -> ((ChannelEvent) event).getChannel() == DRUM_INSTRUMENT_CHANNEL)) {
            return true;
        }
        return Stream.ofNullable(track.getEvents())
                .filter(event -> event instanceof ProgramChange)
                .anyMatch(event -> ((ProgramChange) event).getProgramNumber() >= DRUM_INSTRUMENT_CODE_START_INDEX);
    }

    private boolean isVocalTrack(MidiTrack track) {
        // Checks every TrackName for "main" ignoring case, unlike getTrackName, which reads only
        // the first.
        return Stream.ofNullable(track.getEvents())
                .filter(event -> event instanceof TrackName)
                .anyMatch(event -> ((TrackName) event).getTrackName().toLowerCase().equals("main"));
    }

    /**
     * Reduces a shift to the equivalent move within ±6 semitones. Java % keeps the sign: 19 % 12 =
     * 7 gives 7 - 12 = -5, -9 % 12 = -9 gives 3, and 6 and -6 stay as they are.
     */
    private Integer leaveInSameOctave(Integer diffInSemitones) {
        int diffInDependOctave = diffInSemitones % 12;
        if (Math.abs(diffInDependOctave) <= 6) {
            return diffInDependOctave;
        }
        if (diffInDependOctave > 0) {
            return diffInDependOctave - 12;
        }
        return diffInDependOctave + 12;
    }

    /**
     * Only the key offset and the vocal octave offset are checked; a changed tempo alone does not
     * trigger a reset.
     */
    public VbMidiFile resetIfToneDiffNotNull() {
        // When nothing needs undoing this returns at once and skips the temp-file round trip.
        if (toneDifferenceFromOriginTone != 0 || vocalOctaveFromOrigin != 0) {
            return reset();
        }
        return this;
    }

    public VbMidiFile reset() {
        // Creating a new file
        try {
            // Serializes the kept file to the cache directory and parses it back, so the new
            // working copy shares no event objects with initMidiFile. All offsets and the tempo
            // factor are then cleared.
            File tempFile = File.createTempFile("temp", "mid", LibApp.context().getCacheDir());
            MidiToFile midiToSaveTransposedFile = new MidiToFile(initMidiFile);
            midiToSaveTransposedFile.writeToFile(tempFile);
            try (FileInputStream tempInput = new FileInputStream(tempFile)) {
                midiFile = new MidiFile(tempInput);
            }
            tempFile.delete();
            toneDifferenceFromOriginTone = 0;
            diffFromOriginTempoPercent = 1;
            vocalOctaveFromOrigin = 0;
            // Rebuilt after the new file is in place, because the tempo events now belong to it.
            tickInMs = new TickInMs(midiFile.getResolution(), midiFile.getLengthInTicks(), getAllTempos(midiFile));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        return this;
    }

    /**
     * Число семплов = ширина audioRange
     * заполняем заранее найденную дистанцию от текущей ноты до минимальной или максимальной.
     * исходим из того, что самая верхняя нота не выходит за рамки singingPartNoteRange
     *
     * @param singingPartNoteRange
     */
    public void generateOtherSamplesToHighestNoteAndLowestNote(NoteRange singingPartNoteRange) {
        // Appends transposed copies of each note track after the song: first one semitone higher
        // at a time up to the range's top, then one lower at a time down to its bottom. Each copy
        // takes one song length.
        Log.i("SONG_GENERATION", "generateOtherSamplesToHighestNoteAndLowestNote for singingPartNoteRange: " + singingPartNoteRange.toString() + " range: " + singingPartNoteRange.low().diffInSemitones(singingPartNoteRange.high()));
        // Each of these two lines reads the vocal notes again; get() throws when there are none.
        VbNote highestNoteInSong = Stream.ofNullable(vocalNoteList()).max((o1, o2) -> o1.sign().getMidi().compareTo(o2.sign().getMidi())).get();
        VbNote lowestNoteInSong = Stream.ofNullable(vocalNoteList()).min((o1, o2) -> o1.sign().getMidi().compareTo(o2.sign().getMidi())).get();
        Integer diffInSemitonesToHighest = singingPartNoteRange.high().moreThanInSemitones(highestNoteInSong.sign());
        // The upward count is clamped at 0; the downward count is used as it is.
        Integer diffInSemitonesToHighestSampeExcludeCurrent = diffInSemitonesToHighest < 0 ? Integer.valueOf(0) : diffInSemitonesToHighest;

        Integer diffInSemitonesToLowestSampleExcludeCurrent = lowestNoteInSong.sign().moreThanInSemitones(singingPartNoteRange.low());
        // Read once before any track grows, so every track spaces its copies by the original
        // length.
        long singDuration = midiFile.getLengthInTicks();

        // Only tracks containing a NoteOn get copies, drum tracks included, and every track uses
        // the same scheme.
        Stream.ofNullable(midiFile.getTracks()).filter(track -> hasNotes(track.getEvents()))
                .forEach(track ->
                        generateOtherSamplesForTrackByTransponationScheme(
                                track,
                                singDuration,
                                createToUpToDownTransponationScheme(diffInSemitonesToHighestSampeExcludeCurrent, diffInSemitonesToLowestSampleExcludeCurrent)
                        ));
    }

    /**
     * With U steps up and D steps down, the scheme goes 1 to U, then back down to -D. Example: U =
     * 2 and D = 3 give [1, 2, 1, 0, -1, -2, -3].
     */
    private List<Integer> createToUpToDownTransponationScheme(Integer diffInSemitonesToHighestSampeExcludeCurrent, Integer diffInSemitonesToLowestSampleExcludeCurrent) {
        List<Integer> toUpToDownTransponation = new ArrayList<>();
        for (int i = 1; i <= diffInSemitonesToHighestSampeExcludeCurrent; i++) {
            toUpToDownTransponation.add(i);
        }

        // The loop runs U + D times and steps down from U, ending at -D.
        for (int i = 1; i <= diffInSemitonesToHighestSampeExcludeCurrent + diffInSemitonesToLowestSampleExcludeCurrent; i++) {
            toUpToDownTransponation.add(diffInSemitonesToHighestSampeExcludeCurrent - i);
        }

        return toUpToDownTransponation;
    }

    /**
     * Returns 1 to U, or an empty list when U is 0 or less.
     */
    private List<Integer> createToUpTransponationScheme(Integer diffInSemitonesToHighestSampeExcludeCurrent) {
        List<Integer> toUpTransponation = new ArrayList<>();
        for (int i = 1; i <= diffInSemitonesToHighestSampeExcludeCurrent; i++) {
            toUpTransponation.add(i);
        }

        return toUpTransponation;
    }


    private boolean hasNotes(TreeSet<MidiEvent> events) {
        return Stream.ofNullable(events).anyMatch(midiEvent -> midiEvent instanceof NoteOn);
    }

    /**
     * The events are snapshotted before inserting, so each copy repeats only the original notes
     * and never earlier copies.
     */
    private void generateOtherSamplesForTrackByTransponationScheme(MidiTrack track, long singDuration, List<Integer> samplesTransponationScheme) {
        generateSamplesByTransponationScheme(track,
                singDuration,
                copySampleEvents(track.getEvents()),
                samplesTransponationScheme
        );
    }

    /**
     * A new set holding the same event objects, so inserting into the track does not change it.
     */
    private TreeSet<MidiEvent> copySampleEvents(TreeSet<MidiEvent> allEventsButNotSamples) {
        TreeSet<MidiEvent> newTree = new TreeSet<>();
        newTree.addAll(allEventsButNotSamples);
        return newTree;
    }

    /**
     * Copy k, counted from 0, starts at (k + 1) × song length. Example: a length of 1920 ticks and
     * the scheme [1, 2, 1] give copies at 1920 (+1), 3840 (+2) and 5760 (+1).
     */
    private void generateSamplesByTransponationScheme(MidiTrack track, long singDuration, TreeSet<MidiEvent> currentTrackEvents, List<Integer> transponationForSamples) {
        Long currentSamlePositionInTicks = 0L;
        for (int samplePosition = 0; samplePosition < transponationForSamples.size(); samplePosition++) {
            currentSamlePositionInTicks = (samplePosition + 1) * singDuration;
            Integer tranponationForSample = transponationForSamples.get(samplePosition);
            addSample(track, currentSamlePositionInTicks, currentTrackEvents, tranponationForSample);
        }
    }

    /**
     * Only NoteOn and NoteOff are repeated; tempo, text and other events are not copied into the
     * added sections.
     */
    private void addSample(MidiTrack newTrack, Long currentSamlePositionInTicks, TreeSet<MidiEvent> currentTrackEvents, int tranponationForSample) {
        for (MidiEvent event : currentTrackEvents) {
            if (event instanceof NoteOn) {
                NoteOn noteOn = (NoteOn) event;
                newTrack.insertEvent(createEvent(noteOn, currentSamlePositionInTicks, tranponationForSample));
            }
            if (event instanceof NoteOff) {
                NoteOff noteOff = (NoteOff) event;
                newTrack.insertEvent(createEvent(noteOff, currentSamlePositionInTicks, tranponationForSample));
            }
        }
    }

    private MidiEvent createEvent(NoteOn noteOn, Long currentSamlePositionInTicks, int tranponationForSample) {
        // The tick is moved by the copy's position and the pitch by its shift; channel and
        // velocity are kept.
        return new NoteOn(noteOn.getTick() + currentSamlePositionInTicks, noteOn.getChannel(), noteOn.getNoteValue() + tranponationForSample, noteOn.getVelocity());
    }

    private MidiEvent createEvent(NoteOff noteOff, Long currentSamlePositionInTicks, int tranponationForSample) {
        return new NoteOff(noteOff.getTick() + currentSamlePositionInTicks, noteOff.getChannel(), noteOff.getNoteValue() + tranponationForSample, noteOff.getVelocity());
    }


    /**
     * in millisenonds
     *
     * @return
     */
    public Long durationMs() {
        // The length in ticks converted with the current tempo map.
        return msByTick(midiFile.getLengthInTicks());
    }

    /**
     * in ticks
     *
     * @return
     */
    public Long durationTicks() {
        return midiFile.getLengthInTicks();
    }

    public Long durationTicks(String trackName) {
        // Uses the named track or the channel fallback, and throws when neither exists.
        return getTrackByNameElseZeroOrFirstChannelTrack(trackName).getLengthInTicks();
    }


    public NoteSign highestNoteInSingPart() {
        // Compares MIDI numbers; get() throws when the vocal list is empty.
        return Stream.ofNullable(vocalNoteList()).map(VbNote::sign).max((o1, o2) -> o1.getMidi().compareTo(o2.getMidi())).get();
    }

    public NoteSign lowestNoteInSingPart() {
        return Stream.ofNullable(vocalNoteList()).map(VbNote::sign).min((o1, o2) -> o1.getMidi().compareTo(o2.getMidi())).get();
    }

    public NoteRange noteRangeNotLessThan(int i) {
        // Passes the lowest and highest vocal notes and the given size to
        // NoteSign.pairNoteRangeNotLessThan.
        return NoteSign.pairNoteRangeNotLessThan(lowestNoteInSingPart(), highestNoteInSingPart(), i);
    }

    public NoteRange singingPartNoteRange() {
        return new NoteRange(lowestNoteInSingPart(), highestNoteInSingPart());
    }

    public VbMidiFile transponateFirstNoteTo(NoteSign requiedTonika) {
        List<VbNote> vocalNoteList = vocalNoteList();
        // Requires at least one vocal note; the instruments follow with the octave-keeping shift.
        VbNote firstNote = vocalNoteList.get(0);
        Integer diff = requiedTonika.moreThanInSemitones(firstNote.sign());
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(diff);
    }

    public VbMidiFile transponateLowestNoteTo(NoteSign noteForLowestSing) {
        NoteSign lowestNoteInSong = lowestNoteInSingPart();
        // The shift that moves the lowest vocal note onto the given note, applied to the whole
        // song.
        Integer diff = noteForLowestSing.moreThanInSemitones(lowestNoteInSong);
        Log.d("TONALITY_ONLY_UP_WARMUP", "low: " + noteForLowestSing + " lowestNoteInSingPart: " + lowestNoteInSong + " diff: " + diff);
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(diff);
    }

    public void generateOtherSamplesToHighestNote(NoteSign highestNote) {
        // One upward copy per semitone between the song's highest vocal note and highestNote, and
        // none when the song already reaches it.
        Integer diffInSemitones = highestNote.moreThanInSemitones(highestNoteInSingPart());
        if (diffInSemitones < 0) {
            diffInSemitones = 0;
        }
        List<Integer> toUpTransponation = createToUpTransponationScheme(diffInSemitones);
        Log.d("TONALITY_ONLY_UP_WARMUP", "toUpTransponationScheme: " + toUpTransponation);
        // Read once before any copies are inserted, so every track uses the same spacing.
        long singDuration = midiFile.getLengthInTicks();
        Stream.ofNullable(midiFile.getTracks()).filter(track -> hasNotes(track.getEvents()))
                .forEach(track ->
                        generateOtherSamplesForTrackByTransponationScheme(
                                track,
                                singDuration,
                                toUpTransponation
                        ));
    }

    public VbMidiFile changeTempo(float tempo) {
        // Each Tempo's bpm becomes bpm × tempo / previous factor, which is the original bpm ×
        // tempo. Example: 120 bpm with changeTempo(1.5) gives 180, and a later changeTempo(0.5)
        // gives 180 × 0.5 / 1.5 = 60. The factor must not be 0, since the next call divides by it.
        temp = tempo;
        Iterator<MidiTrack> iterator = midiFile.getTracks().iterator();
        while (iterator.hasNext()) {
            MidiTrack track = iterator.next();
            for (MidiEvent event : track.getEvents()) {
                if (event instanceof Tempo) {
                    Tempo tempoEvent = (Tempo) event;
                    tempoEvent.setBpm((tempoEvent.getBpm() * tempo) / diffFromOriginTempoPercent);
                }
            }
        }
        // Rebuilt after the bpm values change so that ms conversions use the new tempos.
        tickInMs = new TickInMs(midiFile.getResolution(), midiFile.getLengthInTicks(), getAllTempos(midiFile));
        diffFromOriginTempoPercent = tempo;
        return this;
    }


    public List<Text> textFromWordTrack() {
        // Without a words track, the third track in the file is used instead.
        MidiTrack textTrack = getTrackByNameOrNull("words");
        if (textTrack == null) {
            textTrack = midiFile.getTracks().get(2);
        }
        // Texts starting with "@" are skipped. Breath markers are stripped into new Text objects,
        // so the track's own events stay unchanged.
        List<Text> texts = Stream.ofNullable(textTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof Text)
                .filter(midiEvent -> !((Text) midiEvent).getText().startsWith("@"))
                .map(midiEvent -> (Text) midiEvent)
                .map(text -> removeBreath(text))
                .toList();
        return texts;
    }

    private Text removeBreath(Text text) {
        // Removes "[breath]" and "[~]" with their case as written, while breath detection above
        // ignores case.
        return new Text(text.getTick(), text.getDelta(), text.getText().replaceAll("\\[breath]", "").replaceAll("\\[~]", ""));
    }

    public List<Text> textEventsFromTrackByName(String trackName) {
        // Same filtering as textFromWordTrack but keeps breath markers, and returns an empty list
        // when the track is missing.
        MidiTrack textTrack = getTrackByNameOrNull(trackName);
        if (textTrack == null) {
            return Collections.emptyList();
        }
        List<Text> texts = Stream.ofNullable(textTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof Text)
                .filter(midiEvent -> !((Text) midiEvent).getText().startsWith("@"))
                .map(midiEvent -> (Text) midiEvent)
                .toList();
        return texts;
    }

    public String[] stringWordFormat() {
        List<Text> wordsWithTicks = textFromWordTrack();
        List<VbNote> vocalNoteList = vocalNoteList();
        // Gives one string per vocal note, in note order: the lyric whose time equals the note's
        // start exactly, or "-". Underscores become spaces and breath markers are removed.
        return Stream.ofNullable(vocalNoteList)
                .map(vbNote -> findText(wordsWithTicks, vbNote.startMs()))
                .map(text -> text.replaceAll("_", " "))
                .map(text -> text.replaceAll("\\[breath]", ""))
                .map(text -> text.replaceAll("\\[~]", ""))
                .toArray(String[]::new);
    }

    /**
     * Finds a lyric by exact ms equality and scans the whole list for each note. The neighbours
     * used for hyphenation are the raw texts, without whitespace collapsing.
     */
    private String findText(List<Text> wordsWithTicks, Long msStart) {
        String word;
        for (int i = 0; i < wordsWithTicks.size(); i++) {
            Text text = wordsWithTicks.get(i);
            if (msStart.equals(tickInMs.msByTick(text.getTick()))) {
                // Collapses every whitespace run into a single space.
                word = text.getText().replaceAll("[^\\S]+", " ").replaceAll("[ ]+", " ");
                String prevWord = null;
                String nextWord = null;
                if (i > 0) {
                    prevWord = wordsWithTicks.get(i - 1).getText();
                }
                if (i < wordsWithTicks.size() - 1) {
                    nextWord = wordsWithTicks.get(i + 1).getText();
                }
                return reformatText(word, prevWord, nextWord);
            }
        }
        return "-";
    }

    /**
     * Removes backslashes, hyphens and slashes, then adds hyphens where a syllable joins a
     * neighbour. It adds a trailing "-" when the word ends in a letter and the next starts with
     * one, and a leading "-" in the reverse case. Example: "Hel" then "lo" give "Hel-" and "-lo".
     */
    private String reformatText(String word, String prevWord, String nextWord) {
        String textWithoutSlash = word.replaceAll("\\\\", "");
        String textWithoutDash = textWithoutSlash.replaceAll("-", "").replaceAll("/", "");
        String textAddedDash = textWithoutDash;
        // The checks read the word before stripping, so a word ending in "-" gets no added hyphen.
        if (lastSymbolIsLetter(word)) {//окончание
            if (firstSymbolIsLetter(nextWord)) {//продолжение
                textAddedDash = textAddedDash + "-";
            }
        }
        if (firstSymbolIsLetter(word)) {//начало
            if (lastSymbolIsLetter(prevWord)) {//продолжение
                textAddedDash = "-" + textAddedDash;
            }
        }

        // An empty result becomes "-", the same placeholder findText uses when nothing matches.
        if (textAddedDash == null || textAddedDash.isEmpty()) {
            textAddedDash = "-";
        }

        return textAddedDash.trim();
    }

    private boolean firstSymbolIsLetter(String word) {
        // Null or empty gives false; Character.isLetter accepts letters of any script.
        if (word == null || word.isEmpty()) {
            return false;
        }
        char c = word.charAt(0);
        return Character.isLetter(c);
    }


    private boolean lastSymbolIsLetter(String word) {
        if (word == null || word.isEmpty()) {
            return false;
        }
        char c = word.charAt(word.length() - 1);
        return Character.isLetter(c);
    }

    public void transponateOnlyVocalWithOctave(int octave) {
        // Takes an absolute octave offset for the vocal track and moves it by the difference.
        // Example: from offset 1, a request for -1 shifts notes by 12 × -2 = -24. This offset is
        // kept apart from the tone difference.
        int nativeOctave = octave - vocalOctaveFromOrigin;
        int oct = 12;
        for (MidiEvent event : getTrackByNameElseZeroOrFirstChannelTrack("main").getEvents()) {
            if (event instanceof NoteOn) {
                NoteOn noteOn = (NoteOn) event;
                noteOn.setNoteValue(noteOn.getNoteValue() + oct * nativeOctave);
            } else if (event instanceof NoteOff) {
                NoteOff noteOff = (NoteOff) event;
                noteOff.setNoteValue(noteOff.getNoteValue() + oct * nativeOctave);
            }
        }
        vocalOctaveFromOrigin = octave;
    }

    /**
     * Все события темпа из всех треков
     */
    public static List<Tempo> getAllTempos(MidiFile midiFile) {
        // Collects tempos track by track in file order, each in its set's order, without a global
        // sort.
        return Stream.ofNullable(midiFile.getTracks())
                .flatMap(midiTrack -> Stream.ofNullable(midiTrack.getEvents()))
                .filter(event -> event instanceof Tempo)
                .map(event -> (Tempo) event)
                .toList();
    }

    public void generateSlideWarmUp(NoteRange singingPartNoteRange) {
        // Passes this object to SlideWarmUp, which works on the range given.
        new SlideWarmUp(this).generateByTwoFirstNotes(singingPartNoteRange);
    }

    public Pair<ChannelEvent, ChannelEvent> firstNoteFromVocalList() {
        // get(0) throws when the vocal track yields no note pairs.
        return getNotePairOfStartAndEndOfNote().get(0);
    }

    /**
     * Pairs note starts with ends first in, first out: each end marker closes the oldest open
     * NoteOn, whatever its pitch. Ends whose pitch has no known NoteSign give no pair. An end
     * arriving with no open NoteOn gives a pair with a null start.
     */
    private List<Pair<ChannelEvent, ChannelEvent>> getNotePairOfStartAndEndOfNote() {
        MidiTrack midiTrack = getTrackByNameElseZeroOrFirstChannelTrack("main");
        TreeSet<MidiEvent> events = midiTrack.getEvents();
        List<Pair<ChannelEvent, ChannelEvent>> notesFromEvents = new ArrayList<>();
        Queue<NoteOn> noteOnQueue = new LinkedBlockingQueue<>();
        for (MidiEvent event : events) {
            if (!(event instanceof NoteOn) && !(event instanceof NoteOff)) {
                continue;
            }
            ChannelEvent midiNote = (ChannelEvent) event;
            if (isEndMarkerNote(event)) {
                Integer noteValue = extractNoteValue(event);
                /*только ноты с известным NoteSign*/
                if (NoteSign.fromMidiNumber(noteValue) != NoteSign.UNDEFINED) {
                    NoteOn startNoteOn = noteOnQueue.poll();
                    Pair<ChannelEvent, ChannelEvent> pair = new Pair<>(startNoteOn, midiNote);
                    notesFromEvents.add(pair);
                }
            } else {
                noteOnQueue.offer((NoteOn) event);
            }
        }
        return notesFromEvents;
    }

    public Pair<ChannelEvent, ChannelEvent> secondNoteFromVocalList() {
        // Needs at least two pairs.
        return getNotePairOfStartAndEndOfNote().get(1);
    }


    /**
     * Parses the stream without the cache copy or any instance state and returns its length in ms
     * at the file's own tempos.
     */
    public static Long fastDurationMs(InputStream midiStream) {
        try {
            MidiFile midiFile = new MidiFile(midiStream);
            TickInMs tickInMs = new TickInMs(midiFile.getResolution(), midiFile.getLengthInTicks(), VbMidiFile.getAllTempos(midiFile));
            return tickInMs.msByTick(midiFile.getLengthInTicks());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Long fastDurationMs(String base64FileWithOctet) {
        // Strips the same data URI headers as the constructors before decoding.
        return fastDurationMs(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64FileWithOctet).getBytes())));
    }

    public List<VbTrack> tracksForSelect() {
        // One entry per track in file order, with its index as the order.
        List<VbTrack> vbTracks = new ArrayList<>();
        for (int i = 0; i < midiFile.getTracks().size(); i++) {
            vbTracks.add(createVbTrack(i, midiFile.getTracks().get(i)));
        }
        return vbTracks;
    }

    private VbTrack createVbTrack(int order, MidiTrack track) {
        List<VbNote> vbNotes = new EventToNotes(tickInMs, track.getEvents()).invoke();
        String name = extractNameOrEmpty(track);
        Integer sameNoteCount = sameNotesCount(vbNotes);
        // Records the name, the note count, the number of notes overlapping another note, and
        // whether the track is "main".
        return new VbTrack(order, name, vbNotes.size(), sameNoteCount, name.equalsIgnoreCase("main"));
    }

    /**
     * Makes track i the only "main" track: other tracks named "main" are renamed "not main". An
     * index outside the track list leaves no "main" track.
     */
    public void selectVocalTrack(int i) {
        for (int j = 0; j < midiFile.getTracks().size(); j++) {
            MidiTrack midiTrack = midiFile.getTracks().get(j);
            String name = extractNameOrEmpty(midiTrack);
            if (i == j) {
                if (!name.equalsIgnoreCase("main")) {
                    changeName(midiTrack, "main");
                }
            } else {
                if (name.equalsIgnoreCase("main")) {
                    changeName(midiTrack, "not main");
                }
            }
        }
    }

    private void changeName(MidiTrack midiTrack, String newName) {
        // Renames every TrackName of the track, so lookups that check any name and getTrackName,
        // which reads the first, agree.
        if (Stream.ofNullable(midiTrack.getEvents()).anyMatch(midiEvent -> midiEvent instanceof TrackName)) {
            Stream.ofNullable(midiTrack.getEvents()).filter(midiEvent -> midiEvent instanceof TrackName)
                    .map(midiEvent -> (TrackName) midiEvent)
                    .forEach(trackName -> trackName.setName(newName));
        } else {
            midiTrack.insertEvent(new TrackName(0L, 0L, "main"));
        }
    }

    private String extractNameOrEmpty(MidiTrack midiTrack) {
        // An empty string instead of null lets callers compare names without null checks.
        return Stream.ofNullable(midiTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof TrackName)
                .map(midiEvent -> ((TrackName) midiEvent).getTrackName())
                .findFirst()
                .orElse("");
    }

    private int sameNotesCount(List<VbNote> vbNotes) {
        // Counts the notes that overlap at least one other note under VbNote.intersect, comparing
        // every pair. Two equal notes still count each other, since only identity is excluded.
        return (int) Stream.ofNullable(vbNotes)
                .filter(vbNote -> containsExceptSelf(vbNotes, vbNote))
                .count();
    }

    private boolean containsExceptSelf(List<VbNote> vbNotes, VbNote vbNote) {
        return Stream.ofNullable(vbNotes)
                .filter(vbNote1 -> vbNote1 != vbNote)
                .anyMatch(vbNote1 -> vbNote1.intersect(vbNote));
    }

    public List<VbNoteWithText> vocalNotesWithText() {
        List<Text> words = textEventsFromTrackByName("words");
        // Uses the "main" track with no channel fallback; the words keep their breath markers.
        MidiTrack midiTrack = getTrackByNameOrNull("main");
        TreeSet<MidiEvent> events = midiTrack.getEvents();
        return new EventToNotes(tickInMs, events).withText(words);
    }

    public void replaceVocalNotesWithText(List<VbNoteWithText> vbNoteWithTextList) {
        // A words track is replaced at the same index, so other track indexes keep their
        // positions; without one, a new track is appended.
        int trackIndexWords = trackPositionByName("words");
        if (trackIndexWords >= 0) {
            midiFile.removeTrack(trackIndexWords);
            midiFile.addTrack(createWordTrack(vbNoteWithTextList), trackIndexWords);
        } else {
            midiFile.addTrack(createWordTrack(vbNoteWithTextList));
        }

    }

    private int trackPositionByName(String trackName) {
        // Index of the first track whose first name matches ignoring case, or -1.
        for (int i = 0; i < midiFile.getTracks().size(); i++) {
            if (trackName.equalsIgnoreCase(extractNameOrEmpty(midiFile.getTracks().get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private MidiTrack createWordTrack(List<VbNoteWithText> texts) {
        MidiTrack midiTrack = new MidiTrack();
        // The new track carries a TrackName "words" at tick 0 so that later lookups find it.
        midiTrack.insertEvent(new TrackName(0, 0, "words"));
        for (VbNoteWithText note : texts) {
            midiTrack.insertEvent(note.toMidiText());
        }
        return midiTrack;
    }

    public float getTemp() {
        return temp;
    }

    public float getBpm() {
        // The bpm of the first Tempo in file order, which reflects changeTempo, or 0 when there is
        // none.
        List<Tempo> tempoList = new ArrayList<>(getAllTempos(midiFile));
        if (!tempoList.isEmpty()) {
            float bpm = tempoList.get(0).getBpm();
            return bpm;
        }
        return 0;
    }

    /**
     * Изменяет скорость нот с ненулевой скоростью (до нуля уменьшить нельзя: это означает NoteOff, следовательно нельзя превратить ноту в паузу)
     *
     * @param velocity скорость нот. Диапазон 1 - 127
     */
    public VbMidiFile changeVocalTrackVolume(int velocity) {
        if (velocity <= 0) {
            velocity = 1; //не обратить в паузу
        }
        if (velocity > 127) {
            velocity = 127;
        }
        // Volume is expressed only through NoteOn velocity in the vocal track, found by name or
        // channel fallback; NoteOff events are left as they are.
        MidiTrack track = getTrackByNameElseZeroOrFirstChannelTrack("main");
        for (MidiEvent event : track.getEvents()) {
            if (event instanceof NoteOn) {
                NoteOn noteOn = (NoteOn) event;
                if (noteOn.getVelocity() > 0) { //нулевые значения - это паузы
                    noteOn.setVelocity(velocity);
                }
            }
        }
        return this;
    }

    public int currentVocalTrackVolume() {
        MidiTrack track = getTrackByNameElseZeroOrFirstChannelTrack("main");
        // Averages the non-zero velocities with integer division. Example: 100, 90 and 95 give 285
        // / 3 = 95.
        int[] nonZeroNoteVelocities = Stream.ofNullable(track.getEvents())
                .filter(e -> e instanceof NoteOn)
                .mapToInt(e -> ((NoteOn) e).getVelocity())
                .filter(velocity -> velocity > 0)
                .toArray();
        int summ = IntStream.of(nonZeroNoteVelocities).sum();
        // With no non-zero velocities the result is 0, which avoids dividing by zero.
        if (summ > 0 && nonZeroNoteVelocities.length > 0) {
            return summ / nonZeroNoteVelocities.length;
        }
        return 0;
    }
}
