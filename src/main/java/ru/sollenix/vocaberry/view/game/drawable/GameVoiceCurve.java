/*
 * Draws the singer's pitch: a dot at the current-tick x for the newest voice sample, plus
 * polylines for the samples in the visible time window, with past and future samples in different
 * paints. Y comes from GameNoteLines.getYByFrequency and is cached on each VbVoice, while x maps
 * time linearly across the width. When the newest pitch has no row position, LiveData reports
 * whether it is above or below the rows. Positions are measured from the currentMs field of the
 * base class.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Stream;

import java.util.List;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.TickInMs;
import ru.sollenix.vocaberry.sound.VbVoice;
import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.sound.VoiceProgress;

public class GameVoiceCurve extends VbDynamicDrawable {
    private final VoiceProgress voiceProgress;
    private final Paint voicePaint;
    private final Paint futureVoicePaint;
    private final Paint lastCurrentVoicePaintInside;
    private final Paint lastCurrentVoicePaintOutside;
    private final GameNoteLines gameNoteLines;
    /**
     * Refreshed from voiceProgress at the start of each drawCurrentCircle.
     */
    private VbVoice lastVoice;
    /**
     * A single Path, reset before each segment is drawn.
     */
    private Path path;
    private final TickInMs tickInMs;
    private final VisibleScreen visibleScreen;
    // null: voice in visible range, 1: above it, 2: below it
    private MutableLiveData<Integer> liveSongAssistant = new MutableLiveData<>();

    public GameVoiceCurve(Context context,
                          GameNoteLines gameNoteLines,
                          VisibleScreen visibleScreen,
                          VoiceProgress voiceProgress,
                          TickInMs tickInMs) {
        super();
        this.gameNoteLines = gameNoteLines;
        this.voiceProgress = voiceProgress;
        this.tickInMs = tickInMs;
        this.path = new Path();
        this.visibleScreen = visibleScreen;
        voicePaint = new Paint();
        voicePaint.setColor(ContextCompat.getColor(context, R.color.colorCurrentTick));
        voicePaint.setStrokeWidth(6.5f);
        voicePaint.setStyle(Paint.Style.STROKE);
        voicePaint.setStrokeCap(Paint.Cap.ROUND);
        voicePaint.setStrokeJoin(Paint.Join.ROUND);

        futureVoicePaint = new Paint();
        futureVoicePaint.setColor(ContextCompat.getColor(context, R.color.colorTentTransparent));
        futureVoicePaint.setStrokeWidth(6.5f);
        futureVoicePaint.setStyle(Paint.Style.STROKE);
        futureVoicePaint.setStrokeCap(Paint.Cap.ROUND);
        futureVoicePaint.setStrokeJoin(Paint.Join.ROUND);

        lastCurrentVoicePaintInside = new Paint();
        lastCurrentVoicePaintInside.setColor(ContextCompat.getColor(context, R.color.colorCurrentTick));
        lastCurrentVoicePaintInside.setStyle(Paint.Style.FILL_AND_STROKE);
        lastCurrentVoicePaintInside.setAntiAlias(true);

        lastCurrentVoicePaintOutside = new Paint();
        lastCurrentVoicePaintOutside.setColor(ContextCompat.getColor(context, R.color.colorBackground));
        lastCurrentVoicePaintOutside.setStyle(Paint.Style.FILL_AND_STROKE);
        lastCurrentVoicePaintOutside.setAntiAlias(true);
        currentMs = 0L;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is drawn after the dot, so the curve lies on top of it.
        drawCurrentCircle(canvas);
        drawVocalPath(canvas);
    }

    @Override
    public void onStaticDraw(Canvas canvas) {

    }

    @Override
    public Integer priority() {
        return 4;
    }

    private void drawCurrentCircle(Canvas canvas) {
        lastVoice = voiceProgress.lastVoice();
        if (lastVoice == null) {
            return;
        }
        // A null y means no row position came back for the pitch. Then only a pitch above the high
        // limit or below the low limit changes the LiveData; otherwise it keeps its previous
        // value.
        Float y = calcY(lastVoice, gameNoteLines, canvas.getHeight());
        if (y != null) {
            // A background-colored circle of radius 13 under a radius 9 fill leaves a 4-pixel
            // outline around the dot.
            canvas.drawCircle(canvas.getWidth() * 0.333f, y, 13, lastCurrentVoicePaintOutside);
            canvas.drawCircle(canvas.getWidth() * 0.333f, y, 9, lastCurrentVoicePaintInside);
            // LiveData.setValue must run on the main thread, so onDraw must be called there;
            // observers get this null on every frame where the pitch is in range.
            liveSongAssistant.setValue(null);
        } else {
            if( lastVoice.pitchInHz() > gameNoteLines.getHeightFreq()) {
                liveSongAssistant.setValue(1);
            } else if (lastVoice.pitchInHz() < gameNoteLines.getLowFreq()) {
                liveSongAssistant.setValue(2);
            }
        }
    }

    private void drawVocalPath(Canvas canvas) {
        // Takes samples between the left and right edges of the screen and keeps only pitches
        // inside the viewport's frequency range.
        List<VbVoice> notesVoices = Stream.ofNullable(
                voiceProgress.voiceIntervalInclusive(
                        visibleScreen.leftMs(currentMs),
                        currentMs,
                        visibleScreen.rightMs(currentMs))
        )
                .filter(value -> gameNoteLines.viewportFrequencyRangeHz().freqInHzInRange(value.pitchInHz()))
                .toList();

        // The two filters split the list at currentMs: samples at or before it use voicePaint and
        // later ones use futureVoicePaint.
        drawVocalPath(canvas, leftInclusive(notesVoices, currentMs), voicePaint);
        drawVocalPath(canvas, rightExclusive(notesVoices, currentMs), futureVoicePaint);
    }

    private List<VbVoice> rightExclusive(List<VbVoice> whole, Long tick) {
        return Stream.ofNullable(whole)
                .filter(value -> value.ms() > tick)
                .toList();
    }

    private List<VbVoice> leftInclusive(List<VbVoice> whole, Long tick) {
        return Stream.ofNullable(whole)
                .filter(value -> value.ms() <= tick)
                .toList();
    }

    private void drawVocalPath(Canvas canvas, List<VbVoice> voices, Paint paint) {
        if (voices == null || voices.isEmpty()) {
            return;
        }
        // SplittedVoice breaks the samples into groups using the silence constant, and each group
        // gets its own path, so no line joins two groups.
        List<List<VbVoice>> split = new SplittedVoice(voices, silenceSplitterInTicks()).split();
        for (List<VbVoice> gameVoices : split) {
            drawVoicePart(canvas, gameVoices, paint);
        }
    }

    /**
     * Returns the millisecond constant unchanged.
     */
    private Long silenceSplitterInTicks() {
        return C.GAME.VOICE_SILENCE_SPLITTER_MS.longValue();
    }

    private void drawVoicePart(Canvas canvas, List<VbVoice> gameVoices, Paint paint) {
        List<Pair<Float, Float>> lines = Stream.ofNullable(gameVoices)
                .map(v -> new Pair<>(
                        calcX(v, canvas.getWidth()),
                        calcY(v, gameNoteLines, canvas.getHeight()))
                )
                .toList();

        path.reset();
        for (int i = 0; i < lines.size(); i++) {
            Pair<Float, Float> line = lines.get(i);
            // The first point starts the path, and each later point adds a straight segment to it.
            if (i == 0) {
                path.moveTo(line.first, line.second);
            } else {
                path.lineTo(line.first, line.second);
            }
        }
        canvas.drawPath(path, paint);
    }

    private Float calcY(VbVoice v, GameNoteLines gameNoteLines, int height) {
        // The y is computed once per sample from the height of that first call, and later calls
        // return it even if the height or the viewport has changed. A null result is not cached
        // and is tried again on the next call.
        if (v.cacheY() == null) {
            v.setCacheY(gameNoteLines.getYByFrequency(v.pitchInHz(), height));
        }
        return v.cacheY();
    }

    private Float calcX(VbVoice v, int width) {
        // For example, with width 900 and 3000 visible ms there are 0.3 px per ms; if leftMs is
        // 1000, a sample at 2000 lands at x 300.
        float pixelsInTick = pixelsInTick(width, visibleScreen.getVisibleMs());
        long leftMs = visibleScreen.leftMs(currentMs);
        return (v.ms() - leftMs) * pixelsInTick;
    }

    private float pixelsInTick(int width, Long visibleTicks) {
        // The Long is unboxed, and the float division keeps fractional pixels.
        return ((float) width) / visibleTicks;
    }

    /**
     * Exposes the value read-only, as LiveData rather than MutableLiveData.
     */
    public LiveData<Integer> getLiveSongAssistant() {
        return liveSongAssistant;
    }
}
