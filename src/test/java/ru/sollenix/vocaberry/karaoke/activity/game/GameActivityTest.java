package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.game.GameView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The karaoke game as the app joins it: started from the launcher, a catalogue song opened with
 * the catalogue's GameScreen intent, its MIDI from the storage stand-in, sung into the microphone
 * stand-in in step with the song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameActivityTest {

    private final GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void singingTheMelodyInStepMovesTheSongAndScoresHigh() throws Exception {
        GameActivity game = harness.openSong("101");
        assertEquals("00:13", game.binding.wholeTime.getText().toString());

        game.binding.btnStart.performClick();
        harness.sing(3000, true);

        assertTrue(game.engine.isPlaying());
        String time = game.binding.currentTime.getText().toString();
        assertTrue(time, time.matches("00:0[23]"));
        // The first lyric row is lit up to the word being sung.
        TextView row = game.binding.karaokeText.getChildAt(0).findViewById(R.id.item_txt_row_text);
        Spanned text = (Spanned) row.getText();
        ForegroundColorSpan[] lit = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertTrue(lit.length == 1 && text.getSpanEnd(lit[0]) > 0);
        // The live score counts the notes already over: all hit.
        assertEquals("100%", game.binding.txtPercent.getText().toString());
        // The note lane draws the sung pitch as a dot on the current-time line.
        Canvas canvas = new Canvas(Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888));
        game.binding.gameView.draw(canvas);
        boolean dot = false;
        for (int i = 0; i < shadowOf(canvas).getCirclePaintHistoryCount(); i++) {
            dot |= Math.abs(shadowOf(canvas).getDrawnCircle(i).centerX - 900 * 0.333f) < 1;
        }
        assertTrue(dot);

        harness.sing(12000, true);

        Dialog result = ShadowDialog.getLatestDialog();
        TextView percent = result.findViewById(R.id.txt_percent);
        assertTrue(percent.getText().toString(), Integer.parseInt(percent.getText().toString().replace("%", "")) >= 90);
        assertFalse(game.engine.isPlaying());
    }

    @Test
    public void pauseAndSeekMoveTheSongAndSilenceScoresZero() throws Exception {
        GameActivity game = harness.openSong("101");
        game.binding.btnStart.performClick();
        harness.sing(3000, false);
        assertEquals("0%", game.binding.txtPercent.getText().toString());

        game.binding.btnStart.performClick();
        int paused = game.engine.getProgressInMs();
        harness.idle(1000);
        assertFalse(game.engine.isPlaying());
        assertEquals(paused, game.engine.getProgressInMs());

        // Dragging the note lane to the left moves forward by the time those pixels show.
        GameView lane = game.binding.gameView;
        drag(lane, lane.getWidth() * 0.6f, lane.getWidth() * 0.2f, lane.getHeight() / 2f);
        assertEquals(paused + 0.4 * 3000, game.engine.getProgressInMs(), 100);
        // A tap on the middle of the seek bar jumps to the middle of the song.
        View bar = game.binding.midiProgress;
        drag(bar, bar.getWidth() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertEquals(game.engine.durationInMs() / 2.0, game.engine.getProgressInMs(), 300);
        assertFalse(game.engine.isPlaying());

        game.binding.btnStop.performClick();
        TextView percent = ShadowDialog.getLatestDialog().findViewById(R.id.txt_percent);
        assertEquals("0%", percent.getText().toString());
    }

    private void drag(View view, float fromX, float toX, float y) {
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = fromX + (toX - fromX) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, toX, y, 0));
        harness.idle(100);
    }
}
