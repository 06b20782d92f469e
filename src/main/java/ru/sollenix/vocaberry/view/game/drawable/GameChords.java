/*
 * Draws the chord track: on each frame it keeps the chords the visible screen reports as visible
 * at currentMs, marks those containing currentMs as played, and has each chord draw itself. Paints
 * are built once in the constructor and shared by every chord, while ChordPaint supplies per-sign
 * paints for the unplayed bar and for the part left of the playback line. currentMs comes from
 * VbDynamicDrawable through setData. The static pass draws nothing, so chords add nothing to
 * snapshot bitmaps.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class GameChords extends VbDynamicDrawable {
    private List<GameChord> gameChords;
    private final ChordPaint chordPaint;
    private final Paint playedChordPaint;
    private final Paint wordPaint;
    private final Paint playedWordPaint;
    private final VisibleScreen visibleScreen;

    public GameChords(Context context,
                      VisibleScreen visibleScreen,
                      List<GameChord> chords) {
        this.gameChords = chords;
        this.visibleScreen = visibleScreen;

        playedChordPaint = new Paint();
        // The played bar and the played label share one colour.
        playedChordPaint.setColor(ContextCompat.getColor(context, R.color.playedChordBg));
        playedChordPaint.setStyle(Paint.Style.FILL);
        playedChordPaint.setAntiAlias(true);

        wordPaint = new Paint();
        wordPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setAntiAlias(true);
        wordPaint.setTextSize(context.getResources().getDimension(R.dimen.chord_text_size));

        playedWordPaint = new Paint();
        playedWordPaint.setColor(ContextCompat.getColor(context, R.color.playedChordBg));
        playedWordPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        playedWordPaint.setTextAlign(Paint.Align.CENTER);
        playedWordPaint.setAntiAlias(true);
        playedWordPaint.setTextSize(context.getResources().getDimension(R.dimen.chord_text_size));

        chordPaint = new ChordPaint(context);
        // Gives onDraw a time to use before the first setData call.
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // played marks chords as a side effect and returns the same list it was given.
        List<GameChord> currentChords = played(chordsInIntervalInclusive(currentMs), currentMs);

        // A null list is replaced with an empty one, so nothing is drawn.
        Stream.ofNullable(Optional.ofNullable(currentChords).orElse(Collections.emptyList())).forEach(
                chord -> {
                    // The chord's sign picks both its normal bar paint and the paint for the part
                    // of a crossing bar left of the line.
                    chord.draw(canvas, currentMs, visibleScreen, chordPaint.paintByChord(chord.sign()), playedChordPaint, chordPaint.paintByPlayedChord(chord.sign()), wordPaint, playedWordPaint);
                }
        );
    }

    @Override
    public void onStaticDraw(Canvas canvas) {

    }

    private List<GameChord> chordsInIntervalInclusive(Long currentMsLong) {
        // Scans every chord on each frame; a null chord list yields an empty result.
        return Stream.ofNullable(gameChords)
                .filter(value -> visibleScreen.isVisible(currentMsLong, value.vbChord()))
                .toList();
    }

    private List<GameChord> played(List<GameChord> gameChords, Long currentMsLong) {
        // setPlayed is called for every visible chord whose span contains the current time, on
        // every frame it does; chords outside that span are left as they are.
        Stream.ofNullable(gameChords)
                .filter(value -> value.vbChord().containTick(currentMsLong))
                .forEach(gameChord -> gameChord.vbChord().setPlayed());
        return gameChords;
    }

    @Override
    public Integer priority() {
        // The ordering value this layer reports alongside the other drawables.
        return 1;
    }
}
