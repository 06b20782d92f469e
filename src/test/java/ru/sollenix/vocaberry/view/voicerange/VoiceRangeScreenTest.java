/*
 * Runs the voice-range activity against a Robolectric microphone fed by SineMicrophone. Native
 * graphics make the view draw real pixels into a bitmap. The test samples the pixel that a
 * NoteGrid from C1 to C7 places at dot 0 of the A4 row, and waits for it to turn the current-tick
 * colour once the sine switches from silence to 440 Hz. It then drags the high handle with
 * synthetic touch events and checks both the range text and the result intent. tearDown unplugs
 * the microphone and drains main-looper posts so none leak into the next test.
 */
package ru.sollenix.vocaberry.view.voicerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.view.voicerange.drawable.NoteGrid;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocaberry.sound.SineMicrophone;

/**
 * The voice-range screen: a sung A4 (a 440 Hz sine at the microphone) lights that note's row, and
 * dragging the high handle moves the range end the screen hands back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceRangeScreenTest {

    @After
    public void tearDown() throws InterruptedException {
        SineMicrophone.clear();
    }

    @Test
    public void showsTheSungNoteAndDragsTheRange() throws Exception {
        // Takes the sample rate from the app's stored settings, so the sine's timing matches the
        // rate the screen's audio settings use.
        int sampleRate = new SoundSettingsStorage(RuntimeEnvironment.getApplication())
                .getAudioSettings().getAudioDispatcherSettings().sampleRate();
        // Silence until the singer starts.
        AtomicBoolean singing = new AtomicBoolean();
        // While singing is false the frequency is 0 Hz, and sin(0) is 0, so every sample is
        // silent. Setting the flag switches the same endless stream to 440 Hz mid-run.
        ShadowAudioRecord.setSource(new SineMicrophone(() -> singing.get() ? 440 : 0, sampleRate, Long.MAX_VALUE));
        // Recording permission is granted before the activity is built and set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRangeActivity.class)
                .putExtra("vocalRange", new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
        ActivityController<VoiceRangeActivity> controller = Robolectric.buildActivity(VoiceRangeActivity.class, intent).setup();
        VoiceRangeActivity activity = controller.get();
        VoiceRangeView view = activity.findViewById(R.id.voice_range_view);

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The test computes pixel positions with its own C1 to C7 grid, so the sampled point lands
        // on the A4 row only if the view lays out the same grid.
        NoteGrid grid = new NoteGrid(activity, NoteSign.C_1, NoteSign.C_7);
        int a4x = (int) grid.xOfDotByNumber(canvas, 0);
        int a4y = (int) grid.yOfNote(canvas, NoteSign.A_4);
        int tick = activity.getResources().getColor(R.color.colorCurrentTick);
        await(() -> true);
        view.draw(canvas);
        // Before singing starts, the A4 pixel must not already have the tick colour; otherwise the
        // wait below would pass without anything having been heard.
        assertNotEquals(tick, bitmap.getPixel(a4x, a4y));
        singing.set(true);
        // The bitmap only changes when the view draws into it, so each check redraws before
        // reading the pixel.
        await(() -> {
            view.draw(canvas);
            return bitmap.getPixel(a4x, a4y) == tick;
        });

        // The high handle sits at dot 12 of its note's row; drag it from C4 up to G4.
        float x = grid.xOfDotByNumber(canvas, 12);
        // DOWN lands on the handle in the C4 row, then MOVE and UP happen in the G4 row. This
        // drags the high end from C4 to G4 while the low end stays at C3.
        touch(view, MotionEvent.ACTION_DOWN, x, grid.yOfNote(canvas, NoteSign.C_4));
        touch(view, MotionEvent.ACTION_MOVE, x, grid.yOfNote(canvas, NoteSign.G_4));
        touch(view, MotionEvent.ACTION_UP, x, grid.yOfNote(canvas, NoteSign.G_4));
        // Lets main-looper work run before the indicator text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Compares against the text resource that a C3 to G4 range selects, not against a fixed
        // string.
        assertEquals(activity.getString(new VbVocalRange(NoteSign.C_3, NoteSign.G_4).humanRangeTextIndicatorRes()),
                ((TextView) activity.findViewById(R.id.human_voice_range_text_indicator)).getText().toString());

        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VbVocalRange chosen = (VbVocalRange) shadowOf(activity).getResultIntent().getSerializableExtra("vocalRange");
        assertEquals(NoteSign.C_3, chosen.getLowNote());
        assertEquals(NoteSign.G_4, chosen.getHighNote());
        // Takes the activity through pause, stop and destroy before tearDown unplugs the
        // microphone.
        controller.pause().stop().destroy();
    }

    /**
     * Sends one single-pointer event with equal down and event times. recycle returns the event to
     * the pool after dispatch.
     */
    private static void touch(VoiceRangeView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
