/*
 * Runs StartTutorialActivity under Robolectric, with a SineMicrophone as the recording source and
 * the microphone permission granted, and walks its ViewPager with the next button. Once the note
 * is heard, the activity's lowNote and highNote are checked. The activity is then recreated in
 * silence, and the range stored by Done is read back from KaraokeDatabase. Sticky EventBus events
 * are cleared before and after each test, so a stale event cannot reach the activity.
 */
package ru.sollenix.vocaberry.karaoke.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.nextStarted;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.sound.SineMicrophone;

/**
 * The legacy tutorial: headset page, a sung note (a 220 Hz sine at the microphone) on the note
 * page, the range page, then Done stores the range round the sung note and opens the main screen.
 * The notes survive a recreate through Icepick.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTutorialTest {

    @Before
    public void setUp() {
        // Sticky events stay in the default bus after a test ends, so they are removed before the
        // activity can receive one left behind.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws InterruptedException {
        SineMicrophone.clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void runsItsPagesAndStoresTheSungRange() throws Exception {
        // The microphone hears a 220 Hz sine sampled at 44100 Hz.
        ShadowAudioRecord.setSource(new SineMicrophone(220, 44100));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<StartTutorialActivity> controller = Robolectric.buildActivity(StartTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartTutorialActivity.class)).setup();
        StartTutorialActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);

        // Next leaves the headset page for the note page, where listening starts.
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Detection happens asynchronously, so the test waits until lowNote is set before reading
        // the fields.
        await(() -> activity.lowNote != null);
        assertEquals("220 Hz", ((TextView) activity.findViewById(R.id.tvNoteInHz)).getText().toString());
        // The range is derived from the sung A_3: five of NoteSign's steps lower and fifteen steps
        // higher.
        NoteSign low = NoteSign.A_3.someLower(5);
        NoteSign high = NoteSign.A_3.someHigher(15);
        assertEquals(low, activity.lowNote);
        assertEquals(high, activity.highNote);

        // Silence from here, so only the saved state can bring the notes back.
        ShadowAudioRecord.clearSource();
        // recreate saves and restores instance state; with the source cleared, the notes can only
        // return through that saved state.
        controller.recreate();
        StartTutorialActivity recreated = controller.get();
        assertEquals(low, recreated.lowNote);
        assertEquals(high, recreated.highNote);

        ViewPager recreatedPager = recreated.findViewById(R.id.viewpager);
        // Jumps to the range page without animation, and idling the looper lets the page change
        // finish before Done is pressed.
        recreatedPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        recreated.findViewById(R.id.nextButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The stored range is what the user data reads back.
        KaraokeDatabase db = new KaraokeDatabase(RuntimeEnvironment.getApplication());
        // A new database helper must read back exactly the range Done stored.
        VbVocalRange stored = db.extractVocalRange();
        db.close();
        assertEquals(low, stored.getLowNote());
        assertEquals(high, stored.getHighNote());
        // Ends the activity's lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
