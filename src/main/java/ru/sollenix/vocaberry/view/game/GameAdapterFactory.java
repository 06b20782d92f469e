package ru.sollenix.vocaberry.view.game;

import android.content.Context;

import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.VbChord;
import ru.sollenix.vocaberry.sound.VbExerciseProgress;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.sound.VoiceProgress;
import ru.sollenix.vocaberry.utils.MidiTextToWordsOnNotes;
import ru.sollenix.vocaberry.view.game.drawable.GameDynamicContent;
import ru.sollenix.vocaberry.view.game.drawable.GameStaticContent;

/**
 * Builds the GameAdapter of a song. Kar songs carry their words in the MIDI file; midi songs get
 * them as a separate lyrics text, one token per sung note, and may have chords.
 */
public class GameAdapterFactory {

    /**
     * Milliseconds of the song across the view: a third behind the current time, two thirds
     * ahead.
     */
    private static final long VISIBLE_MS = 3000L;

    /**
     * The grid shows at least an octave, so a song of few notes does not get huge lines.
     */
    private static final int MIN_SEMITONES_ON_SCREEN = 12;

    public static GameAdapter createAdapterWithKarText(Context context, VbMidiFile midi,
                                                       VoiceProgress voiceProgress,
                                                       VbExerciseProgress exerciseProgress) {
        return createAdapter(context, midi, voiceProgress, null, midi.stringWordFormat(), exerciseProgress);
    }

    public static GameAdapter createAdapterWithChords(Context context, VbMidiFile midi,
                                                      VoiceProgress voiceProgress, String midiText,
                                                      List<VbChord> chords,
                                                      VbExerciseProgress exerciseProgress) {
        return createAdapter(context, midi, voiceProgress, chords,
                new MidiTextToWordsOnNotes(midiText).words(), exerciseProgress);
    }

    public static GameAdapter createAdapterWithoutChords(Context context, VbMidiFile midi,
                                                         VoiceProgress voiceProgress, String midiText,
                                                         VbExerciseProgress exerciseProgress) {
        return createAdapter(context, midi, voiceProgress, null,
                new MidiTextToWordsOnNotes(midiText).words(), exerciseProgress);
    }

    private static GameAdapter createAdapter(Context context, VbMidiFile midi,
                                             VoiceProgress voiceProgress, List<VbChord> chords,
                                             String[] words, VbExerciseProgress exerciseProgress) {
        VisibleScreen visibleScreen = new VisibleScreen(VISIBLE_MS, midi.tickInMs());
        GameStaticContent staticContent = new GameStaticContent(context,
                midi.noteRangeNotLessThan(MIN_SEMITONES_ON_SCREEN));
        List<VbNote> notes = midi.vocalNoteList();
        GameDynamicContent dynamicContent = new GameDynamicContent(
                context,
                staticContent,
                visibleScreen,
                notes,
                chords,
                midi.breathIndicators(notes),
                voiceProgress,
                midi.tickInMs(),
                words,
                midi.durationMs(),
                exerciseProgress);
        return new GameAdapter(staticContent, dynamicContent, visibleScreen, voiceProgress);
    }
}
