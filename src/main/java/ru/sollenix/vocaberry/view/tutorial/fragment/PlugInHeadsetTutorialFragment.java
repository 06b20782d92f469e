/*
 * Tutorial step showing whether a headset is connected, using one of two images loaded with Glide.
 * The first image comes from querying AudioManager when the view is created. After that, sticky
 * HeadSetStateEvent posts on EventBus switch the image on the main thread while the fragment is
 * between onStart and onStop.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.HeadSetStateEvent;

public class PlugInHeadsetTutorialFragment extends VbTutorialFragment {
    private ImageView plugIndicator;

    public static PlugInHeadsetTutorialFragment newInstance() {
        return new PlugInHeadsetTutorialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_headset_tutorial, container, false);
        plugIndicator = (ImageView) view.findViewById(R.id.plugIndicator);

        // If getSystemService returns null, isHeadsetPluggedIn reports false and the not-connected
        // image is shown.
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // headset_tutorial_01 is the connected image and headset_tutorial_02 the disconnected one,
        // matching PLUGGED and UNPLUGGED in the event handler.
        if (isHeadsetPluggedIn(audioManager)) {
            Glide.with(this)
                    .load(R.drawable.headset_tutorial_01)
                    .into(plugIndicator);
        } else {
            Glide.with(this)
                    .load(R.drawable.headset_tutorial_02)
                    .into(plugIndicator);
        }

        return view;
    }

    /**
     * Checks for a wired headset or a Bluetooth A2DP device
     *
     * @param audioManager {@link AudioManager} object with system audio state
     * @return true if currently plugged device exists, false otherwise
     */
    private boolean isHeadsetPluggedIn(AudioManager audioManager) {
        if (audioManager == null) {
            return false;
        }

        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Sticky, so registering in onStart delivers the latest posted headset state at once. That can
     * replace the image chosen in onCreateView, since the event reflects state posted elsewhere.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HeadSetStateEvent event) {

        // Only PLUGGED and UNPLUGGED change the image; any other state leaves it as is.
        switch (event.getState()) {
            case PLUGGED:
                Glide.with(this)
                        .load(R.drawable.headset_tutorial_01)
                        .into(plugIndicator);
                break;
            case UNPLUGGED:
                Glide.with(this)
                        .load(R.drawable.headset_tutorial_02)
                        .into(plugIndicator);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscription lasts only while started. plugIndicator is set in onCreateView, which runs
        // before onStart, so the handler can use it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.PLUGIN_HEADSET;
    }
}
