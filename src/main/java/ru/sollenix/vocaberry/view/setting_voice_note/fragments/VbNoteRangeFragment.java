/*
 * Vocal range page: a VoiceRangeView draws the current low and high bounds plus live pitch
 * samples, and a label describes the range for the chosen gender. The initial bounds come from the
 * activity-scoped SettingVoiceViewModel, defaulting to C_3..C_4, and are applied in onViewCreated.
 * Only between onStart and onStop does the fragment listen on the default EventBus. There pitch
 * samples are fed to the view, range-change events refresh the label, a detected speaking note
 * rebuilds the range, and user-set notes overwrite one bound. The navigation and vocal-range
 * buttons forward to the host through ISettingVoiceNote.
 */
package ru.sollenix.vocaberry.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceViewModel;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.fragment.TutorialFragmentType;
import ru.sollenix.vocaberry.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.vocaberry.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceRangeView;

public class VbNoteRangeFragment extends VbTutorialFragment {

    private VoiceRangeView voiceRangeView;
    private TextView voiceRangeIndicator;

    private VbVocalRange voiceRange;
    private ImageButton btnBack;
    private MaterialButton btnNext;
    private SettingVoiceViewModel settingVoiceViewModel;

    public static VbNoteRangeFragment newInstance() {
        return new VbNoteRangeFragment();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Must run after onCreateView, because it writes into voiceRangeView and voiceRangeIndicator.
     */
    private void initParameters() {
        NoteSign lowNote = NoteSign.C_3;
        NoteSign highNote = NoteSign.C_4;
        String gender = SharedPreferenceManager.getInstance().getGender();

        // The view model is assigned in onCreateView, which precedes onViewCreated, so its values
        // override these defaults. The stored preference gender is only a fallback.
        if (settingVoiceViewModel != null) {
            lowNote = settingVoiceViewModel.getLowNote();
            highNote = settingVoiceViewModel.getHighNote();
            gender = settingVoiceViewModel.getGender();
        }

        voiceRange = new VbVocalRange(lowNote, highNote);

        voiceRangeView.setVoiceRange(voiceRange);

        // The label resource is chosen by VbVocalRange from both the bounds and the gender.
        voiceRangeIndicator.setText(voiceRange.humanRangeTextIndicatorRes(gender));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Restores Icepick-annotated state from the saved bundle before the views are rebuilt; it
        // is paired with the save in onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Scoped to the activity, so this is the same instance VoiceRangeResultFragment and the
        // other setup pages read and write.
        settingVoiceViewModel = ViewModelProviders.of(getActivity()).get(SettingVoiceViewModel.class);

        View view = inflater.inflate(R.layout.fragment_vb_note_range, container, false);

        voiceRangeView = view.findViewById(R.id.voice_range_view);
        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator);

        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });

        btnNext = view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onNext();
            }
        });

        LinearLayout btnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers);
        btnCompareWithSingers.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).openVocalrangeInMarket();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the views exist, so the range and label are filled before onStart registers
        // for events.
        initParameters();
    }

    /**
     * Sticky, so the latest range change is replayed on registration in onStart, and the label
     * catches up on changes posted while the fragment was stopped.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent messageEvent) {
        voiceRangeIndicator.setText(messageEvent.vbVocalRange().humanRangeTextIndicatorRes(settingVoiceViewModel.getGender()));
    }

    /**
     * Also sticky, so the last pitch sample is replayed on registration. Each sample is paired
     * with its timestamp and appended to the view.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        VoiceInMs voice = new VoiceInMs(event.getVbNoteHz(), event.getCurrentTimeMs());

        voiceRangeView.addVoice(voice);
    }

    /**
     * Not sticky, so a note posted while this fragment is stopped is not seen here. It updates
     * only the view's range, not the view model or the label.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        NoteSign lowNote = event.getVoiceNote().someLower(5);
        NoteSign highNote = event.getVoiceNote().someHigher(15);

        // Example: with a detected note N, the range runs from N.someLower(5) to N.someHigher(15).
        voiceRange = new VbVocalRange(lowNote, highNote).swapToNormal();
        voiceRangeView.setVoiceRange(voiceRange);
    }

    /**
     * Edits the range object the view currently holds instead of giving it a new one; the view
     * model is not updated here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        switch (event.getType()) {
            case HIGH:
                voiceRangeView.getVoiceRange().setHighNote(event.getNote());
                break;
            case LOW:
                voiceRangeView.getVoiceRange().setLowNote(event.getNote());
                break;
            // Other types are ignored.
            default:
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering only while started means the views from onCreateView already exist when a
        // handler runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops event delivery as the fragment stops; sticky
        // events are replayed at the next onStart.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        // Tells the VbTutorialFragment base that this page is the VOICE_RANGE step.
        return TutorialFragmentType.VOICE_RANGE;
    }
}
