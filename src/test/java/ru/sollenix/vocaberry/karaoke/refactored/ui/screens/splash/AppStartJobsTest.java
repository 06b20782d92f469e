/*
 * Drives the app from its launcher intent through the splash to either the voice-note setup or the
 * main screen, building each Robolectric activity in turn. launch resolves the launcher activity
 * from the package manager. next takes the following started intent that names a component and
 * builds that activity. settle pumps the main looper between steps. SharedPreferenceManager's
 * vocal-range flag chooses the branch, and a fake AudioRecord source lets the setup hear a sung
 * note.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceNoteAdapter;

/** Jobs 1 to 4: the app's start from the launcher, the first launch's voice setup, the headset hint. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    @After
    public void tearDown() {
        // The audio source is set through static methods of Robolectric's AudioRecord shadow, so
        // it is cleared to keep one test's sine out of the next.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Forty rounds of idling the main looper with 25 ms sleeps, about one second in all, give work
     * posted from background threads time to reach the main thread and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts whatever the manifest marks as the launcher entry rather than naming
        // SplashActivity, so the first assertion checks what a launcher tap really opens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    private static Activity next(Class<? extends Activity> expected) throws Exception {
        // Intents without a component, such as permission requests, are passed over; the first one
        // that names a class must be the expected activity.
        Intent intent = FromStart.nextStarted(started -> started.getComponent() != null); // past permission requests
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void laterLaunchGoesFromSplashToTheMainScreenWithFiveTabs() throws Exception {
        // false marks the vocal range as already set, as on a later launch, so the splash leads
        // straight to the main screen.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        assertTrue(launch() instanceof SplashActivity);
        Activity main = next(MainActivity.class);
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.top, tabs.getSelectedItemId());
        // billing set up at the splash answers no purchase, so the TOP tab offers Pro
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPro).getVisibility());
    }

    @Test
    public void firstLaunchSetsTheVoiceNoteFromASungNote() throws Exception {
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true); // a new install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each read fills the buffer with a 220 Hz sine of amplitude 12000, continuing from the
        // sample counter so consecutive reads join without a phase jump.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // The condition i + 1 < sizeInBytes stops before an odd last byte, which is left
                // as it was, yet the full size is still reported as read.
                for (int i = 0; i + 1 < sizeInBytes; i += 2, sample++) { // A_3, 220 Hz, 16-bit little endian
                    // The phase uses the record's own sample rate, so the pitch stays 220 Hz
                    // whatever rate the setup asks for; at 44100 Hz, one period is about 200
                    // samples.
                    short v = (short) (12000 * Math.sin(2 * Math.PI * 220 * sample / record.getSampleRate()));
                    // Low byte first, then the high byte from v >> 8.
                    audioData[offsetInBytes + i] = (byte) v;
                    audioData[offsetInBytes + i + 1] = (byte) (v >> 8);
                }
                return sizeInBytes;
            }
        });
        launch();
        Activity setup = next(SettingVoiceNoteActivity.class);
        // Choosing the male voice must move the pager to the singing page.
        setup.findViewById(R.id.btn_male).performClick();
        ViewPager pages = setup.findViewById(R.id.fragment_pager);
        assertEquals(1, pages.getCurrentItem()); // sing a note
        // Waits until the pager leaves the singing page, which happens once a note has been
        // detected from the sine.
        FromStart.await(() -> pages.getCurrentItem() != 1);
        assertEquals(2, pages.getCurrentItem()); // the detected note
        TextView note = ((SettingVoiceNoteAdapter) pages.getAdapter()).getItem(2).requireView().findViewById(R.id.txt_note_name);
        assertEquals(setup.getString(ru.sollenix.vocaberry.domain.music.NoteSign.A_3.nameResId()), note.getText().toString());
        setup.findViewById(R.id.btn_next).performClick();
        settle();
        next(MainActivity.class);
        // Finishing the setup clears the first-launch flag, so later starts go from the splash
        // straight to the main screen.
        assertTrue(!SharedPreferenceManager.getInstance().getVocalRangeWasntSet());
    }

    @Test
    public void pluggingAHeadsetHidesTheSplashHint() throws Exception {
        Activity splash = launch();
        // The hint shows while no headset is reported, hides on a plug broadcast with state 1, and
        // comes back on state 0.
        View hint = splash.findViewById(R.id.tvPlugHeadset);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The broadcast reaches the splash's receiver only after the looper runs, hence the settle
        // before each check.
        splash.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        settle();
        assertEquals(View.GONE, hint.getVisibility());
        splash.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        settle();
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
