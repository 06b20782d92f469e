/*
 * Draws one timed note as a horizontal rounded bar on a canvas that scrolls with time: the note's
 * start and duration are mapped through the visible time window to x positions, and its top and
 * bottom come once from a GameNoteLine on the first draw or staticDraw call. draw splits its work
 * at a fixed mark one third across the canvas. A note that does not cross the mark gets a faint
 * fill. A crossing note is painted as a faint left part and a bright right part, styled by whether
 * VbNoteSuccessManager finds the note in the progress's voice list. staticDraw paints the whole
 * bar in one fixed style. Each shape is first filled black so that the translucent paints drawn
 * over it do not blend with earlier drawing, and the reused Paint objects get their colour and
 * alpha reset on each use.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VbExerciseProgress;
import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.utils.VbNoteSuccessManager;

/**
 * One instance per note; top and bottom stay zero until the first draw or staticDraw call fills
 * them through calculateConstants.
 */
public class GameNote {

    /**
     * Vertical bounds in canvas pixels, fixed after the first render, so a later change in canvas
     * height does not move the note.
     */
    private float bottom;
    private float top;

    private final VbNote vbNote;
    private VbExerciseProgress vbExerciseProgress;
    /**
     * Paints owned by this note and restyled on every draw; clearPaint serves both the black erase
     * passes and the translucent fills, so each use sets the colour before the alpha.
     */
    private Paint leftPaint;
    private Paint leftPartNote;
    private Paint clearPaint;
    private float scaledDensity;
    private Paint rightPartNote;
    private Paint leftPartBorderNote;
    private Paint rightPartBorderNote;
    /**
     * Both radii are 6 scaled pixels.
     */
    private final float INNER_NOTE_CORNER_RADIUS;
    private final float OUTER_NOTE_CORNER_RADIUS;
    /**
     * Insets read from dimension resources: the invisible-note margins shrink the faint whole-note
     * rectangle, and the note margins shrink the solid one.
     */
    private final float INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN;
    private final float INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN;
    private final float NOTE_STROKE_HORIZONTAL_MARGIN;
    private final float NOTE_STROKE_VERTICAL_MARGIN;
    /**
     * Only staticDraw uses this paint.
     */
    Paint noteBorderPaintStatic;
    /**
     * Single reusable rectangles returned by the create helpers; a returned rectangle is
     * overwritten by the next call to the same helper, so it must be used before that call.
     */
    private RectF noteRect;
    private RectF noteRectBorder;
    private RectF invisibleNoteRect;
    private RectF invisiblebleNoteRectRight;

