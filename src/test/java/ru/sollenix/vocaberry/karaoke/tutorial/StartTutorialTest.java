package ru.sollenix.vocaberry.karaoke.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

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

/**
 * The legacy tutorial: headset page, a sung note (a 220 Hz sine at the microphone) on the note
 * page, the range page, then Done stores the range round the sung note and opens the main screen.
 * The notes survive a recreate through Icepick.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTutorialTest {

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws InterruptedException {
        ShadowAudioRecord.clearSource();
        // Deliver what the stopped microphone thread posted last, so no main-thread post of the
        // event bus is left pending into the next test.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void runsItsPagesAndStoresTheSungRange() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
                for (int i = 0; i < length / 2; i++, sample++) {
                    short value = (short) (16384 * Math.sin(2 * Math.PI * 220 * sample / 44100.0));
                    buffer[offset + 2 * i] = (byte) value;
                    buffer[offset + 2 * i + 1] = (byte) (value >> 8);
                }
                return length / 2 * 2;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<StartTutorialActivity> controller = Robolectric.buildActivity(StartTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartTutorialActivity.class)).setup();
        StartTutorialActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);

        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, pager.getCurrentItem());
        await(() -> activity.lowNote != null);
        assertEquals("220 Hz", ((TextView) activity.findViewById(R.id.tvNoteInHz)).getText().toString());
        NoteSign low = NoteSign.A_3.someLower(5);
        NoteSign high = NoteSign.A_3.someHigher(15);
        assertEquals(low, activity.lowNote);
        assertEquals(high, activity.highNote);

        // Silence from here, so only the saved state can bring the notes back.
        ShadowAudioRecord.clearSource();
        controller.recreate();
        StartTutorialActivity recreated = controller.get();
        assertEquals(low, recreated.lowNote);
        assertEquals(high, recreated.highNote);

        ViewPager recreatedPager = recreated.findViewById(R.id.viewpager);
        recreatedPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        recreated.findViewById(R.id.nextButton).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(recreated).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // The stored range is what the user data reads back.
        KaraokeDatabase db = new KaraokeDatabase(RuntimeEnvironment.getApplication());
        VbVocalRange stored = db.extractVocalRange();
        db.close();
        assertEquals(low, stored.getLowNote());
        assertEquals(high, stored.getHighNote());
        controller.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
