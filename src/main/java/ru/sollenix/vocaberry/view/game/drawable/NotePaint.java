/*
 * Maps each of twelve note names to its own fill Paint, coloured from shared colour resources, so
 * a note can be drawn in its pitch colour. All twelve paints are built once in the constructor.
 * paintByNote returns the same instance for a given name on every call, so any change to a
 * returned Paint is seen by later callers, including the anti-aliasing and text size set here.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class NotePaint
{
    private final Paint colorNoteC;
    private final Paint colorNoteCSharp;
    private final Paint colorNoteD;
    private final Paint colorNoteDSharp;
    private final Paint colorNoteE;
    private final Paint colorNoteF;
    private final Paint colorNoteFSharp;
    private final Paint colorNoteG;
    private final Paint colorNoteGSharp;
    private final Paint colorNoteA;
    private final Paint colorNoteASharp;
    private final Paint colorNoteH;

    public NotePaint(Context ctx) {
        colorNoteC = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteC));
        colorNoteCSharp = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteCSharp));
        colorNoteD = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteD));
        colorNoteDSharp = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteDSharp));
        colorNoteE = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteE));
        colorNoteF = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteF));
        colorNoteFSharp = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteFSharp));
        colorNoteG = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteG));
        colorNoteGSharp = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteGSharp));
        colorNoteA = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteA));
        colorNoteASharp = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteASharp));
        colorNoteH = createPaintWithColor(ctx, ContextCompat.getColor(ctx, R.color.colorNoteH));
    }

    /**
     * The note text dimension is read again for each of the twelve paints. The int cast truncates,
     * so 20.8 px becomes 20.
     */
    private Paint createPaintWithColor(Context ctx, int color)
    {
        int textSize = (int) ctx.getResources().getDimension(R.dimen.vocal_range_canvas_note_text);
        Paint result = new Paint();
        result.setColor(color);
        result.setStyle(Paint.Style.FILL);
        result.setTextSize(textSize);
        result.setAntiAlias(true);
        return result;
    }

    /**
     * Matches the exact note-name string, with sharps written using "#" and the twelfth name being
     * "H". Any other string, such as "B", "Db" or a lowercase "c", throws IllegalArgumentException
     * carrying the sign's full name.
     */
    public Paint paintByNote(NoteSign sign) {
        switch (sign.getNoteName()) {
            case "C"   : return colorNoteC;
            case "C#"  : return colorNoteCSharp;
            case "D"   : return colorNoteD;
            case "D#"  : return colorNoteDSharp;
            case "E"   : return colorNoteE;
            case "F"   : return colorNoteF;
            case "F#"  : return colorNoteFSharp;
            case "G"   : return colorNoteG;
            case "G#"  : return colorNoteGSharp;
            case "A"   : return colorNoteA;
            case "A#"  : return colorNoteASharp;
            case "H"   : return colorNoteH;
            default: throw new IllegalArgumentException("sign is not valid: " + sign.fullName());
        }
    }
}
