/*
 * Draws a straight connector between two consecutive notes whose words are hyphen-joined, shaded
 * with a gradient from the first note's pitch colour to the second's. draw and drawStatic both
 * turn note start times and durations into x positions relative to the window start from
 * VisibleScreen. They take y bounds from each note's GameNoteLine and compare against a play line
 * at one third of the canvas width. Parts left of the play line are drawn dull (about 20% alpha
 * over black) and parts right of it at full alpha. The float fields are per-frame scratch values,
 * and each call overwrites them before reading.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class LineForBoundNotes
{
    private VbNote firstNote;
    private VbNote secondNote;

    private GameNoteLine firstNoteGameNoteLine;
    private GameNoteLine secondNoteGameNoteLine;

    /**
     * Fixed at construction from the two words; when false, both draw and drawStatic return at
     * once.
     */
    private boolean needToDrawLine;

    private Paint firstNotePaint;
    private Paint secondNotePaint;
    private Paint paintForLine;
    private Paint dullLinePaint;
    private Paint backDullLinePaint;
    private Paint playedLinePaint;

    float bottomFirstNote;
    float topFirstNote;
    float bottomSecondNote;
    float topSecondNote;

    float leftFirstNote;
    float rightFirstNote;
    float leftSecondNote;
    float rightSecondNote;

    float cFirstNoteX;
    float cFirstNoteY;
    float cSecondNoteX;
    float cSecondNoteY;

    float playLine;
    float yFirstNote;
    float ySecondNote;
    float right;
    float middleLineXPosition;
    float middleLineY;
    float yOffset;
    float deltaY;
    float deltaX;

    float pixelsInMs;
    long leftMs;

    /**
     * Each note paint is read only for its colour at one end of the gradient. playedLinePaint
     * exists only when the app's package name equals the karaoke package, and getPaint reads it
     * only when isPlayed is true.
     */
    LineForBoundNotes(Context context, final VbNote firstNote, final GameNoteLine firstNoteGameNoteLine,
                      final VbNote secondNote, final GameNoteLine secondNoteGameNoteLine,
                      final String wordOnFirstNote, final String wordOnSecondNote)
    {
        this.firstNote = firstNote;
        this.secondNote = secondNote;

        this.firstNoteGameNoteLine = firstNoteGameNoteLine;
        this.secondNoteGameNoteLine = secondNoteGameNoteLine;

        needToDrawLine = isNeedToDrawLine(wordOnFirstNote, wordOnSecondNote);

        firstNotePaint = new NotePaint(context).paintByNote(firstNote.sign());
        secondNotePaint = new NotePaint(context).paintByNote(secondNote.sign());
        paintForLine = new Paint();
        paintForLine.setStrokeWidth(3);
        paintForLine.setAntiAlias(true);
        dullLinePaint = new Paint();
        backDullLinePaint = new Paint();
        backDullLinePaint.setColor(Color.BLACK);
        backDullLinePaint.setAntiAlias(true);
        backDullLinePaint.setAlpha(255);

        if(context.getPackageName().equals("ru.sollenix.vocaberry.karaoke"))
        {
            playedLinePaint = new Paint();
            playedLinePaint.setColor(ContextCompat.getColor(context, R.color.colorTextWhite));
            playedLinePaint.setStyle(Paint.Style.FILL);
            playedLinePaint.setAntiAlias(true);
        }
    }

    public void draw(final Canvas canvas, final Long currentMs, final VisibleScreen visibleScreen)
    {
        if (!needToDrawLine) {
            return;
        }

        // Example: a 1080 px canvas showing 4000 ms gives 0.27 px/ms, so a note starting 1000 ms
        // after leftMs sits at x = 270.
        pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());

        leftMs = visibleScreen.leftMs(currentMs);

        leftFirstNote = (firstNote.startMs() - leftMs) * pixelsInMs;
        rightFirstNote = (firstNote.startMs() + firstNote.durationMs() - leftMs) * pixelsInMs;
        bottomFirstNote = firstNoteGameNoteLine.bottom(canvas.getHeight());
        topFirstNote = firstNoteGameNoteLine.top(canvas.getHeight());

        leftSecondNote = (secondNote.startMs() - leftMs) * pixelsInMs;
        rightSecondNote = (secondNote.startMs() + secondNote.durationMs() - leftMs) * pixelsInMs;
        bottomSecondNote = secondNoteGameNoteLine.bottom(canvas.getHeight());
        topSecondNote = secondNoteGameNoteLine.top(canvas.getHeight());

        //where to draw right color
        playLine = canvas.getWidth()*0.333f;

        // Each centre is the midpoint of its note's rectangle. The play line above sits at x = 360
        // on a 1080 px canvas.
        cFirstNoteX = leftFirstNote + (rightFirstNote - leftFirstNote)/2;
        cFirstNoteY = topFirstNote + (bottomFirstNote-topFirstNote)/2;
        cSecondNoteX = leftSecondNote + (rightSecondNote-leftSecondNote)/2;
        cSecondNoteY = topSecondNote + (bottomSecondNote-topSecondNote)/2;

        // Notes sharing a top edge are joined edge to edge at mid height, from the first note's
        // right edge to the second note's left edge. Otherwise they are joined centre to centre.
        if(cSecondNoteX <= playLine)//if we passed the note
        {
            if(topFirstNote == topSecondNote)
                drawDullLine(canvas, rightFirstNote, topFirstNote + (bottomFirstNote-topFirstNote)/2,
                        leftSecondNote, topSecondNote + (bottomSecondNote-topSecondNote)/2, false);
            else
                drawDullLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
        }
        else if(leftFirstNote <= playLine && rightSecondNote >= playLine)
        {   //if playLine is between the words
            //find intersection of playLine and the line which combines two notes
            middleLineXPosition = playLine - cFirstNoteX;
            // middleLineXPosition, computed just above, is the horizontal distance from the first
            // centre to the play line. For level notes, the line splits only when the play line
            // lies between the two centres; otherwise the whole connector is drawn at full alpha.
            if (topFirstNote == topSecondNote)//if the notes are linear
            {
                if(cFirstNoteX <= playLine && cSecondNoteX >= playLine) {//the part where the note is played
                    drawDullLine(canvas, cFirstNoteX, cFirstNoteY, playLine, cFirstNoteY, false);
                    drawLine(canvas, playLine, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                }
                else {
                    drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                }
            }
            else if(topFirstNote < topSecondNote)  //If the line ascends
            {
                // Example: centres (100, 50) and (300, 150) with the play line at 200 give a slope
                // of 0.5, an offset of 50 and a crossing at y = 100. That lies inside [50, 150],
                // so the line is dull up to (200, 100) and full after it. A play line left of the
                // first centre gives a negative offset, fails the range check and draws the full
                // line.
                deltaY = cSecondNoteY - cFirstNoteY;
                deltaX = cSecondNoteX - cFirstNoteX;
                yOffset = middleLineXPosition * (deltaY / deltaX);

                middleLineY = cFirstNoteY + yOffset;
                if (middleLineY <= cSecondNoteY && middleLineY >= cFirstNoteY)
                {//if the intersection point is inside of the notes
                    drawDullLine(canvas, cFirstNoteX, cFirstNoteY, playLine, middleLineY, false);
                    drawLine(canvas, playLine, middleLineY, cSecondNoteX, cSecondNoteY, false);
                } else
                {
                    drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                }
            }
            else    //line descends
            {
                // Mirror of the case above: deltaY is first minus second, and the offset is
                // subtracted from the first centre's y.
                deltaY = cFirstNoteY - cSecondNoteY;
                deltaX = cSecondNoteX - cFirstNoteX;
                yOffset = middleLineXPosition * (deltaY / deltaX);

                middleLineY = cFirstNoteY - yOffset;
                if (middleLineY >= cSecondNoteY && middleLineY <= cFirstNoteY) {
                    drawDullLine(canvas, cFirstNoteX, cFirstNoteY, playLine, middleLineY, false);
                    drawLine(canvas, playLine, middleLineY, cSecondNoteX, cSecondNoteY, false);
                } else
                {
                    drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                }
            }
        }
        else//we are before the notes
        {
            // Any other position, such as the first note starting right of the play line, is
            // handed to drawStatic, which recomputes every position for the same frame.
            drawStatic(canvas,currentMs, visibleScreen);
        }
    }

    public VbNote getFirstNote()
    {
        return firstNote;
    }

    public VbNote getSecondNote()
    {
        return secondNote;
    }

    /**
     * Each call spans one gradient across just the given segment, so each piece of a split
     * connector gets its own full colour run. Alpha is reset to 255 because drawDullLine lowers it
     * on this same shared paintForLine.
     */
    private Paint getPaint(float x1, float y1, float x2, float y2, boolean isPlayed)
    {
        LinearGradient linearGradient;

        linearGradient = new LinearGradient(x1,
                y1,
                x2,
                y2,
                isPlayed ? playedLinePaint.getColor() : firstNotePaint.getColor(),
                isPlayed ? playedLinePaint.getColor() : secondNotePaint.getColor(),
                Shader.TileMode.MIRROR);

        paintForLine.setShader(linearGradient);
        paintForLine.setAlpha(255);

        return paintForLine;
    }

    private void drawLine(final Canvas canvas,
                          final float x1,
                          final float y1,
                          final float x2,
                          final float y2,
                          boolean isPlayed)
    {
        Paint paint = getPaint(x1, y1, x2, y2, isPlayed);

        paint.setAntiAlias(true);

        canvas.drawLine( x1, y1, x2, y2, paint );
    }

    private void drawDullLine(final Canvas canvas,
                          final float x1,
                          final float y1,
                          final float x2,
                          final float y2,
                          boolean isPlayed)
    {
        // An opaque black line with the Paint default stroke width goes down first. The gradient
        // paint is then drawn over the same points at reduced alpha.
        canvas.drawLine( x1, y1, x2, y2, backDullLinePaint );

        dullLinePaint = getPaint(x1,y1,x2,y2, isPlayed);

        // In integer arithmetic, 20*255/100 = 51. dullLinePaint is the same object as
        // paintForLine, so this alpha stays until the next getPaint call.
        dullLinePaint.setAlpha(20*255/100);

        canvas.drawLine( x1, y1, x2, y2, dullLinePaint );
    }

    /**
     * Float division, so a visible span of 0 yields Infinity rather than throwing.
     */
    private float pixelsInMs(int canvasWidth, Long visibleTicks){
        return (float) canvasWidth / (float) visibleTicks;
    }

    /**
     * Returns true only for two non-null words where the first ends with "-" and the second starts
     * with "-", for example "sing-" then "-ing".
     */
    private boolean isNeedToDrawLine(final String wordOnFirstNote, final String wordOnSecondNote)
    {
        if(wordOnFirstNote != null && wordOnSecondNote != null &&
                wordOnFirstNote.endsWith("-") && wordOnSecondNote.startsWith("-"))
        {
            return true;
        }

        return false;
    }

    /**
     * The branch here is chosen by rectangle edges, not centres. right is the second note's right
     * edge when its top is lower, and the first note's right edge otherwise. While right is past
     * the play line, the connector is drawn at full alpha.
     */
    public void drawStatic(final Canvas canvas,
                           final Long currentMs,
                           final VisibleScreen visibleScreen)
    {
        if (!needToDrawLine) {
            return;
        }

        pixelsInMs = pixelsInMs(canvas.getWidth(), visibleScreen.getVisibleMs());

        leftMs = visibleScreen.leftMs(currentMs);

        leftFirstNote = (firstNote.startMs() - leftMs) * pixelsInMs;
        rightFirstNote = (firstNote.startMs() + firstNote.durationMs() - leftMs) * pixelsInMs;
        bottomFirstNote = firstNoteGameNoteLine.bottom(canvas.getHeight());
        topFirstNote = firstNoteGameNoteLine.top(canvas.getHeight());

        leftSecondNote = (secondNote.startMs() - leftMs) * pixelsInMs;
        rightSecondNote = (secondNote.startMs() + secondNote.durationMs() - leftMs) * pixelsInMs;
        bottomSecondNote = secondNoteGameNoteLine.bottom(canvas.getHeight());
        topSecondNote = secondNoteGameNoteLine.top(canvas.getHeight());

        //where to draw right color
        playLine = canvas.getWidth()*0.333f;

        //We measure not point position, but rectangle
        if(topFirstNote < topSecondNote)  //line ascends
        {  //that's why consider right side, not center
            right = rightSecondNote;
        }
        else //line descends or constant
        {  //that's why consider right side of the first note
            right = rightFirstNote;
        }

        //if both notes are on the same line
        if (topFirstNote == topSecondNote)
        {
            //if the notes are not played yet
            if(right > playLine)
            {
                drawLine(canvas, rightFirstNote, topFirstNote + (bottomFirstNote-topFirstNote)/2, leftSecondNote, topSecondNote + (bottomSecondNote-topSecondNote)/2, false);
            }
            else
            {
                // arrowRight is rightSecondNote + leftSecondNote - playLine. For example, a second
                // note spanning 400 to 500 with the play line at 380 gives 520. The full-alpha
                // part then runs from 520 back to leftSecondNote.
                if(leftFirstNote <= playLine && rightSecondNote > playLine)
                {
                    float arrowLeft = rightFirstNote;
                    float arrowRight = rightSecondNote + leftSecondNote - playLine;
                    drawDullLine(canvas, arrowLeft, topFirstNote + (bottomFirstNote-topFirstNote)/2, arrowRight, topSecondNote + (bottomSecondNote-topSecondNote)/2, false);

                    drawLine(canvas, arrowRight, topFirstNote + (bottomFirstNote-topFirstNote)/2, leftSecondNote, topSecondNote + (bottomSecondNote-topSecondNote)/2, false);
                } else
                {
                    drawDullLine(canvas, rightFirstNote, topFirstNote + (bottomFirstNote-topFirstNote)/2, leftSecondNote, topSecondNote + (bottomSecondNote-topSecondNote)/2, false);
                }
            }
        }
        else if(topFirstNote < bottomSecondNote)//If the line ascends
        {
            // Reached when the tops differ and the first note's top is less than the second note's
            // bottom.
            cFirstNoteX = leftFirstNote + (rightFirstNote - leftFirstNote)/2;
            cFirstNoteY = topFirstNote + (bottomFirstNote-topFirstNote)/2;
            cSecondNoteX = leftSecondNote + (rightSecondNote-leftSecondNote)/2;
            cSecondNoteY = topSecondNote + (bottomSecondNote-topSecondNote)/2;

            if(right > playLine)
            {
                drawLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
            }
            else
            {
                if(leftFirstNote <= playLine && rightSecondNote > playLine)
                {
                    // The slope uses the gap between the first note's right edge and the second
                    // note's left edge. The crossing y is taken at the play line's distance from
                    // that right edge. The end x uses the same formula as arrowRight.
                    deltaY = cSecondNoteY - cFirstNoteY;
                    deltaX = leftSecondNote - rightFirstNote;
                    yOffset = (playLine - rightFirstNote) * (deltaY / deltaX);

                    middleLineXPosition = rightSecondNote + leftSecondNote - playLine;
                    middleLineY = cFirstNoteY + yOffset;

                    drawDullLine(canvas, rightFirstNote, cFirstNoteY, middleLineXPosition, middleLineY, false);
                    drawLine(canvas, middleLineXPosition, middleLineY, leftSecondNote, cSecondNoteY, false);
                }
                else
                {
                    drawDullLine(canvas, cFirstNoteX, cFirstNoteY, cSecondNoteX, cSecondNoteY, false);
                }
            }
        }
        else
        {
            // The else branch is reached only when the first note's top is at or below the second
            // note's bottom. Even then, drawing happens only if the first note's bottom also lies
            // below the second note's top.
            if (bottomFirstNote > topSecondNote)//line descends
            {
                yFirstNote = topFirstNote;
                ySecondNote = bottomSecondNote;

                cFirstNoteX = leftFirstNote + (rightFirstNote - leftFirstNote)/2;
                cFirstNoteY = topFirstNote + (bottomFirstNote-topFirstNote)/2;
                cSecondNoteX = leftSecondNote + (rightSecondNote-leftSecondNote)/2;
                cSecondNoteY = topSecondNote + (bottomSecondNote-topSecondNote)/2;

                if(right > playLine)
                {
                    drawLine(canvas,cFirstNoteX,cFirstNoteY,cSecondNoteX,cSecondNoteY,false);
                }
                else
                {
                    drawDullLine(canvas,cFirstNoteX,cFirstNoteY,cSecondNoteX,cSecondNoteY,false);
                }
            }
        }
    }
}
