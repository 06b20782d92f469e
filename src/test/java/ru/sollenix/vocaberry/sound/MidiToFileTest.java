/*
 * Round-trips a KAR song through MidiToFile, and checks that TickInMs converts ticks to
 * milliseconds across tempo changes. The song is built with javax.sound.midi, written as type 1,
 * parsed into a com.leff MidiFile, written back by MidiToFile, and then read again by both
 * libraries. describe flattens each sequence to strings so the two can be compared event by event.
 * The second test hands TickInMs its tempo events out of order.
 */
package ru.sollenix.vocaberry.sound;

import static org.junit.Assert.assertEquals;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.meta.Tempo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MidiToFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A KAR song written by the JDK: 480 ticks a quarter, 120 bpm then 60 bpm from tick 960, a
     * "words" track of text events and a "main" track whose notes end by zero-velocity NoteOns
     * (written with running status) and a NoteOff.
     */
    private static Sequence karSong() throws Exception {
        // Pulses per quarter note, 480 ticks to each quarter.
        Sequence song = new Sequence(Sequence.PPQ, 480);
        Track tempo = song.createTrack();
        // Meta type 0x51 sets the tempo as three big-endian bytes of microseconds per quarter, for
        // 120 bpm from tick 0 and 60 bpm from tick 960.
        tempo.add(meta(0x51, new byte[]{0x07, (byte) 0xA1, 0x20}, 0));
        tempo.add(meta(0x51, new byte[]{0x0F, 0x42, 0x40}, 960));
        Track words = song.createTrack();
        // Meta 0x03 is a track name and 0x01 a text event; the lyrics' backslash and trailing
        // space must survive the round trip byte for byte.
        words.add(meta(0x03, "Words".getBytes(), 0));
        words.add(meta(0x01, "\\La".getBytes(), 0));
        words.add(meta(0x01, "la ".getBytes(), 480));
        Track main = song.createTrack();
        main.add(meta(0x03, "main".getBytes(), 0));
        main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 69, 100), 0));
        // A NoteOn with velocity zero ends note 69; following a NoteOn on the same channel, it can
        // be written with running status.
        main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 69, 0), 480));
        main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 72, 100), 480));
        // The NoteOff at tick 1440 is the last event, so it sets the song's length in ticks.
        main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 72, 0), 1440));
        return song;
    }

    private static MidiEvent meta(int type, byte[] data, long tick) throws Exception {
        return new MidiEvent(new MetaMessage(type, data, data.length), tick);
    }

    /** Every event except end of track, as "tick:status:data" in track order. */
    private static List<String> describe(Sequence song) {
        List<String> events = new ArrayList<>();
        for (Track track : song.getTracks()) {
            for (int i = 0; i < track.size(); i++) {
                MidiMessage message = track.get(i).getMessage();
                // End-of-track events are left out because the JDK adds one to every track by
                // itself, so their ticks need not match between the built and reread sequences.
                if (message instanceof MetaMessage && ((MetaMessage) message).getType() == 0x2F) {
                    continue;
                }
                String data = message instanceof MetaMessage
                        ? new String(((MetaMessage) message).getData())
                        : Arrays.toString(Arrays.copyOfRange(message.getMessage(), 1, message.getLength()));
                events.add(track.get(i).getTick() + ":" + Integer.toHexString(message.getStatus()) + ":" + data);
            }
            // A bar after each track keeps events from shifting between tracks unnoticed.
            events.add("|");
        }
        return events;
    }

    @Test
    public void songWrittenByMidiToFileReadsBackWithTheSameEvents() throws Exception {
        ByteArrayOutputStream kar = new ByteArrayOutputStream();
        // File type 1 keeps the three tracks separate.
        MidiSystem.write(karSong(), 1, kar);
        MidiFile midiFile = new MidiFile(new ByteArrayInputStream(kar.toByteArray()));
        File file = folder.newFile("song.mid");

        new MidiToFile(midiFile).writeToFile(file);

        // Compared with a freshly built sequence, so MidiToFile must reproduce every tick, status
        // and data byte.
        assertEquals(describe(karSong()), describe(MidiSystem.getSequence(file)));
        MidiFile reread = new MidiFile(new FileInputStream(file));
        assertEquals(1440, reread.getLengthInTicks());
        assertEquals(3, reread.getTrackCount());
        List<Integer> eventCounts = new ArrayList<>();
        for (MidiTrack track : reread.getTracks()) {
            eventCounts.add(track.getEventCount());
        }
        // The counts match the events added above, 2 tempo, 3 words and 5 main, so end of track is
        // not among them.
        assertEquals(Arrays.asList(2, 3, 5), eventCounts);
    }

    @Test
    public void tickInMsFollowsTempoChangesInAnyOrder() {
        // The Tempo arguments are tick, delta and microseconds per quarter, which puts 1,000,000
        // µs at tick 960 and 250,000 µs at tick 1440.
        Tempo slow = new Tempo(960, 0, 1000000);
        Tempo fast = new Tempo(1440, 0, 250000);
        // Listed fast before slow, so TickInMs has to order the tempo events by tick itself.
        TickInMs tickInMs = new TickInMs(480, 1920, Arrays.asList(fast, slow));

        // Before tick 960 no tempo is given, and 480 ticks giving 500 ms shows a 500,000 µs
        // quarter. From 960 to 1440 a quarter lasts 1000 ms, bringing the total to 2000. From 1440
        // to 1920 a quarter lasts 250 ms, giving 2250.
        assertEquals(500, tickInMs.msByTick(480));
        assertEquals(1000, tickInMs.msByTick(960));
        assertEquals(2000, tickInMs.msByTick(1440));
        assertEquals(2250, tickInMs.msByTick(1920));
    }
}
