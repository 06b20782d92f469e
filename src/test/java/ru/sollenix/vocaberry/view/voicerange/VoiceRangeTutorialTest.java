/*
 * Runs the tutorial activity with a steady 220 Hz sine that never ends, and waits until the heard
 * note moves the low note away from its C3 start. It then clicks Next twice: the first click goes
 * to page 1 and the second finishes the activity with RESULT_OK and a range around A3. Sticky
 * events on the default EventBus are removed before and after the test, and the microphone is
 * cleared after it.
 */
package ru.sollenix.vocaberry.view.voicerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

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
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.SineMicrophone;

/**
 * The range app's tutorial: the note page hears a 220 Hz sine (A3), the range page follows, and
 * Done hands back the range round the sung note.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRangeTutorialTest {

    @Before
    public void setUp() {
        // Sticky events stay in the shared default bus between tests and are delivered to a new
        // subscriber when it registers, so a leftover one could reach this activity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The microphone is cleared and its last posts delivered first, so the sticky removal
        // below also catches anything those posts left behind.
        SineMicrophone.clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void sungNoteSetsTheRangeItHandsBack() throws Exception {
        // The two-argument constructor sets no sample limit, so the sine never reaches end of
        // stream.
        ShadowAudioRecord.setSource(new SineMicrophone(220, 44100));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRangeTutorialActivity.class)
                .putExtra("vocalRange", new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
        ActivityController<VoiceRangeTutorialActivity> controller =
                Robolectric.buildActivity(VoiceRangeTutorialActivity.class, intent).setup();
        VoiceRangeTutorialActivity activity = controller.get();

        // Waits until the low note differs from the C3 passed in the intent, showing that the
        // heard note reached the activity's result range.
        await(() -> activity.resultVoiceRange.getLowNote() != NoteSign.C_3);
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        activity.findViewById(R.id.nextButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VbVocalRange range = (VbVocalRange) shadowOf(activity).getResultIntent().getSerializableExtra("vocalRange");
        // The expected range runs from five notes below A3 to fifteen notes above it, counted as
        // someLower and someHigher count them.
        assertEquals(NoteSign.A_3.someLower(5), range.getLowNote());
        assertEquals(NoteSign.A_3.someHigher(15), range.getHighNote());
        controller.pause().stop().destroy();
    }
}
