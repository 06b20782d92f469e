/*
 * Builds one LineForBoundNotes for each pair of neighbouring game notes that both have words,
 * taking lyric text as an array indexed like the notes. On each dynamic draw, it asks every
 * connector that VisibleScreen reports as visible to draw itself at currentMs. A null or empty
 * text array leaves the list null, which onDraw treats as empty.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class LinesForBoundNotes extends VbDynamicDrawable {

    private List<LineForBoundNotes> linesForBoundNotes;
    private VisibleScreen visibleScreen;

    LinesForBoundNotes(final Context context,
                       final GameNoteLines gameNoteLines,
                       final List<GameNote> gameNotes,
                       final VisibleScreen visibleScreen,
                       final String[] midiText)
    {
        this.linesForBoundNotes = createLines(context, gameNoteLines, gameNotes, parseMidiTextToWords(midiText));
        // currentMs is inherited from VbDynamicDrawable and starts at 0 here.
        this.currentMs = 0L;
        this.visibleScreen = visibleScreen;
    }

    private List<String> parseMidiTextToWords(final String[] midiText)
    {
        if (midiText != null && midiText.length > 0) {
            // Arrays.asList gives a fixed-size list backed by the array, so later writes to the
            // array show through.
            return Arrays.asList(midiText);
        } else {
            return null;
        }
    }

    private List<LineForBoundNotes> createLines(final Context context,
                                                final GameNoteLines gameNoteLines,
                                                final List<GameNote> gameNotes,
                                                final List<String> wordsOnNotes)
    {
        if (wordsOnNotes == null) {
            return null;
        } else {
            final List<LineForBoundNotes> lines = new ArrayList<>();

            // Word i belongs to note i, and the pair (i, i+1) is made only while both notes and
            // both words exist. Example: 5 notes and 3 words give only the pairs (0,1) and (1,2).
            // A single note gives no pairs.
            for (int gameNoteIndx = 0; gameNoteIndx < gameNotes.size() - 1; gameNoteIndx++) {

                if (gameNoteIndx < wordsOnNotes.size() - 1)
                {
                    final VbNote firstNote = gameNotes.get(gameNoteIndx).vbNote();
                    final GameNoteLine firstNoteGameNoteLine = gameNoteLines.find(firstNote.sign());
                    final String wordOnFirstNote = wordsOnNotes.get(gameNoteIndx);

                    final VbNote secondNote = gameNotes.get(gameNoteIndx + 1).vbNote();
                    final GameNoteLine secondNoteGameNoteLine = gameNoteLines.find(secondNote.sign());
                    final String wordOnSecondNote = wordsOnNotes.get(gameNoteIndx + 1);

                    lines.add(new LineForBoundNotes(context,
                            firstNote,
                            firstNoteGameNoteLine,
                            secondNote,
                            secondNoteGameNoteLine,
                            wordOnFirstNote,
                            wordOnSecondNote));
                }
            }

            return lines;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stream.ofNullable over the list yields its elements. The filter then drops connectors
        // that VisibleScreen reports as out of view at currentMs.
        Stream.ofNullable(Optional.ofNullable(linesForBoundNotes).orElse(Collections.emptyList()))
                .filter(lfbn -> visibleScreen.isVisible(currentMs, lfbn))
                .forEach(lfbn ->
                        lfbn.draw(canvas, currentMs, visibleScreen));
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
    }

    @Override
    public Integer priority() {
        return 1;
    }
}
