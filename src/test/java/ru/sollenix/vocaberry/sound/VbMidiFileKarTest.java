// PENDING: move to src/test/java once VbMidiFile and KaraokeText build (they wait on NoteSign/Tonika's note
// strings, LibApp's Firestore, VbVocalRange, RawResourceUtils, outside the MIDI area).
package ru.sollenix.vocaberry.sound;

import static org.junit.Assert.assertEquals;

import com.annimon.stream.Stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sollenix.vocaberry.domain.text.KaraokeText;
import ru.sollenix.vocaberry.domain.text.TextRow;
import ru.sollenix.vocaberry.domain.userdata.VbNote;

/**
 * Builds a small KAR song in memory and reads it through VbMidiFile. It checks note times in
 * milliseconds across a tempo change, the lyric rows that KaraokeText builds from the text events,
 * and that a transposed song written by MidiToFile reads back unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class VbMidiFileKarTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A KAR song written by the JDK: 480 ticks a quarter, 120 bpm, then 60 bpm from tick 960; a
     * "words" track with KAR text events and a "main" track A4, C5 (ended by a zero-velocity
     * NoteOn, with running status) and E5.
     */
    private static byte[] karSong() throws Exception {
        // At 480 ticks per quarter note, each of the three notes below spans exactly one quarter.
        Sequence song = new Sequence(Sequence.PPQ, 480);
        Track tempo = song.createTrack();
        // A tempo meta event (type 0x51) carries microseconds per quarter note in three bytes. At
        // the 120 bpm the javadoc gives, a 480-tick quarter lasts 500 ms. From tick 960 the tempo
        // is 60 bpm, so a quarter lasts 1000 ms. This is where the expected A4 and C5 durations of
        // 500 ms and the E5 duration of 1000 ms come from.
        tempo.add(meta(0x51, new byte[]{0x07, (byte) 0xA1, 0x20}, 0));
        tempo.add(meta(0x51, new byte[]{0x0F, 0x42, 0x40}, 960));
        Track words = song.createTrack();
        words.add(meta(0x03, "Words".getBytes(), 0));
        words.add(meta(0x01, "@KMIDI KARAOKE FILE".getBytes(), 0));
        // Text events (type 0x01) hold the lyrics. The checks below expect "\La" and "la " to join
        // into the first row "Lala", running from 0 to 1000 ms, and "/Lo" at tick 960 to start a
        // second row at 1000 ms.
        words.add(meta(0x01, "\\La".getBytes(), 0));
        words.add(meta(0x01, "la ".getBytes(), 480));
        words.add(meta(0x01, "/Lo".getBytes(), 960));
        Track main = song.createTrack();
        main.add(meta(0x03, "main".getBytes(), 0));
        int[][] notes = {{69, 0, 480}, {72, 480, 960}, {76, 960, 1440}};
        for (int[] note : notes) {
            main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, note[0], 100), note[1]));
            // Velocity 0 ends the note. Each note ends on the tick where the next one starts, so
            // the notes lie back to back with no gaps.
            main.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, note[0], 0), note[2]));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Written as a type 1 file, so the tempo, words and main tracks stay separate; the reread
        // check counts these three tracks.
        MidiSystem.write(song, 1, out);
        return out.toByteArray();
    }

    private static MidiEvent meta(int type, byte[] data, long tick) throws Exception {
        return new MidiEvent(new MetaMessage(type, data, data.length), tick);
    }

    private static String describe(List<VbNote> notes) {
        // Renders each note as sign@startMs+durationMs, so whole lists compare as one string.
        return Stream.of(notes).map(n -> n.sign() + "@" + n.startMs() + "+" + n.durationMs()).toList().toString();
    }

    @Test
    public void karSongGivesNotesInMsAndLyricRows() throws Exception {
        VbMidiFile song = new VbMidiFile(new ByteArrayInputStream(karSong()), false);

        assertEquals("[A_4@0+500, C_5@500+500, E_5@1000+1000]", describe(song.vocalNoteList()));
        // The song ends where E5 ends: it starts at 1000 ms and lasts 1000 ms, giving 2000 ms.
        assertEquals(Long.valueOf(2000), song.durationMs());
        List<TextRow> rows = KaraokeText.fromKarTextForRecycler(song).getAllRows();
        assertEquals(2, rows.size());
        assertEquals("Lala", rows.get(0).text().trim());
        assertEquals(0, rows.get(0).getStartTimeMs());
        assertEquals(1000, rows.get(0).getEndTimeMs());
        assertEquals("Lo", rows.get(1).text());
        assertEquals(1000, rows.get(1).getStartTimeMs());
    }

    @Test
    public void transposedSongWrittenByMidiToFileReadsBackTransposed() throws Exception {
        VbMidiFile song = new VbMidiFile(new ByteArrayInputStream(karSong()), false);
        // Moves every vocal note two semitones up; the expected signs on the reread song show the
        // shift.
        song.transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(2);
        File file = folder.newFile("song.mid");

        new MidiToFile(song.getMidiFormat()).writeToFile(file);

        VbMidiFile reread = new VbMidiFile(new FileInputStream(file), false);
        assertEquals("[H_4@0+500, D_5@500+500, F_SHARP_5@1000+1000]", describe(reread.vocalNoteList()));
        // Comparing against the in-memory transposed song shows that nothing changes on the way
        // through the file.
        assertEquals(describe(song.vocalNoteList()), describe(reread.vocalNoteList()));
        assertEquals(3, MidiSystem.getSequence(file).getTracks().length);
    }
}
