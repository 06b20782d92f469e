/*
 * Supplies fill paints for chord markers, chosen by the tonic of a VbChordSign. The constructor
 * resolves thirteen colours from resources once, one per tonic from C to H plus NONE, which takes
 * the song colour. It then derives a second, faded set by copying each base paint and lowering its
 * alpha. paintByChord returns the base set and paintByPlayedChord the faded one; both hand out the
 * same stored Paint objects on every call rather than new ones.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VbChordSign;

public class ChordPaint {

    /**
     * Base paints, one per tonic; all share the fill style and anti-aliasing from
     * createPaintWithColor and differ only in colour.
     */
    private final Paint colorTonikaC;
    private final Paint colorTonikaCSharp;
    private final Paint colorTonikaD;
    private final Paint colorTonikaDSharp;
    private final Paint colorTonikaE;
    private final Paint colorTonikaF;
    private final Paint colorTonikaFSharp;
    private final Paint colorTonikaG;
    private final Paint colorTonikaGSharp;
    private final Paint colorTonikaA;
    private final Paint colorTonikaASharp;
    private final Paint colorTonikaH;
    private final Paint colorTonikaNone;

    /**
     * Played variants: each is a copy of the matching base paint with alpha 80 of 255, about 31
     * percent opacity, so a played chord keeps its hue but draws faded.
     */
    private final Paint colorTonikaNonePlayed;
    private final Paint colorTonikaCPlayed;
    private final Paint colorTonikaCSharpPlayed;
    private final Paint colorTonikaDPlayed;
    private final Paint colorTonikaDSharpPlayed;
    private final Paint colorTonikaEPlayed;
    private final Paint colorTonikaFPlayed;
    private final Paint colorTonikaFSharpPlayed;
    private final Paint colorTonikaGPlayed;
    private final Paint colorTonikaGSharpPlayed;
    private final Paint colorTonikaAPlayed;
    private final Paint colorTonikaASharpPlayed;
    private final Paint colorTonikaHPlayed;

    /**
     * Colours are resolved through the given context here and never again, so a later theme or
     * configuration change does not reach an existing instance; a new ChordPaint has to be built
     * to pick it up.
     */
    public ChordPaint(Context context) {
        colorTonikaC = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaC));
        colorTonikaCSharp = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaCSharp));
        colorTonikaD = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaD));
        colorTonikaDSharp = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaDSharp));
        colorTonikaE = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaE));
        colorTonikaF = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaF));
        colorTonikaFSharp = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaFSharp));
        colorTonikaG = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaG));
        colorTonikaGSharp = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaGSharp));
        colorTonikaA = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaA));
        colorTonikaASharp = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaASharp));
        colorTonikaH = createPaintWithColor(ContextCompat.getColor(context, R.color.colorTonikaH));
        // NONE has no tonic colour of its own and reuses the general song colour resource.
        colorTonikaNone = createPaintWithColor(ContextCompat.getColor(context, R.color.colorSong));

        // Copies are made only after the base paints are complete: new Paint(source) takes over
        // colour, fill style and anti-aliasing, and setAlpha then replaces just the alpha channel,
        // so any alpha in the resource colour is overwritten by 80.
        colorTonikaNonePlayed = new Paint(colorTonikaNone);
        colorTonikaNonePlayed.setAlpha(80);
        colorTonikaCPlayed = new Paint(colorTonikaC);
        colorTonikaCPlayed.setAlpha(80);
        colorTonikaCSharpPlayed = new Paint(colorTonikaCSharp);
        colorTonikaCSharpPlayed.setAlpha(80);
        colorTonikaDPlayed = new Paint(colorTonikaD);
        colorTonikaDPlayed.setAlpha(80);
        colorTonikaDSharpPlayed = new Paint(colorTonikaDSharp);
        colorTonikaDSharpPlayed.setAlpha(80);
        colorTonikaEPlayed = new Paint(colorTonikaE);
        colorTonikaEPlayed.setAlpha(80);
        colorTonikaFPlayed = new Paint(colorTonikaF);
        colorTonikaFPlayed.setAlpha(80);
        colorTonikaFSharpPlayed = new Paint(colorTonikaFSharp);
        colorTonikaFSharpPlayed.setAlpha(80);
        colorTonikaGPlayed = new Paint(colorTonikaG);
        colorTonikaGPlayed.setAlpha(80);
        colorTonikaGSharpPlayed = new Paint(colorTonikaGSharp);
        colorTonikaGSharpPlayed.setAlpha(80);
        colorTonikaAPlayed = new Paint(colorTonikaA);
        colorTonikaAPlayed.setAlpha(80);
        colorTonikaASharpPlayed = new Paint(colorTonikaASharp);
        colorTonikaASharpPlayed.setAlpha(80);
        colorTonikaHPlayed = new Paint(colorTonikaH);
        colorTonikaHPlayed.setAlpha(80);
    }

    /**
     * Takes a colour already resolved to an ARGB int, not a resource id, and returns a filled,
     * anti-aliased paint.
     */
    private Paint createPaintWithColor(int resolvedColor) {
        Paint paint = new Paint();
        paint.setColor(resolvedColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Maps the chord's tonic to its base paint. The returned object is the stored field itself, so
     * a change one caller makes to it, such as a new colour or alpha, shows in every later chord
     * drawn with that tonic.
     */
    public Paint paintByChord(VbChordSign chordSign) {
        switch (chordSign.getTonika()) {
            case C:
                return colorTonikaC;
            case C_SHARP:
                return colorTonikaCSharp;
            case D:
                return colorTonikaD;
            case D_SHARP:
                return colorTonikaDSharp;
            case E:
                return colorTonikaE;
            case F:
                return colorTonikaF;
            case F_SHARP:
                return colorTonikaFSharp;
            case G:
                return colorTonikaG;
            case G_SHARP:
                return colorTonikaGSharp;
            case A:
                return colorTonikaA;
            case A_SHARP:
                return colorTonikaASharp;
            case H:
                return colorTonikaH;
            case NONE:
                return colorTonikaNone;
            default:
                // Reached only by a tonic value that none of the cases above match; it fails with
                // an unchecked exception that carries no message.
                throw new RuntimeException();
        }
    }

    /**
     * Same mapping as paintByChord but onto the faded copies, so both switches have to list the
     * same tonic values to stay in step.
     */
    public Paint paintByPlayedChord(VbChordSign chordSign) {
        switch (chordSign.getTonika()) {
            case C:
                return colorTonikaCPlayed;
            case C_SHARP:
                return colorTonikaCSharpPlayed;
            case D:
                return colorTonikaDPlayed;
            case D_SHARP:
                return colorTonikaDSharpPlayed;
            case E:
                return colorTonikaEPlayed;
            case F:
                return colorTonikaFPlayed;
            case F_SHARP:
                return colorTonikaFSharpPlayed;
            case G:
                return colorTonikaGPlayed;
            case G_SHARP:
                return colorTonikaGSharpPlayed;
            case A:
                return colorTonikaAPlayed;
            case A_SHARP:
                return colorTonikaASharpPlayed;
            case H:
                return colorTonikaHPlayed;
            case NONE:
                return colorTonikaNonePlayed;
            default:
                throw new RuntimeException();
        }
    }
}
