package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering and leaving a song, and the screen's data binding, on a catalogue song opened from the
 * app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameScreenTest {

    private GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void leavingTheSongAsksForAnAdAndWithoutOneTheScreenCloses() throws Exception {
        GameActivity game = harness.openSong("101");
        game.binding.btnStart.performClick();
        harness.sing(1000, false);

        // The first back only pauses; the second leaves, through the (empty) interstitial.
        game.onBackPressed();
        assertFalse(game.engine.isPlaying());
        assertFalse(game.isFinishing());
        harness.idle(100);
        game.onBackPressed();
        harness.idle(100);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aSongWhoseVoiceNoteIsNotSetFirstAsksForIt() throws Exception {
        harness = new GameHarness(false);
        GameActivity game = harness.openSong("101");
        // Drops what the splash started (the first launch's voice setup).
        while (shadowOf(game).getNextStartedActivityForResult() != null) {
            continue;
        }

        game.binding.btnStart.performClick();
        assertFalse(game.engine.isPlaying());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_action).performClick();

        Intent voiceSetup = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(SettingVoiceNoteActivity.class.getName(), voiceSetup.getComponent().getClassName());
        assertFalse(voiceSetup.getBooleanExtra("IS_NEED_ADD_VB_RANGE_FRAGMENT", true));
        assertFalse(game.engine.isPlaying());
    }

    @Test
    public void theBoundTimeAndPercentShowTheViewModelsValues() throws Exception {
        GameActivity game = harness.openSong("101");
        game.binding.getViewModel().currentTime.set("01:23");
        game.binding.getViewModel().percent.set("42");
        harness.idle(50);
        assertEquals("01:23", game.binding.currentTime.getText().toString());
        assertEquals("42%", game.binding.txtPercent.getText().toString());
    }
}
