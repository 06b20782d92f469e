/*
 * Tutorial page that draws the user's vocal range on a VoiceRangeView and shows a human-readable
 * label for it. The range comes from the "VOICE_RANGE" argument set by newInstance. Between
 * onStart and onStop the page listens on the default EventBus. Pitches posted by the hosting
 * activity are plotted, range changes update the label, and detected or chosen notes replace or
 * edit the range. A button opens an app store listing, falling back to a web page, and records an
 * analytics event.
 */
package ru.sollenix.vocaberry.view.voicerange;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.fragment.TutorialFragmentType;
import ru.sollenix.vocaberry.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.vocaberry.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceRangeView;

public class VoiceRangeTutorialFragment extends VbTutorialFragment {
    private VoiceRangeView voiceRangeView;
    /**
     * Null until onCreateView reads the arguments, then replaced whenever onSetVoiceNoteEvent
     * derives a new range.
     */
    private VbVocalRange voiceRange;
    private TextView voiceRangeIndicator;

    /**
     * The range goes into the arguments bundle, so the framework can rebuild the fragment with it.
     */
    public static VoiceRangeTutorialFragment newInstance(VbVocalRange vocalRange) {
        VoiceRangeTutorialFragment noteTutorialFragment = new VoiceRangeTutorialFragment();
        final Bundle args = new Bundle();
        args.putSerializable("VOICE_RANGE", vocalRange);
        noteTutorialFragment.setArguments(args);
        return noteTutorialFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_voice_range_tutorial, container, false);
        voiceRangeView = view.findViewById(R.id.voice_range_view);
        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator);
        // A range already held by this instance is kept, so rebuilding the view does not revert to
        // the original argument.
        if (voiceRange == null) {
            voiceRange = (VbVocalRange) getArguments().getSerializable("VOICE_RANGE");
        }
        voiceRangeView.setVoiceRange(voiceRange);
        // Sets the label once here; later changes arrive through VocalRangeChangedMessageEvent.
        voiceRangeIndicator.setText(voiceRange.humanRangeTextIndicatorRes());

        final LinearLayout btnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers);
        btnCompareWithSingers.setOnClickListener( v -> {
            openVocalrangeInMarket();
        });

        return view;
    }

    /**
     * Sticky, so on registering the label picks up the latest range change posted while the page
     * was stopped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        voiceRangeIndicator.setText(event.vbVocalRange().humanRangeTextIndicatorRes());
    }

    /**
     * Plots each pitch at the timestamp carried in the event; being sticky, the last pitch is
     * replayed when the page registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event){
        voiceRangeView.addVoice(new VoiceInMs(event.getVbNoteHz(), event.getCurrentTimeMs()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        // Uses the same offsets as the activity: someLower(5) for the low note and someHigher(15)
        // for the high note. The normalised range returned by swapToNormal becomes this page's
        // range.
        final VbVocalRange voiceRange = new VbVocalRange(event.getVoiceNote().someLower(5), event.getVoiceNote().someHigher(15));
        this.voiceRange = voiceRange.swapToNormal();
        voiceRangeView.setVoiceRange(this.voiceRange);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        // Edits the range object the view currently holds in place, not this.voiceRange; types
        // other than LOW and HIGH change nothing.
        switch (event.getType()) {
            case LOW:
                voiceRangeView.getVoiceRange().setLowNote(event.getNote());
                break;
            case HIGH:
                voiceRangeView.getVoiceRange().setHighNote(event.getNote());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here delivers the sticky events above at once; it is undone in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.VOICE_RANGE;
    }

    /**
     * Tries the store app first; if no activity handles that intent, the web listing opens
     * instead. The analytics event is sent after either path.
     */
    private void openVocalrangeInMarket() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.sollenix.vocalrangeapp&referrer=vocaberrymain")));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.sollenix.vocalrangeapp&referrer=vocaberrymain")));
        }
        AnalyticEvents.getInstance().sendGoToVocalRange(AnalyticEvents.GoToVocalRangePlace.tutorial);
    }
}
