package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.vocaberry.karaoke.R;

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
}
