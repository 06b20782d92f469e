/*
 * Builds and owns the game's moving layers from the exercise data: voice curve, breath indicators,
 * chords, word rectangles, notes, lines for bound notes and the note surface. setData passes one
 * playback time to all of them, and drawables() returns them in draw order, leaving out the word
 * rectangles while words on notes are hidden. createStaticBitmapForPositionMs renders the static
 * pass of four surface layers at any time into a new bitmap, then moves those layers back to the
 * stored current time. The voice curve's song assistant data is passed through unchanged.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.LiveData;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.TickInMs;
import ru.sollenix.vocaberry.sound.VbBreathIndicator;
import ru.sollenix.vocaberry.sound.VbChord;
import ru.sollenix.vocaberry.sound.VbExerciseProgress;
import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.sound.VoiceProgress;
import ru.sollenix.vocaberry.utils.BitmapUtil;

public class GameDynamicContent {

    private final WordRectangles wordRectangles;
    private final GameVoiceCurve gameVoiceCurve;
    private final GameChords gameChords;
    private final Context context;
    private final GameBreathIndicators gameBreathIndicators;
    private final GameNotes gameNotes;
    private final LinesForBoundNotes linesForBoundNotes;
    private NoteSurface noteSurface;
    /**
     * Only read by drawables(); the word rectangles still receive every setData call while hidden.
     */
    private Boolean isWordOnNoteVisible;
    /**
     * Null until the first setData; the snapshot method uses it to restore the layers, so a
     * snapshot taken earlier passes null back to them.
     */
    private Long currentMs;

    public GameDynamicContent(
            Context context,
            GameStaticContent gameStaticContent,
            VisibleScreen visibleScreen,
            List<VbNote> notes,
            List<VbChord> chords,
            List<VbBreathIndicator> breathIndicators,
            VoiceProgress voiceProgress,
            TickInMs msInTick,
            String[] words,
            Tonality tonality,
            Long exerciseDurationMs,
            VbExerciseProgress vbExerciseProgress) {
        this.context = context;

        gameVoiceCurve = new GameVoiceCurve(context, gameStaticContent.noteLines(), visibleScreen, voiceProgress, msInTick);

        gameBreathIndicators = new GameBreathIndicators(context, gameStaticContent, visibleScreen, breathIndicators);

        gameChords = new GameChords(context, visibleScreen, toGameChords(chords));

        wordRectangles = new WordRectangles(context, visibleScreen, words, notes, gameStaticContent);
        // toGameNotes runs twice, so gameNotes and linesForBoundNotes each hold their own GameNote
        // objects built from the same notes.
        gameNotes = new GameNotes(context, gameStaticContent, visibleScreen, toGameNotes(notes, vbExerciseProgress));

        linesForBoundNotes = new LinesForBoundNotes(context, gameStaticContent.noteLines(), toGameNotes(notes, vbExerciseProgress), visibleScreen, words);

        isWordOnNoteVisible = true;

        // Built last, after every other layer field is assigned, because it is handed this
        // instance.
        noteSurface = new NoteSurface(this, visibleScreen, exerciseDurationMs);
    }

    public GameDynamicContent(
            Context context,
            GameStaticContent gameStaticContent,
            VisibleScreen visibleScreen,
            List<VbNote> notes,
            List<VbChord> chords,
            List<VbBreathIndicator> breathIndicators,
            VoiceProgress voiceProgress,
            TickInMs msInTick,
            String[] words,
            Long exerciseDurationMs,
            VbExerciseProgress vbExerciseProgress) {
        // Same as the full constructor with no tonality.
        this(context, gameStaticContent, visibleScreen, notes, chords, breathIndicators, voiceProgress, msInTick, words, null, exerciseDurationMs, vbExerciseProgress);
    }

    private List<GameNote> toGameNotes(List<VbNote> vbNotes, VbExerciseProgress vbExerciseProgress) {
        return Stream.ofNullable(vbNotes).map(n -> new GameNote(context, n, vbExerciseProgress)).toList();
    }

    private List<GameChord> toGameChords(List<VbChord> vbChords) {
        return Stream.ofNullable(vbChords).map(n -> new GameChord(context, n)).toList();
    }

    public void setData(Long currentMs) {
        this.currentMs = currentMs;

        // Every layer, including ones left out of drawing, gets the same time, so they stay in
        // step.
        noteSurface.setData(currentMs);
        gameVoiceCurve.setData(currentMs);
        gameNotes.setData(currentMs);
        gameChords.setData(currentMs);
        wordRectangles.setData(currentMs);
        linesForBoundNotes.setData(currentMs);
        gameBreathIndicators.setData(currentMs);
    }

    private List<VbDynamicDrawable> surfaceDrawables() {
        // A fresh list on each call; only these four layers take part in snapshots.
        List<VbDynamicDrawable> drawables = new ArrayList<>(Arrays.asList(
                linesForBoundNotes,
                gameNotes,
                gameChords,
                wordRectangles
        ));

        return drawables;
    }

    public List<VbDrawable> drawables() {
        // The list order is the order the layers are returned in.
        List<VbDrawable> drawables = new ArrayList<>(Arrays.asList(
                linesForBoundNotes,
                noteSurface,
                gameVoiceCurve,
                gameNotes,
                gameChords,
                gameBreathIndicators,
                wordRectangles
        ));
        // The words on the notes are left out while their visibility is off.
        if (!isWordOnNoteVisible) {
            drawables.remove(wordRectangles);
        }

        return drawables;
    }

    public void setWordOnNoteVisibility(boolean isVisible) {
        isWordOnNoteVisible = isVisible;
    }

    public Bitmap createStaticBitmapForPositionMs(long ms, int width, int height) {
        Bitmap bitmap = BitmapUtil.createBitmap(width, height);
        Canvas canvas = new Canvas(bitmap);

        // With no comparator the queue uses the elements' natural ordering, so every
        // VbDynamicDrawable must be Comparable, and poll returns the smallest first.
        Queue<VbDynamicDrawable> priorityQueue = new PriorityQueue<>();
        priorityQueue.addAll(surfaceDrawables());
        while (!priorityQueue.isEmpty()) {
            VbDynamicDrawable drawable = priorityQueue.poll();
            // Each layer is moved to the snapshot time before its static pass draws onto the
            // bitmap canvas.
            drawable.setData(ms);
            drawable.onStaticDraw(canvas);
        }
        // Restore the drawables to the current playback position
        for (VbDynamicDrawable d : surfaceDrawables()) {
            // Without this the surface layers would stay at the snapshot time and the next frame
            // would draw them there.
            d.setData(currentMs);
        }

        return bitmap;
    }

    public LiveData<Integer> getLiveSongAssistant() {
        return gameVoiceCurve.getLiveSongAssistant();
    }
}
