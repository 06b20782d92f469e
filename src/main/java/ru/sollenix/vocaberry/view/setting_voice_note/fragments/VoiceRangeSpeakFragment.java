/*
 * Fragment that records the user's voice until an analyzer settles on one note, then saves that
 * note and moves on. Once the fragment becomes visible, it resets its state and subscribes to
 * pitch events. Each event is passed to a VoiceAnalyzer while the recording flag is set. The
 * analyzer reports its progress as a percentage, which drives both the fillable icon and the
 * progress bar. When it finishes, the note goes to the activity-scoped SettingVoiceViewModel and
 * the host activity is asked to go to the next step.
 */
package ru.sollenix.vocaberry.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.github.jorgecastillo.FillableLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceViewModel;
import ru.sollenix.vocaberry.view.tutorial.PercentAndAverageInHz;
import ru.sollenix.vocaberry.view.tutorial.VoiceAnalyzer;
import ru.sollenix.vocaberry.view.tutorial.VoiceAnalyzerListener;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;

public class VoiceRangeSpeakFragment extends Fragment {

    private ImageButton btnBack;
    private FillableLoader loader;
    private ProgressBar linearProgressIndicator;
    /**
     * SVG path data that the FillableLoader draws and fills as progress rises; initLoader sets it
     * again after each finished recording.
     */
    private String pathData = "M15.4038,21.2745C16.6228,22.4286 18.2761,23.0769 20,23.0769C21.7239,23.0769 23.3772,22.4286 24.5962,21.2745C25.8152,20.1204 26.5,18.5552 26.5,16.9231V6.1539C26.5,4.5217 25.8152,2.9565 24.5962,1.8024C23.3772,0.6484 21.7239,0 20,0C18.2761,0 16.6228,0.6484 15.4038,1.8024C14.1848,2.9565 13.5,4.5217 13.5,6.1539V16.9231C13.5,18.5552 14.1848,20.1204 15.4038,21.2745ZM17.7019,3.9781C18.3114,3.4011 19.138,3.0769 20,3.0769C20.862,3.0769 21.6886,3.4011 22.2981,3.9781C22.9076,4.5552 23.25,5.3378 23.25,6.1539V16.9231C23.25,17.7391 22.9076,18.5218 22.2981,19.0988C21.6886,19.6758 20.862,20 20,20C19.138,20 18.3114,19.6758 17.7019,19.0988C17.0924,18.5218 16.75,17.7391 16.75,16.9231V6.1539C16.75,5.3378 17.0924,4.5552 17.7019,3.9781ZM21.625,38.4615V29.1231C24.7645,28.7486 27.652,27.3029 29.7461,25.0569C31.8402,22.8109 32.9971,19.9189 33,16.9231C33,16.5151 32.8288,16.1237 32.524,15.8352C32.2193,15.5467 31.806,15.3846 31.375,15.3846C30.944,15.3846 30.5307,15.5467 30.226,15.8352C29.9212,16.1237 29.75,16.5151 29.75,16.9231C29.75,19.3712 28.7228,21.7191 26.8943,23.4502C25.0658,25.1813 22.5859,26.1538 20,26.1538C17.4141,26.1538 14.9342,25.1813 13.1057,23.4502C11.2772,21.7191 10.25,19.3712 10.25,16.9231C10.25,16.5151 10.0788,16.1237 9.774,15.8352C9.4693,15.5467 9.056,15.3846 8.625,15.3846C8.194,15.3846 7.7807,15.5467 7.4759,15.8352C7.1712,16.1237 7,16.5151 7,16.9231C7.0029,19.9189 8.1598,22.8109 10.2539,25.0569C12.348,27.3029 15.2355,28.7486 18.375,29.1231V38.4615C18.375,38.8696 18.5462,39.2609 18.851,39.5494C19.1557,39.8379 19.569,40 20,40C20.431,40 20.8443,39.8379 21.149,39.5494C21.4538,39.2609 21.625,38.8696 21.625,38.4615Z";
    private TextView btnRecordAgain;

