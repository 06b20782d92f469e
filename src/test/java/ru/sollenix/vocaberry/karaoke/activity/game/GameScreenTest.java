/*
 * Checks how the game screen reacts around a catalogue song: back presses while singing, a voice
 * note that is not set, the data-bound time and percent, and a microphone allowed after opening.
 * Every test opens song 101 through GameHarness, which is closed after each one. One test swaps in
 * a harness built without a voice note. The permission test builds the splash and the game itself,
 * so the denial is in place before the game starts.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering and leaving a song, and the screen's data binding, on a catalogue song opened from the
 * app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameScreenTest {

    /**
     * Not final because one test replaces it; tearDown closes whichever harness is current.
     */
    private GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void leavingTheSongAsksForAnAdAndWithoutOneTheScreenCloses() throws Exception {
        GameActivity game = harness.openSong("101");
        game.binding.btnStart.performClick();
        // One second of silence with the song running, so the back press arrives in mid-song.
        harness.sing(1000, false);

        // The first back only pauses; the second leaves, through the (empty) interstitial.
        game.onBackPressed();
        assertFalse(game.engine.isPlaying());
        assertFalse(game.isFinishing());
        // Idling lets the first press settle before the second one.
        harness.idle(100);
        game.onBackPressed();
        harness.idle(100);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aSongWhoseVoiceNoteIsNotSetFirstAsksForIt() throws Exception {
        // The replacement harness marks the vocal range as not set before the app starts.
        harness = new GameHarness(false);
        GameActivity game = harness.openSong("101");
        // Drops what the splash started (the first launch's voice setup).
        while (shadowOf(game).getNextStartedActivityForResult() != null) {
            continue;
        }

        game.binding.btnStart.performClick();
        // The start click does not play; it shows a dialog whose action leads to the voice setup.
        assertFalse(game.engine.isPlaying());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_action).performClick();

        Intent voiceSetup = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(SettingVoiceNoteActivity.class.getName(), voiceSetup.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing; the setup is asked to open
        // without the range fragment.
        assertFalse(voiceSetup.getBooleanExtra("IS_NEED_ADD_VB_RANGE_FRAGMENT", true));
        assertFalse(game.engine.isPlaying());
    }

    @Test
    public void theBoundTimeAndPercentShowTheViewModelsValues() throws Exception {
        GameActivity game = harness.openSong("101");
        // The view model's fields are set directly, and the idle lets the binding push them to the
        // views, where the percent gains its % sign.
        game.binding.getViewModel().currentTime.set("01:23");
        game.binding.getViewModel().percent.set("42");
        harness.idle(50);
        assertEquals("01:23", game.binding.currentTime.getText().toString());
        assertEquals("42%", game.binding.txtPercent.getText().toString());
    }

    @Test
    public void aSongOpenedWithoutTheMicrophoneCanBeSungOnceTheUserAllowsIt() throws Exception {
        // The permission is denied before anything is built, so openSong is not used and its steps
        // are repeated by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        FromStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The game is kept in the harness so that tearDown stops and destroys it.
        harness.controller = Robolectric.buildActivity(GameActivity.class, new Screens.GameScreen("101").getActivityIntent(splash)).setup();
        GameActivity game = harness.game = harness.controller.get();
        FromStart.settle();
        // Without the microphone, no engine is built yet.
        assertNull(game.engine);

        // The user allows the microphone the game asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is applied to the application first so that permission checks see it, and only
        // then is the result reported to the game.
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        FromStart.await(() -> game.engine != null);
        game.binding.btnStart.performClick();
        harness.sing(1000, false);
        // The song plays once the engine exists, even though silence was sung.
        assertTrue(game.engine.isPlaying());
    }
}
