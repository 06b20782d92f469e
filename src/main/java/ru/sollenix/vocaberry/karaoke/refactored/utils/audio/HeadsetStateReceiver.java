/*
 * Forwards each headset plug broadcast to HeadsetStateInteractor. It takes the interactor in its
 * constructor, so it is registered at runtime by its owner.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;

/**
 * Turns ACTION_HEADSET_PLUG broadcasts ("state" 1 plugged, 0 unplugged) into HeadsetState.
 */
public class HeadsetStateReceiver extends BroadcastReceiver {

    private final HeadsetStateInteractor interactor;

    public HeadsetStateReceiver(HeadsetStateInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // A missing extra defaults to 0, and any value other than 1 counts as unplugged.
            interactor.notifyHeadsetStateChanged(intent.getIntExtra("state", 0) == 1
                    ? HeadsetState.PLUGGED : HeadsetState.UNPLUGGED);
        }
    }
}
