/*
 * Drives the first launch. With the vocal-range flag set, the splash is built from the launcher
 * intent, and the intent it starts is checked to name the voice setup. That activity is then built
 * from the same intent. After the female button is clicked, the test looks for the set_gender
 * event in the Amplitude and AppMetrica recorders and in the FirebaseAnalytics log tag.
 */
package ru.sollenix.vocaberry.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.nextStarted;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

/**
 * On the first launch the voice setup opens from the splash; the gender picked there reaches
 * Firebase, Amplitude and AppMetrica through the shared analytics sender.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticEventsTest {

    @Test
    public void genderPickedOnFirstLaunchIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The range is marked as not set, which per the class comment sends the splash on to the
        // voice setup.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Robolectric records started intents without creating their activities, so the test
        // builds the next activity from this intent itself.
        Intent next = nextStarted();
        assertEquals(SettingVoiceNoteActivity.class.getName(), next.getComponent().getClassName());
        Activity setup = Robolectric.buildActivity(SettingVoiceNoteActivity.class, next).setup().get();
        // Waits until the gender button exists in the layout before clicking it.
        await(() -> setup.findViewById(R.id.btn_female) != null);

        setup.findViewById(R.id.btn_female).performClick();

        assertTrue(Amplitude.getInstance().recordedEvents().contains("set_gender {\"gender\":\"female\"}"));
        assertTrue(YandexMetrica.recordedEvents().stream().anyMatch(e -> e.startsWith("set_gender") && e.contains("female")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event set_gender")));
    }
}
