/*
 * Draws the song's target notes over the note grid. On each call it picks notes by the current
 * time through VisibleScreen, marks those whose span contains that time as played, and asks each
 * GameNote to draw itself against the GameNoteLine for its sign, which it looks up in
 * GameStaticContent. onDraw takes notes visible on the left side, and onStaticDraw takes every
 * visible note. Both read the currentMs field from the base class, which starts at 0 here.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class GameNotes extends VbDynamicDrawable {

    private final Paint playedNotePaint;

    private final Paint leftInvisibleNotePaint;

    private final Paint playedNoteBorder;

    /**
     * May be null; Stream.ofNullable then yields an empty stream and nothing is drawn.
     */
    private List<GameNote> gameNotes;

    private final NotePaint notePaint;

    private final GameStaticContent gameStaticContent;

    private final VisibleScreen visibleScreen;

    /**
     * Both flags come from boolean resources and are only passed through to GameNote.draw.
     */
    private boolean isNotPlayedNoteOutline;

    private boolean needToShowProgress;

    public GameNotes(Context applicationContext,
                     GameStaticContent gameStaticContent,
                     VisibleScreen visibleScreen,
                     List<GameNote> gameNotes) {
        this.gameStaticContent = gameStaticContent;
        this.gameNotes = gameNotes;
        this.visibleScreen = visibleScreen;
        playedNotePaint = new Paint();
        playedNotePaint.setColor(ContextCompat.getColor(applicationContext, R.color.playedNoteBg));
        playedNotePaint.setStyle(Paint.Style.FILL);
        playedNotePaint.setAntiAlias(true);

        playedNoteBorder = new Paint();
        playedNoteBorder.setColor(ContextCompat.getColor(applicationContext, R.color.playedNoteBorder));
        playedNoteBorder.setStyle(Paint.Style.FILL);
        playedNoteBorder.setAntiAlias(true);


        leftInvisibleNotePaint = new Paint();
        leftInvisibleNotePaint.setColor(ContextCompat.getColor(applicationContext, R.color.colorLeftInvisibleNote));
        leftInvisibleNotePaint.setStyle(Paint.Style.FILL);
        leftInvisibleNotePaint.setAntiAlias(true);

        isNotPlayedNoteOutline = applicationContext.getResources().getBoolean(R.bool.notPlayedNoteIsOutlined);
        needToShowProgress = applicationContext.getResources().getBoolean(R.bool.needToShowNoteProgress);

        // Gives each note sign its own paint; the same paint is passed for two of draw's
        // parameters.
        this.notePaint = new NotePaint(applicationContext);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Marking happens as a side effect of building the list, so each call to onDraw can flip
        // more notes to played. The Optional falls back to an empty list before streaming.
        Stream.ofNullable(
                Optional.ofNullable(
                        played(notesInIntervalInclusiveLeftSide(currentMs), currentMs)
                )
                        .orElse(Collections.emptyList())
        ).forEach(gameNote -> gameNote.draw(
                canvas,
                gameStaticContent.noteLine(gameNote.sign()),
                currentMs,
                visibleScreen,
                notePaint.paintByNote(gameNote.sign()),
                playedNotePaint,
                leftInvisibleNotePaint,
                notePaint.paintByNote(gameNote.sign()),
                isNotPlayedNoteOutline,
                needToShowProgress));
    }

    /**
     * Selects the notes that VisibleScreen.isVisible accepts at the given time.
     */
    private List<GameNote> notesInIntervalInclusive(Long ms) {
        return Stream.ofNullable(gameNotes)
                .filter(
                        value -> visibleScreen.isVisible(ms, value.vbNote())
                )
                .toList();
    }

    /**
     * Selects the notes that VisibleScreen.isVisibleInLeftSide accepts, and onDraw draws only
     * those.
     */
    private List<GameNote> notesInIntervalInclusiveLeftSide(Long ms) {
        return Stream.ofNullable(gameNotes)
                .filter(
                        value -> visibleScreen.isVisibleInLeftSide(ms, value.vbNote())
                )
                .toList();
    }

    /**
     * Calls setPlayed on every note whose containMs accepts the time and returns the same list
     * instance, so calls can be chained. Nothing here ever clears the played mark.
     */
    private List<GameNote> played(List<GameNote> notes, Long ms) {
        Stream.ofNullable(notes)
                .filter(value -> value.vbNote().containMs(ms))
                .forEach(gameNote -> gameNote.vbNote().setPlayed());
        return notes;
    }

    @Override
    public Integer priority() {
        return 2;
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
        Stream.ofNullable(Optional.ofNullable(played(notesInIntervalInclusive(currentMs), currentMs))
                .orElse(Collections.emptyList())
        ).forEach(gameNote -> gameNote.staticDraw(
                canvas,
                gameStaticContent.noteLine(gameNote.sign()),
                currentMs,
                visibleScreen,
                notePaint.paintByNote(gameNote.sign())));
    }
}
