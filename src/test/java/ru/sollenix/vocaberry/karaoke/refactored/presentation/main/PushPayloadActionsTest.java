/*
 * Checks how a launcher intent carrying action_id, plus a value stored under that same id, becomes
 * an action. Each case builds SplashActivity with such an intent, takes the intent it started via
 * FromStart.nextStarted, builds MainActivity from it and inspects what MainActivity starts next.
 * One case passes through SettingVoiceNoteActivity first because the vocal range is marked unset.
 * The purchase case sets billing state and a price system property, both undone in tearDown.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.nextStarted;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

/**
 * A console push opens the launcher with action_id=<id> and <id>=<value>; the splash hands the
 * payload to the main screen, whose presenter carries the action out.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPayloadActionsTest {

    @After
    public void tearDown() {
        // Billing state and system properties are process-wide, so both are reset after every test
        // to keep them out of later ones.
        StandInStore.reset();
        System.clearProperty("billingclient.price.karaoke_push_offer");
    }

    @Test
    public void webLinkAndMarketPayloadsOpenTheirPages() throws Exception {
        // openFromPush stores the link under the key web_link, the same string as the action id.
        openFromPush("web_link", "http://127.0.0.1/news");
        // The intent MainActivity started in response; only its action and data are checked.
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/news", web.getDataString());

        // For open_market the value is a package name. The expected page below is the store
        // details address with that name as its id query parameter.
        openFromPush("open_market", "com.example.other");
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", market.getDataString());
    }

    @Test
    public void aWebLinkTappedOnTheFirstLaunchOpensAfterTheVoiceSetup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The vocal range is marked unset, so the splash sends the user to voice setup instead of
        // the main screen.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("action_id", "web_link");
        launch.putExtra("web_link", "http://127.0.0.1/news");
        // The launch intent carries the push payload into the splash.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The voice setup screen is built from the intent the splash started.
        Activity setup = Robolectric.buildActivity(SettingVoiceNoteActivity.class, nextStarted()).setup().get();
        // Twenty rounds of idling with short real sleeps give work running on other threads time
        // to post back to the main looper before the skip button is tapped.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        setup.findViewById(R.id.btn_skip).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The link opens only once the main screen is reached, so the payload survived the detour
        // through voice setup.
        assertEquals("http://127.0.0.1/news", nextStarted().getDataString());
    }

    @Test
    public void inAppPurchasePayloadBuysTheProduct() throws Exception {
        // Gives the product named in the payload a price; tearDown clears the property.
        System.setProperty("billingclient.price.karaoke_push_offer", "1 USD");
        // Purchases are set to complete as paid.
        StandInStore.setPaid(true);
        openFromPush("in_app_purchase", "karaoke_push_offer");
        // Polls until App reports a purchase, showing that the payload led to buying the product
        // it names.
        await(() -> App.getInstance().isHasPurchase());
    }

    /** Starts the app from a push and follows the splash to the main screen. */
    private void openFromPush(String actionId, String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The vocal range is marked set, so the splash goes straight to the main screen.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("action_id", actionId);
        launch.putExtra(actionId, value);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent main = nextStarted();
        // Fails early if the splash started anything other than the main screen.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
