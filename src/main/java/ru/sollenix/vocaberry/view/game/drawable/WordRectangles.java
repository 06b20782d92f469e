/*
 * Builds one labelled rectangle per note from a word list and draws only those visible at the
 * current playback time. The constructor prepares the paints that all rectangles share, computes a
 * common text height, and then pairs words with notes in order through toWordRectangles. onDraw
 * asks visibleScreen whether each rectangle is visible at the inherited currentMs and lets each
 * visible rectangle draw itself. The word list stays null when no words are given, and drawing
 * then does nothing.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class WordRectangles extends VbDynamicDrawable {

    private Context context;
    private final VisibleScreen visibleScreen;
    private List<WordRectangle> wordRectangles;
    private final Paint wordRectPaint;
    private final Paint wordPaint;
    private final Paint leftWordPaint;
    private float textHeight;

    public WordRectangles(
            Context context,
            VisibleScreen visibleScreen,
            String[] words,
            List<VbNote> vbNotes,
            GameStaticContent gameStaticContent) {
        this.visibleScreen = visibleScreen;
        this.context = context;
        wordRectPaint = new Paint();
        wordRectPaint.setColor(ContextCompat.getColor(context, R.color.transparent));
        wordRectPaint.setAntiAlias(true);
        // The alpha is set after the colour because setColor also replaces the alpha channel, so
        // swapping these two calls would discard the configured transparency.
        wordRectPaint.setAlpha(context.getResources().getInteger(R.integer.wordRectAlpha));

        // createWordPaint reads the context field, so the context must be assigned first, as it is
        // a few lines above.
        wordPaint = createWordPaint();

        leftWordPaint = new Paint();
        leftWordPaint.setColor(ContextCompat.getColor(context, R.color.colorWordLeftText));
        leftWordPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));
        leftWordPaint.setTextAlign(Paint.Align.CENTER);
        leftWordPaint.setAntiAlias(true);
        leftWordPaint.setTextSize(context.getResources().getDimension(R.dimen.note_text));
        // The word paint's metrics give one text height for every rectangle; ascent is negative,
        // so for example an ascent of -30 and a descent of 8 give a height of 38.
        Paint.FontMetrics fm = wordPaint.getFontMetrics();
        textHeight = fm.descent - fm.ascent;

        // This is null when words is null or empty, and onDraw handles that case.
        wordRectangles = toWordRectangles(words, vbNotes, gameStaticContent);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null list becomes an empty list here, so drawing before any rectangles exist draws
        // nothing instead of failing.
        Stream.ofNullable(Optional.ofNullable(wordRectangles).orElse(Collections.emptyList()))
                .filter(wordRectangle -> visibleScreen.isVisible(currentMs, wordRectangle))
                .forEach(wordRectangle -> wordRectangle.draw(canvas, currentMs, false));
    }

    /**
     * Each call returns a new Paint, so every rectangle gets its own word paint and changing one
     * does not affect the others.
     */
    private Paint createWordPaint() {
        Paint paint;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorWordText));
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimension(R.dimen.note_text));
        return paint;
    }

    private List<WordRectangle> toWordRectangles(String[] words, List<VbNote> vbNotes,
                                                 GameStaticContent gameStaticContent) {
        if (words != null && words.length > 0) {

            // The queue hands out words in array order, one per note; notes beyond the last word
            // get a null word, and words beyond the last note are never used.
            Queue<String> queue = new ArrayDeque<>();
            Collections.addAll(queue, words);

            List<WordRectangle> wordRectangles = new ArrayList<>();
            // vbNotes must be non-null whenever words is non-empty, because size() is called on it
            // without a check.
            for (int i = 0; i < vbNotes.size(); i++) {
                Paint paint = createWordPaint();
                // Hyphens are removed and underscores become spaces, so "hel-lo_there" becomes
                // "hello there"; the width is measured on this changed text.
                String word = queue.isEmpty() ? null : queue.poll().replaceAll("-", "").replaceAll("_", " ");
                // A missing word gets a width of 0.
                float wordWidth = word != null ? paint.measureText(word) : 0;
                WordRectangle wordRectangle = new WordRectangle(
                        context, visibleScreen, vbNotes.get(i), word,
                        gameStaticContent.noteLine(vbNotes.get(i).sign()),
                        textHeight,
                        wordWidth,
                        wordRectPaint, paint, leftWordPaint);
                wordRectangles.add(wordRectangle);
            }
            return wordRectangles;
        }
        // Notes alone produce no rectangles, because an empty or null word array skips building
        // entirely.
        return null;
    }

    @Override
    public Integer priority() {
        return 3;
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
        if(wordRectangles == null) return;
    }
}
