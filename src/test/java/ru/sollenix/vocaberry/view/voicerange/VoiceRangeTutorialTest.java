package ru.sollenix.vocaberry.view.voicerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
import ru.sollenix.vocaberry.sharedlibrary.R;

/**
 * The range app's tutorial: the note page hears a 220 Hz sine (A3), the range page follows, and
 * Done hands back the range round the sung note.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRangeTutorialTest {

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
    public void sungNoteSetsTheRangeItHandsBack() throws Exception {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRangeTutorialActivity.class)
                .putExtra("vocalRange", new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
        ActivityController<VoiceRangeTutorialActivity> controller =
                Robolectric.buildActivity(VoiceRangeTutorialActivity.class, intent).setup();
        VoiceRangeTutorialActivity activity = controller.get();

        await(() -> activity.resultVoiceRange.getLowNote() != NoteSign.C_3);
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        activity.findViewById(R.id.nextButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VbVocalRange range = (VbVocalRange) shadowOf(activity).getResultIntent().getSerializableExtra("vocalRange");
        assertEquals(NoteSign.A_3.someLower(5), range.getLowNote());
        assertEquals(NoteSign.A_3.someHigher(15), range.getHighNote());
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
