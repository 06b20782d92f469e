/*
 * Drives the game screen through a GameHarness to check the sound-settings dialog: key, tempo and
 * music-volume changes, and the own voice heard in wired headphones. Each test opens a catalogue
 * song with harness.openSong, acts on views in game.binding or in the latest dialog found through
 * ShadowDialog, and lets time pass with harness.idle or harness.sing. The private static fields of
 * LiveEffect and LiveEffectEngine are read by reflection to see the live effect's state.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.oboe.LiveEffect;
import ru.sollenix.vocaberry.oboe.LiveEffectEngine;
import ru.sollenix.vocaberry.sound.VocaBerryEngine;
import ru.sollenix.vocaberry.utils.MediaPlayerHelpers;
import ru.sollenix.vocaberry.view.spinner.TonalitySpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-game sound settings and the own voice in the headphones, on a catalogue song opened from
 * the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameSettingsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness, which
     * tearDown releases.
     */
    private final GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so whatever the harness opened is
        // released before the next test.
        harness.close();
    }

    @Test
    public void keyTempoAndVolumeChangesGoOnFromTheSamePlace() throws Exception {
        GameActivity game = harness.openSong("101");
        // The notes before any settings change are the baseline for the key and tempo checks
        // below.
        List<VbNote> before = harness.notes();
        game.binding.btnStart.performClick();
        // Two seconds of play put the position past the start, so resuming "from the same place"
        // is a real check.
        harness.sing(2000, false);

        // Opening the settings pauses the song.
        game.binding.btnSoundSettingsDialog.performClick();
        // Lets posted work run, so the pause and the dialog are in place before they are checked.
        harness.idle(100);
        assertFalse(game.engine.isPlaying());
        // The position at the pause; the rebuilt engine must report exactly this value.
        int position = game.engine.getProgressInMs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TonalitySpinner key = dialog.findViewById(R.id.tonalitySpinner);
        // Sets the key two semitones above the current offset.
        key.setCurrentValueByOffset(key.getCurrentValue().second + 2);
        // One tap on the tempo counter's plus button. The start-time check below expects this tap
        // to speed the song up by a factor of 1.1.
        dialog.findViewById(R.id.temp_counter).findViewById(R.id.plus).performClick();
        ((RangeSeekBar) dialog.findViewById(R.id.musicVolumeProgress)).setProgress(60);
        // Kept to prove that closing the dialog replaces the engine rather than adjusting the old
        // one.
        VocaBerryEngine old = game.engine;
        dialog.findViewById(R.id.btnClose).performClick();
        harness.idle(100);

        // A new engine plays the song two semitones up and a tenth faster, from the same place.
        assertNotSame(old, game.engine);
        // A single equalizer child after the rebuild, so no second equalizer view was added
        // alongside the first.
        assertEquals(1, game.binding.equalizer.getChildCount());
        List<VbNote> after = harness.notes();
        // The same count shows that each note maps to exactly one note.
        assertEquals(before.size(), after.size());
        for (int i = 0; i < before.size(); i++) {
            // For example, a note at MIDI 60 starting at 1100 ms must come back at MIDI 62,
            // starting near 1000 ms because 1100 / 1.1 = 1000. The 2 ms tolerance allows for
            // rounding.
            assertEquals(before.get(i).sign().getMidi() + 2, (int) after.get(i).sign().getMidi());
            assertEquals(before.get(i).startMs() / 1.1, after.get(i).startMs(), 2);
        }
        // An exact match is possible because SeekingMediaPlayerShadow reports a pending seek
        // target as the position before the seek completes.
        assertEquals(position, game.engine.getProgressInMs());

        game.binding.btnStart.performClick();
        harness.sing(3000, true);
        assertTrue(game.engine.isPlaying());
        // A bar value of 60 appears as 0.6 on the player's left channel, so the dialog's scale is
        // divided by 100.
        assertEquals(0.6f, shadowOf(MediaPlayerHelpers.getInstance().getMediaPlayer()).getLeftVolume(), 0.001);
        // Only the notes sung after the change, in the new key, can score.
        String percent = game.binding.txtPercent.getText().toString();
        // The percentage text doubles as the failure message, so a failure shows what was on
        // screen.
        assertTrue(percent, !percent.equals("0%"));
    }

    @Test
    public void theOwnVoiceIsInTheHeadphonesOnlyWhileSinging() throws Exception {
        // A wired headset is reported as connected before the song opens.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setWiredHeadsetOn(true);
        GameActivity game = harness.openSong("101");

        game.binding.btnStart.performClick();
        harness.sing(500, true);
        // After half a second of singing, the live effect's static flag is set.
        assertTrue(liveEffectPlaying());

        // A second tap stops playback. The effect must already be off with no idle in between, so
        // it stops synchronously with the tap.
        game.binding.btnStart.performClick();
        assertFalse(liveEffectPlaying());
    }

    @Test
    public void theOwnVoiceVolumeSetInOneSongIsTheNextSongs() throws Exception {
        // The same headset setup as the previous test, here needed for the own-voice volume
        // control.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setWiredHeadsetOn(true);
        GameActivity game = harness.openSong("101");
        game.binding.btnSoundSettingsDialog.performClick();
        harness.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View seek = dialog.findViewById(R.id.seek_own_voice_volume);
        TextView shown = dialog.findViewById(R.id.txt_own_voice_volume);
        // Dragged from the left end until it shows 40.
        long time = SystemClock.uptimeMillis();
        // The drag starts at x = 0 and moves one pixel at a time. It stops when the label reads 40
        // or the bar's width is reached, so the test does not depend on the bar's pixel scale.
        int x = 0;
        seek.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 1, 0));
        while (x < seek.getWidth() && !shown.getText().toString().equals("40")) {
            seek.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, ++x, 1, 0));
        }
        // Ends the gesture at the position where 40 was shown.
        seek.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 1, 0));
        dialog.findViewById(R.id.btnClose).performClick();
        // The first game activity is paused, stopped and destroyed, so the next song starts in a
        // new activity.
        harness.controller.pause().stop().destroy();
        LiveEffect.setVolume(70); // a new process: the next song reads the volume back

        harness.openSong("102");
        Field volume = LiveEffectEngine.class.getDeclaredField("volume");
        volume.setAccessible(true);
        // volume is a private static field. Reading 40 after it was overwritten with 70 shows that
        // opening the second song restored the stored value.
        assertEquals(40, volume.getInt(null));
    }

    /**
     * isPlaying is static, which is why getBoolean takes null instead of an instance.
     */
    private static boolean liveEffectPlaying() throws Exception {
        Field playing = LiveEffect.class.getDeclaredField("isPlaying");
        playing.setAccessible(true);
        return playing.getBoolean(null);
    }
}
