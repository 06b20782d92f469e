/*
 * Turns headset plug broadcasts into EventBus events. The event is sticky, so a subscriber that
 * registers later still receives the last plug state.
 */
package ru.sollenix.vocaberry.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a sticky HeadSetStateEvent for each ACTION_HEADSET_PLUG broadcast ("state" 1 plugged).
 */
public class MusicIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // A missing state extra defaults to 0 and reads as unplugged.
            EventBus.getDefault().postSticky(new HeadSetStateEvent(intent.getIntExtra("state", 0) == 1
                    ? HeadSetStateEvent.State.PLUGGED : HeadSetStateEvent.State.UNPLUGGED));
        }
    }
}