    public GameNote(Context context, final VbNote vbNote, VbExerciseProgress vbExerciseProgress) {
        this.vbNote = vbNote;
        this.vbExerciseProgress=vbExerciseProgress;

        this.leftPaint = new Paint();
        this.leftPartNote = new Paint();
        this.clearPaint = new Paint();
        // Must be read before the getPx calls below, because getPx multiplies by this field and
        // would otherwise give 0 radii.
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.rightPartNote = new Paint();
        this.leftPartBorderNote = new Paint();
        this.rightPartBorderNote = new Paint();
        // With scaledDensity 2, 6 becomes 12 px.
        INNER_NOTE_CORNER_RADIUS = getPx(context,6);
        OUTER_NOTE_CORNER_RADIUS = getPx(context,6);
        INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN = context.getResources().getDimension(R.dimen.invisible_note_stroke_horizontal_margin);
        INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.invisible_note_stroke_vertical_margin);
        NOTE_STROKE_HORIZONTAL_MARGIN = context.getResources().getDimension(R.dimen.note_stroke_horizontal_margin);
        NOTE_STROKE_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.note_stroke_vertical_margin);
        noteBorderPaintStatic = new Paint();
        noteRect = new RectF();
        noteRectBorder = new RectF();
        invisibleNoteRect = new RectF();
        invisiblebleNoteRectRight = new RectF();
        leftPaint.setAntiAlias(true);
        leftPartNote.setAntiAlias(true);
        rightPartNote.setAntiAlias(true);
        leftPartBorderNote.setAntiAlias(true);
        rightPartBorderNote.setAntiAlias(true);
        clearPaint.setAntiAlias(true);
        // The BORDER_WIDTH fields appear later in the class, but instance initializers run before
        // the constructor body, so these strokes already get 3 and 5.01.
        leftPartNote.setStrokeWidth(BORDER_WIDTH);
        leftPartBorderNote.setStrokeWidth(BORDER_WIDTH);
        rightPartBorderNote.setStrokeWidth(BORDER_WIDTH_NOTE_LEFT);
    }
    /**
     * Stroke width of rightPartBorderNote, and also the inset of the right part's inner fill in
     * draw, which leaves an opaque band of this width.
     */
    private final float BORDER_WIDTH_NOTE_LEFT = 5.01f;
    private final float BORDER_WIDTH = 3;

    /**
     * Builds a closed path counterclockwise, starting on the right edge just below the top-right
     * corner; each flag picks a curved or a square corner.
     */
    public static Path createRoundedRect(float left, float top, float right, float bottom, float rx, float ry,
                                         boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        // Radii are clamped to half the size: with width 10 and rx 6, rx becomes 5 and
        // widthMinusCorners 0, so the two top corners meet.
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        path.moveTo(right, top + ry);
        // The quadratic curve's control point is the exact corner (right, top) and it ends at
        // (right - rx, top); the square branch reaches the same point by two lines, so the
        // relative moves after it line up either way.
        if (tr)
            path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        else{
            path.rLineTo(0, -ry);
            path.rLineTo(-rx,0);
        }
        path.rLineTo(-widthMinusCorners, 0);
        if (tl)
            path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        else{
            path.rLineTo(-rx, 0);
            path.rLineTo(0,ry);
        }
        path.rLineTo(0, heightMinusCorners);

        if (bl)
            path.rQuadTo(0, ry, rx, ry);//bottom-left corner
        else{
            path.rLineTo(0, ry);
            path.rLineTo(rx,0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (br)
            path.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
        else{
            path.rLineTo(rx, 0);
            path.rLineTo(0,-ry);
        }

        path.rLineTo(0, -heightMinusCorners);

        // The relative moves sum to zero in both axes, so the pen is back at the start and close
        // only seals the contour.
        path.close();

        return path;
    }

    public NoteSign sign() {
        return vbNote.sign();
    }


    /**
     * Paints the note in up to three layer sets, chosen by where it stands relative to the mark;
     * when needShowProgress is set, the caller's notePaint alpha is changed in place.
     */
    public void draw(final Canvas canvas,
                                GameNoteLine gameNoteLine,
                                Long currentMs,
                                VisibleScreen visibleScreen,
                                Paint notePaint,
                                Paint playedNotePaint,
                                Paint leftInvisibleNotePaint,
                                Paint playedNoteBorder,
                                boolean notPlayedIsOutlined,
                                boolean needShowProgress) {
        // Shared with staticDraw: whichever renders first fixes top and bottom.
        if (firstRend) {
          calculateConstants(canvas.getHeight(), gameNoteLine);
            firstRend=false;
        }

        // With a 1080 px canvas and 5000 ms visible, this is 0.216 px per ms.
        final float pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());

        final long leftMs = visibleScreen.leftMs(currentMs);

        // With startMs 3000 and leftMs 2000, startX is 1000 * 0.216 = 216; a note starting before
        // leftMs gets a negative x and is still drawn.
        final float startX = (vbNote.startMs() - leftMs) * pixelsInMs;
        final float endX = (vbNote.startMs() + vbNote.durationMs() - leftMs) * pixelsInMs;
        // The mark: 1080 * 0.333 = 359.64.
        final float centralPoint = canvas.getWidth()*0.333f;

        // Picks between the brighter (40%) and fainter (20%) styles used below.
        final boolean isContainsNote = VbNoteSuccessManager.getInstance().isContainsNote(vbNote, vbExerciseProgress.getVoiceList());
        // Covers notes wholly left or right of the mark, or only touching it; a note from 400 to
        // 600 with the mark at 359.64 lands here.
        if (!(startX < centralPoint && endX > centralPoint)) {
            // An opaque black underlay, so the translucent fill shows only the note colour over
            // black.
            clearPaint.setColor(Color.BLACK);
            clearPaint.setStyle(Style.FILL_AND_STROKE);
            canvas.drawRoundRect(createNoteRectTest(startX, endX, bottom, top),
                    OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, clearPaint);

            leftPaint.setColor(notePaint.getColor());

            leftPaint.setStyle(isContainsNote ? Style.FILL_AND_STROKE : Style.FILL);
            leftPartNote.setStyle(Style.STROKE);
            leftPartNote.setColor(notePaint.getColor());
            // 40 gives alpha 102 and 20 gives 51; setAlpha follows setColor because setColor
            // replaces the alpha with the colour's own.
            leftPaint.setAlpha(getNoteAlpha(isContainsNote?40:20));
            leftPartNote.setAlpha(getNoteAlpha(isContainsNote?40:20));

            canvas.drawRoundRect(createNoteRectTest(startX, endX, bottom, top),
                    OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, leftPaint);

            // A found note is filled with FILL_AND_STROKE, so only a note not found gets the
            // separate outline from leftPartNote, whose width is 3.
            if (!isContainsNote) {
                canvas.drawRoundRect(createNoteRectTest(startX, endX, bottom, top),
                        OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, leftPartNote);
            }
        }

        //параметры правой части ноты(голоса)
        if (startX < centralPoint) {

            // Reached only by notes that have begun at or before the mark: progress mode splits
            // the note, plain mode draws a solid and a faint rectangle.
            if (needShowProgress) {
                // Changes the caller's paint; every later use copies only its colour and then sets
                // its own alpha.
                notePaint.setAlpha(0);

                //РИСУЕМ ПРАВУЮ ЧАСТЬ(ГОЛОСА)
                if (endX>centralPoint) {
                    // Drawn before the black fill, so anything it paints inside the note rectangle
                    // is covered by the note.
                    gameNoteLine.onDrawTxtNote(canvas);
                    clearPaint.setColor(Color.BLACK);
                    clearPaint.setStyle(Style.FILL_AND_STROKE);
                    canvas.drawRoundRect(createNoteRectTest(startX, endX, bottom, top),
                            OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, clearPaint);

                    // Found note: the left part gets a 40% fill and a 40% outline, and the right
                    // part is fully opaque.
                    if (isContainsNote) {
                        //рисуем обводку левой части для затенения именно ее
                        leftPartBorderNote.setStyle(Style.STROKE);
                        leftPartBorderNote.setColor(notePaint.getColor());
                        leftPartBorderNote.setAlpha(getNoteAlpha(40)); // меняем прозрачность обводки всей ноты

                        //правая часть(голоса)
                        //рисуем правую обводку для видимости обводки левой части
                        rightPartBorderNote.setStyle(Style.STROKE);
                        rightPartBorderNote.setColor(notePaint.getColor());
                        rightPartBorderNote.setAlpha(getNoteAlpha(100));

                        //очищаем напрасно закрашеную левую часть(голоса)
                        clearPaint.setColor(Color.BLACK);
                        clearPaint.setStyle(Style.FILL_AND_STROKE);
                        // The left part is rounded only on its left corners and square at the
                        // mark, so it joins the right part without a gap.
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), clearPaint);

                        //закрашиваем левую часть прозрачным цветом
                        clearPaint.setColor(notePaint.getColor());
                        clearPaint.setStyle(Style.FILL);
                        clearPaint.setAlpha(getNoteAlpha(40));
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), clearPaint);

                        //рисуем обводку
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), leftPartBorderNote);

                        //рисуем правую обводку для видимости обводки левой части
                        float top1 = isContainsNote ? top : top + BORDER_WIDTH_NOTE_LEFT;
                        // isContainsNote is true in this branch, so these equal top, endX and
                        // bottom, and the right part spans the full height.
                        float end1 = isContainsNote ? endX : endX - BORDER_WIDTH_NOTE_LEFT;
                        float bot1 = isContainsNote ? bottom : bottom - BORDER_WIDTH_NOTE_LEFT;
                        float end2 = centralPoint;

                        clearPaint.setColor(Color.BLACK);
                        clearPaint.setStyle(Style.FILL_AND_STROKE);
                        // The right part is rounded only on its right corners: black first, then
                        // an opaque fill, then the 5.01 px stroke.
                        canvas.drawPath(createRoundedRect(
                                end2, top1, end1, bot1,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), clearPaint);

                        clearPaint.setStyle(Style.FILL);
                        clearPaint.setColor(notePaint.getColor());
                        clearPaint.setAlpha(getNoteAlpha(100));
                        canvas.drawPath(createRoundedRect(
                                end2, top1, end1, bot1,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), clearPaint);

                        canvas.drawPath(createRoundedRect(
                                end2, top1, end1, bot1,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), rightPartBorderNote);
                    } else {
                        // Note not found: the right part is filled opaque first and then hollowed,
                        // so only a band of the note colour stays opaque.
                        clearPaint.setColor(Color.BLACK);
                        clearPaint.setStyle(Style.FILL_AND_STROKE);
                        canvas.drawRoundRect(createNoteRectTest(startX, endX, bottom, top),
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, clearPaint);

                        //рисуем обводку левой части для затенения именно ее
                        leftPartBorderNote.setStyle(Style.STROKE);
                        leftPartBorderNote.setColor(notePaint.getColor());
                        leftPartBorderNote.setAlpha(getNoteAlpha(20)); // меняем прозрачность обводки всей ноты

                        //правая часть(голоса)
                        rightPartBorderNote.setStyle(Style.FILL);
                        rightPartBorderNote.setColor(notePaint.getColor());
                        rightPartBorderNote.setAlpha(getNoteAlpha(100));

                        // This fill first covers the whole right part; the inset black and 40%
                        // passes below leave only its edge opaque.
                        canvas.drawPath(createRoundedRect(
                                centralPoint, top, endX, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), rightPartBorderNote);

                        //очищаем напрасно закрашеную левую часть(голоса)
                        clearPaint.setColor(Color.BLACK);
                        clearPaint.setStyle(Style.FILL);
                        // Erases the left part to black before its faint 20% fill, so the fill
                        // does not stack on the earlier layers.
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), clearPaint);

                        //закрашиваем левую часть прозрачным цветом
                        clearPaint.setColor(notePaint.getColor());
                        clearPaint.setAlpha(getNoteAlpha(20));
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), clearPaint);

                        //рисуем обводку
                        canvas.drawPath(createRoundedRect(
                                startX, top, centralPoint, bottom,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                true, false, false, true), leftPartBorderNote);

                        //рисуем полупрозрачную внутреннюю часть правой половины ноты
                        clearPaint.setStyle(Style.FILL_AND_STROKE);
                        clearPaint.setColor(Color.BLACK);
                        // Inset by 5.01 on top, right and bottom but not on the left, so the
                        // opaque band stays on three sides and the inner fill meets the mark; with
                        // top 100 and bottom 160 the inner part spans 105.01 to 154.99.
                        canvas.drawPath(createRoundedRect(
                                centralPoint, top + BORDER_WIDTH_NOTE_LEFT, endX - BORDER_WIDTH_NOTE_LEFT, bottom - BORDER_WIDTH_NOTE_LEFT,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), clearPaint);

                        // The 40% colour over the fresh black makes the interior lighter than the
                        // band around it.
                        clearPaint.setColor(notePaint.getColor());
                        clearPaint.setAlpha(getNoteAlpha(40));

                        canvas.drawPath(createRoundedRect(
                                centralPoint, top + BORDER_WIDTH_NOTE_LEFT, endX - BORDER_WIDTH_NOTE_LEFT, bottom - BORDER_WIDTH_NOTE_LEFT,
                                OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS,
                                false, true, true, false), clearPaint);
                    }
                }
            } else {

                // Plain mode: a solid inset segment from the mark to the end, then the faint
                // whole-note rectangle drawn over it with leftInvisibleNotePaint.
                if (endX > centralPoint) {
                    canvas.drawRoundRect(createNoteRect(centralPoint, endX, bottom, top),
                            OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, notePaint);
                }
                canvas.drawRoundRect(createInvisibleNoteRect(startX, endX, bottom, top),
                        INNER_NOTE_CORNER_RADIUS, INNER_NOTE_CORNER_RADIUS, leftInvisibleNotePaint);
            }
        }
    }

    /**
     * Integer arithmetic: 40 gives 102, 20 gives 51 and 100 gives 255.
     */
    private int getNoteAlpha(int percent) {
        return percent * 255 / 100;
    }

    /**
     * Reads the line's bounds for the given canvas height; runs once per instance through the
     * firstRend flag.
     */
    private void calculateConstants(int height, GameNoteLine gameNoteLine) {
            this.bottom = gameNoteLine.bottom(height);
            this.top = gameNoteLine.top(height);
    }
    /**
     * Shrinks the span by the note margins on all four sides, into the shared noteRect.
     */
    private RectF createNoteRect(float start, float end, float bottom, float top) {
        noteRect.set(
                start + NOTE_STROKE_HORIZONTAL_MARGIN,
                top + NOTE_STROKE_VERTICAL_MARGIN,
                end - NOTE_STROKE_HORIZONTAL_MARGIN,
                bottom - NOTE_STROKE_VERTICAL_MARGIN);
        return noteRect;
    }
    /**
     * Allocates a new RectF on every call, so its results share no state, unlike the other
     * helpers.
     */
    private RectF createNoteRectTest(float start, float end, float bottom, float top) {
        RectF rect = new RectF();
        rect.set(
                start,
                top ,
                end ,
                bottom);
        return rect;
    }

    /**
     * Grows the span by the note margins on all sides, into the shared noteRectBorder.
     */
    private RectF createNoteRectBorder(float start, float end, float bottom, float top) {
        noteRectBorder.set(
                start - NOTE_STROKE_HORIZONTAL_MARGIN,
                top - NOTE_STROKE_VERTICAL_MARGIN,
                end + NOTE_STROKE_HORIZONTAL_MARGIN,
                bottom + NOTE_STROKE_VERTICAL_MARGIN);
        return noteRectBorder;
    }

    /**
     * Shrinks the span by the invisible-note margins on all sides.
     */
    private RectF createInvisibleNoteRect(float start, float end, float bottom, float top) {
        invisibleNoteRect.set(start + INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN,
                top + INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN,
                end - INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN,
                bottom - INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN);
        return invisibleNoteRect;
    }
    /**
     * Moves the left edge outward and the right edge inward by the horizontal margin, so the
     * rectangle keeps its width but shifts left by that margin.
     */
    private RectF createInvisibleNoteRectRight(float start, float end, float bottom, float top) {
        invisiblebleNoteRectRight.set(start - INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN,
                top + INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN,
                end - INVISIBLE_NOTE_STROKE_HORIZONTAL_MARGIN,
                bottom - INVISIBLE_NOTE_STROKE_VERTICAL_MARGIN);
        return invisiblebleNoteRectRight;
    }

    /**
     * Float division, so a visibleTicks of 0 with a positive width gives Infinity; a null Long
     * throws on unboxing.
     */
    private float pixelsInMs(int canvasWidth, Long visibleTicks) {
        return canvasWidth / (float) visibleTicks;
    }

    public VbNote vbNote() {
        return vbNote;
    }

    /**
     * Set to true before the constructor body runs, and cleared by whichever of draw or staticDraw
     * renders first.
     */
    private boolean firstRend=true;
    /**
     * Draws the whole note in one style, with no split at the mark: a black underlay, a 40% fill
     * and an opaque 3 px border.
     */
    public void staticDraw(Canvas canvas,
                           GameNoteLine gameNoteLine, Long currentMs, VisibleScreen visibleScreen, Paint notePaint) {
        if (firstRend) {
            calculateConstants(canvas.getHeight(), gameNoteLine);
            firstRend=false;
        }

        final float pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());
        final long leftMs = visibleScreen.leftMs(currentMs);
        final float startX = (vbNote.startMs() - leftMs) * pixelsInMs;
        final float endX = (vbNote.startMs() + vbNote.durationMs() - leftMs) * pixelsInMs;

        noteBorderPaintStatic.setStyle(Style.STROKE);
        noteBorderPaintStatic.setColor(notePaint.getColor());
        noteBorderPaintStatic.setStrokeWidth(BORDER_WIDTH);
        // 102 is 40% of 255; this and the anti-alias setting stay on the caller's paint.
        notePaint.setAlpha(102);
        noteBorderPaintStatic.setAlpha(255);
        notePaint.setAntiAlias(true);
        noteBorderPaintStatic.setAntiAlias(true);
        // A local paint created on each call, which hides the clearPaint field.
        Paint clearPaint = new Paint();
        clearPaint.setStyle(Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.BLACK);
        // The same shared rectangle is rebuilt before each of the three passes, since
        // createNoteRect overwrites noteRect.
        canvas.drawRoundRect(createNoteRect(startX, endX, bottom, top), OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, clearPaint);
        canvas.drawRoundRect(createNoteRect(startX, endX, bottom, top), OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, notePaint);
        canvas.drawRoundRect(createNoteRect(startX, endX, bottom, top), OUTER_NOTE_CORNER_RADIUS, OUTER_NOTE_CORNER_RADIUS, noteBorderPaintStatic);
    }

    /**
     * Scales a value by the font scaling density, e.g. 6 at density 2 gives 12.
     */
    public float getPx(Context context, float dip)
    {
        return dip * scaledDensity;
    }
}
