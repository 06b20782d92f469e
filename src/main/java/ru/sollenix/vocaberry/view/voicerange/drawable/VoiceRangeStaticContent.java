/*
 * Builds the parts of the vocal range picture that do not depend on the user's range: a NoteGrid
 * spanning C_1 to C_7, and two layers laid out on that grid. noteGrid() hands out the same grid so
 * the view can pass it to the dynamic layer, which keeps all coordinates aligned.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class VoiceRangeStaticContent {

    private final NoteVerticalLine noteLine;
    private final NoteGrid noteGrid;
    private final HumanableVoiceRangeIndicators humanableVoiceRangeIndicators;


    public VoiceRangeStaticContent(Context context) {
        noteGrid = new NoteGrid(context, NoteSign.C_1, NoteSign.C_7);
        noteLine = new NoteVerticalLine(context, noteGrid);
        humanableVoiceRangeIndicators = new HumanableVoiceRangeIndicators(context, noteGrid);
    }

    public List<VbDrawable> drawables() {
        // Returns a new fixed-size list on each call; adding to it or removing from it throws.
        return Arrays.asList(noteGrid,
                noteLine,
                humanableVoiceRangeIndicators);
    }

    public NoteGrid noteGrid() {
        return noteGrid;
    }
}
