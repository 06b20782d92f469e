/*
 * Lays out and draws the dotted note grid that the other voice-range drawables position themselves
 * against. Notes between the two constructor notes are ordered highest frequency first, so row
 * index 0 is the top row. Rows and columns share one spacing: the canvas height minus two margins,
 * divided by the note count. The dots are rendered into a bitmap once, at the size of the first
 * canvas, and reused afterwards. That same pass records each row's y, so getClosestNote finds no
 * row and returns null before the first draw.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.BitmapUtil;
import ru.sollenix.vocaberry.view.DensityUtil;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class NoteGrid extends VbDrawable {
    /**
     * Margin kept above the top row and below the bottom row; it is doubled on the left, before
     * the label area.
     */
    private static final Integer MARGIN_DP = 10;

    private final Context context;
    private final List<NoteSign> notesInRange;
    /**
     * Maps each row's y, as computed on the bitmap canvas, to its note; only createStaticBitmap
     * fills it.
     */
    private final Map<Float, NoteSign> noteLastPosition;
    private final Paint dotPaint;

    private Bitmap cacheImage;

    /**
     * @param context activity context for setting attributes
     * @param from    the lowest note
     * @param to      The top note
     */
    public NoteGrid(Context context, NoteSign from, NoteSign to) {
        this.context = context;

        // The comparator sorts higher frequencies first, so y grows as pitch falls.
        this.notesInRange = Stream.ofNullable(NoteSign.notesInRange(from, to)).sorted(
                (n1, n2) -> n2.getFrequencyHz().compareTo(n1.getFrequencyHz())
        ).toList();

        this.dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorNoteText));
        dotPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.noteLastPosition = new HashMap<>();
    }

    public List<NoteSign> notesInRange() {
        return notesInRange;
    }


    /**
     * Row spacing is the usable height over the note count; for example, height 800 with a margin
     * of 20 px and 38 notes gives (800 - 40) / 38 = 20 px.
     */
    private float getBetweenByY(int height, Integer range) {
        return (height - DensityUtil.dipToPx(context, MARGIN_DP) * 2f) / range;
    }

    public float getBetweenPx(Canvas canvas) {
        return getBetweenByY(canvas.getHeight(), notesInRange.size());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cacheImage == null) { // local persistent cache
            cacheImage = createStaticBitmap(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(cacheImage, 0, 0, null);
    }

    /**
     * Draws a 1 dp dot at every column 0 to xCount inclusive on every row, and as a side effect
     * records each row's y for the touch lookup.
     */
    private Bitmap createStaticBitmap(int width, int height) {
        Bitmap staticBitmap = BitmapUtil.createBitmap(width, height);
        Canvas staticCanvas = new Canvas(staticBitmap);

        Integer xCount = getXCount(staticCanvas);

        for (NoteSign note : notesInRange) {
            final float yPosition = yOfNote(staticCanvas, note);
            noteLastPosition.put(yPosition, note);
            for (int i = 0; i <= xCount; i++) {
                staticCanvas.drawCircle(xOfDotByNumber(staticCanvas, i),
                        yPosition,
                        DensityUtil.dipToPx(context, 1),
                        dotPaint);
            }
        }

        return staticBitmap;
    }

    /**
     * Reserves the width of "###" in dotPaint's text size plus two margins, then counts how many
     * spacings fit in the rest, minus one; for example, width 1000, label room 60, margins 40 and
     * spacing 19.5 give (int)(900 / 19.5) - 1 = 45.
     */
    public Integer getXCount(Canvas canvas) {
        final float yMarkFrame = dotPaint.measureText("###");

        final float between = getBetweenByY(canvas.getHeight(), notesInRange.size());
        final float space = canvas.getWidth() - yMarkFrame - DensityUtil.dipToPx(context, MARGIN_DP) * 2f;
        return (int) (space / between) - 1;
    }

    @Override
    public Integer priority() {
        return 1;
    }

    /**
     * Row index times spacing plus one margin; a note outside the grid has index -1, so it lands
     * one spacing above the top margin.
     */
    public float yOfNote(Canvas canvas, NoteSign note) {
        return (notesInRange.indexOf(note)
                * getBetweenByY(canvas.getHeight(), notesInRange.size())
                + DensityUtil.dipToPx(context, MARGIN_DP));
    }

    /**
     * Column number times the row spacing, offset by two margins and the "###" label room;
     * negative numbers fall into that left area.
     */
    public float xOfDotByNumber(Canvas canvas, long number) {
        final float yMarkFrame = dotPaint.measureText("###");
        return number * getBetweenByY(canvas.getHeight(), notesInRange.size())
                + DensityUtil.dipToPx(context, MARGIN_DP) * 2f + yMarkFrame;
    }

    public NoteSign getClosestNote(float y) {
        Float closestY = closest(y, noteLastPosition.keySet());
        if (closestY == null) return null;
        return noteLastPosition.get(closestY);
    }

    /**
     * Linear scan for the value nearest to of; returns of itself when the set is empty, and on a
     * tie keeps the first value in the set's iteration order.
     */
    public Float closest(Float of, Set<Float> in) {
        float min = Integer.MAX_VALUE;
        float closest = of;

        for (Float v : in) {
            final float diff = Math.abs(v - of);

            if (diff < min) {
                min = diff;
                closest = v;
            }
        }

        return closest;
    }
}
