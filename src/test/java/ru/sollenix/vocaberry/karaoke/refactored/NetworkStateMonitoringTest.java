/*
 * Checks that connectivity broadcasts sent through the application reach
 * App.networkStateChangeInteractor in order. The test subscribes a list to the interactor and
 * switches Robolectric's active network between none and a connected Wi-Fi network. It sends
 * CONNECTIVITY_ACTION after each switch and runs the main looper so each broadcast is handled
 * before the next switch.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;

/**
 * The app listens for connectivity changes from its start: each broadcast reaches the app's
 * network-state interactor as 1 (offline) or 0 (online).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitoringTest {

    @Test
    public void connectivityBroadcastsReachTheInteractor() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Uses the app's own interactor, the one that the receiver registered at app start feeds.
        NetworkStateChangeInteractor interactor = app.networkStateChangeInteractor;
        List<Integer> states = new ArrayList<>();
        // Each emitted state is appended in arrival order.
        interactor.subscribe(states::add);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network means offline, which the interactor reports as 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Handles the first broadcast while no network is active, before Wi-Fi is switched on.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one state per broadcast, offline then online. A missing or repeated emission
        // fails the check.
        assertEquals(Arrays.asList(1, 0), states);
    }
}
