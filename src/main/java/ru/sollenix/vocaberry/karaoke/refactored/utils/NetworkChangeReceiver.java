/*
 * Turns each connectivity broadcast into a CONNECTED or DISCONNECTED notification on the
 * interactor it was given. onReceive asks isOnline, which reads the active network from
 * ConnectivityManager.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractorKt;

/**
 * Internet connectivity BroadcastReceiver.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Receives CONNECTED or DISCONNECTED on every connectivity broadcast, including repeated ones
     * with the same state.
     */
    private final NetworkStateChangeInteractor interactor;

    public NetworkChangeReceiver(NetworkStateChangeInteractor interactor) {
        super();
        this.interactor = interactor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // State is read afresh from the system when the broadcast arrives, not from the intent
        // extras, so it reflects the network at that moment.
        interactor.notifyNetworkStateChanged(isOnline(context)
                ? NetworkStateChangeInteractorKt.CONNECTED
                : NetworkStateChangeInteractorKt.DISCONNECTED);
    }

    /* Check if Device is Connected to Internet */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device is reported as offline.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network gives null, and a network that is still connecting is not
            // connected, so both cases count as offline.
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
}