    private SettingVoiceViewModel settingVoiceViewModel;

    /**
     * Gates onMessageEvent: pitches reach the analyzer only while this is true. It starts true,
     * finished() sets it false, and both initParameters and each progress callback set it true
     * again.
     */
    private boolean recording = true;

    private VoiceAnalyzer voiceAnalyzer;

    public static VoiceRangeSpeakFragment newInstance() {
        return new VoiceRangeSpeakFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_range_speak, container, false);

        initGUI(view);

        // The model is scoped to the activity, not the fragment, so the note stored in finished()
        // is visible to the other setting steps hosted by the same activity.
        settingVoiceViewModel = ViewModelProviders.of(getActivity()).get(SettingVoiceViewModel.class);

        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });
        // The "record again" button discards the current analyzer and starts over from 0%.
        btnRecordAgain.setOnClickListener(v -> initParameters());

        initLoader();

        return view;
    }

    private void initGUI(View root) {
        btnBack = root.findViewById(R.id.btn_back);
        loader = root.findViewById(R.id.loader);
        linearProgressIndicator = root.findViewById(R.id.linear_progress);
        btnRecordAgain = root.findViewById(R.id.btn_skip);

    }

    private void initParameters() {
        setRecordEnabled();
        initVoiceAnalyzer();
        setProgress(0);
    }


    /**
     * Visibility drives the recording session: becoming visible builds a fresh analyzer before
     * registering, so the sticky pitch event delivered on registration already has an analyzer to
     * go to; becoming hidden stops event delivery.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            initParameters();
            EventBus.getDefault().register(VoiceRangeSpeakFragment.this);
        } else {
            EventBus.getDefault().unregister(VoiceRangeSpeakFragment.this);
        }
    }

    /**
     * setMenuVisibility(false) may never run before destruction, so registration is checked and
     * cleared here to stop events reaching a dead fragment.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(VoiceRangeSpeakFragment.this)) {
            EventBus.getDefault().unregister(VoiceRangeSpeakFragment.this);
        }
        super.onDestroy();
    }

    private void initLoader() {
        loader.setSvgPath(pathData);
        loader.start();

        setProgress(0);
    }

    /**
     * Clamps the value to 0..100 before applying it, e.g. 130 becomes 100 and -5 becomes 0. The
     * "record again" button is shown only once some progress exists, so at 0 it is hidden.
     */
    private void setProgress(int percent) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }

        loader.setPercentage(percent);
        linearProgressIndicator.setProgress(percent);

        btnRecordAgain.setVisibility(percent > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void next() {
        if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
            ((ISettingVoiceNote) getActivity()).onNext();
        }
    }

    /**
     * Each call replaces the analyzer, so any progress held by the previous one is dropped.
     */
    private void initVoiceAnalyzer() {
        voiceAnalyzer = new VoiceAnalyzer(new VoiceAnalyzerListener() {
            @Override
            public void finished(NoteSign result) {
                // The flag is cleared first so pitches arriving during the hand-off are ignored.
                // The loader is reset and restarted at 0% after the 100% fill, which leaves the
                // icon empty and the retry button hidden if the user comes back to this step.
                setRecordDisabled();
                setProgress(100);
                loader.reset();
                settingVoiceViewModel.setVoiceNote(result);
                initLoader();
                next();
            }

            @Override
            public void currentProgress(PercentAndAverageInHz percentAndAverageInHz) {
                setProgress(percentAndAverageInHz.getPercent());
                // Any progress report turns recording back on, even after an earlier finish.
                setRecordEnabled();
            }
        });
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecordDisabled() {
        this.recording = false;
    }

    private void setRecordEnabled() {
        this.recording = true;
    }


    /**
     * Sticky subscription: on register, the last posted DispatcherNoteEvent is delivered at once,
     * and every delivery runs on the main thread, where the views and analyzer are touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        if (isRecording()) {
            voiceAnalyzer.putPitch(event.getPitch());
        }
    }
}
