/*
 * Runs a tutorial page where the user sings a note and the app records it. Pitch events arrive
 * from EventBus while the fragment is started, and they are passed to a VoiceAnalyzer only while
 * the `recording` flag is set. The analyzer's progress callbacks update the fill level of the
 * FillableLoader and the live Hz label. Its finish callback logs the note to analytics, stops
 * recording and posts a sticky SetVoiceNoteEvent. A seek bar reads and writes the microphone dB
 * level in the "SOUND_SETTINGS" preferences and broadcasts each change as a sticky
 * MicrophoneSensitivityChangedEvent.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.github.jorgecastillo.FillableLoader;
import com.github.jorgecastillo.clippingtransforms.WavesClippingTransform;
import com.warkiz.widget.IndicatorSeekBar;

import icepick.Icepick;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.PercentAndAverageInHz;
import ru.sollenix.vocaberry.view.tutorial.VoiceAnalyzer;
import ru.sollenix.vocaberry.view.tutorial.VoiceAnalyzerListener;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;

public class VoiceNoteTutorialFragment extends VbTutorialFragment implements IndicatorSeekBar.OnSeekBarChangeListener {
    /**
     * SVG path data handed to FillableLoader as the outline that the loader fills; the fill level
     * follows the analyzer's progress percentage.
     */
    private static String PATH = "M 65.00,1.44\n" +
            "           C 59.82,2.26 55.79,2.96 51.00,5.38\n" +
            "             27.16,17.41 31.00,45.84 31.00,68.00\n" +
            "             31.00,89.53 29.41,114.42 54.00,123.93\n" +
            "             57.41,125.25 62.36,126.39 66.00,126.68\n" +
            "             80.04,127.79 93.94,118.37 99.87,106.00\n" +
            "             104.95,95.40 104.00,82.46 104.00,71.00\n" +
            "             104.00,46.07 108.78,12.23 78.00,3.04\n" +
            "             73.80,1.79 69.36,1.09 65.00,1.44 Z\n" +
            "           M 51.00,56.43\n" +
            "           C 53.68,56.09 55.44,55.87 57.98,57.17\n" +
            "             68.91,62.79 63.18,78.44 52.00,76.76\n" +
            "             42.44,75.32 38.47,61.39 51.00,56.43 Z\n" +
            "           M 79.00,56.43\n" +
            "           C 82.61,55.97 85.59,56.03 88.47,58.65\n" +
            "             93.93,63.60 92.88,73.84 84.98,76.35\n" +
            "             72.75,80.23 64.05,62.35 79.00,56.43 Z\n" +
            "           M 1.00,70.00\n" +
            "           C 1.00,82.88 0.36,95.49 4.20,108.00\n" +
            "             11.58,132.04 33.75,150.94 59.00,153.00\n" +
            "             59.00,153.00 59.00,304.00 59.00,304.00\n" +
            "             59.00,304.00 76.00,304.00 76.00,304.00\n" +
            "             76.00,304.00 76.00,153.00 76.00,153.00\n" +
            "             101.25,150.94 123.43,132.01 130.80,108.00\n" +
            "             134.64,95.49 134.00,82.88 134.00,70.00\n" +
            "             134.00,70.00 112.00,70.00 112.00,70.00\n" +
            "             112.00,85.56 113.74,98.82 105.66,113.00\n" +
            "             90.04,140.42 50.46,142.37 31.93,117.00\n" +
            "             20.99,102.03 23.00,87.32 23.00,70.00\n" +
            "             23.00,70.00 1.00,70.00 1.00,70.00 Z\n" +
            "           M 46.15,85.60\n" +
            "           C 46.15,85.60 84.00,85.00 84.00,85.00\n" +
            "             94.96,85.21 92.42,93.26 88.03,100.00\n" +
            "             83.33,107.22 74.56,111.44 66.00,110.91\n" +
            "             56.89,110.35 49.25,105.25 45.33,97.00\n" +
            "             43.26,92.65 41.68,88.73 46.15,85.60 Z";

    /**
     * Created fresh in every onCreateView, so a recreated view starts a new analysis.
     */
    private VoiceAnalyzer voiceAnalyzer;
    /**
     * Gate for incoming pitch events. Visibility, the reset button and in-range progress set it,
     * and the finish callback and a hidden page clear it.
     */
    private boolean recording;
    /**
     * Last progress percentage reported by the analyzer. It is applied to the loader only when it
     * lies between 0 and 100.
     */
    private int currentPercentage = 0;
    private AppCompatTextView tvNoteInHz;
    private AppCompatTextView tvMicSensitivity;

    public static VoiceNoteTutorialFragment newInstance(final NoteSign noteSign) {
        return new VoiceNoteTutorialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_voice_note_tutorial, container, false);

        FillableLoader fillableLoader = (FillableLoader) view.findViewById(R.id.fillableLoader);
        fillableLoader.setSvgPath(PATH);
        fillableLoader.start();
        // Values outside 0–100 are not applied, so such a value leaves the loader at its default
        // fill.
        if (currentPercentage >= 0 && currentPercentage <= 100) {
            fillableLoader.setPercentage(currentPercentage);
        }
        fillableLoader.setClippingTransform(new WavesClippingTransform());

        tvNoteInHz = (AppCompatTextView) view.findViewById(R.id.tvNoteInHz);

        // The analyzer reports through this listener: currentProgress on each step and finished
        // once a note is settled.
        voiceAnalyzer = new VoiceAnalyzer(new VoiceAnalyzerListener() {
            @Override
            public void finished(NoteSign noteSign) {
                AnalyticEvents.getInstance().setSpeakingNote(noteSign);
                // Passing 100 forces the highlight colour, marking the shown frequency as final.
                setTvNoteInHzColorByPercentage(100);
                setNoteInHz(noteSign.getFrequencyHz().floatValue());
                // Clearing the flag makes onMessageEvent drop later pitches, so the settled note
                // is not overwritten.
                setRecordDisabled();
                // Posted sticky so that subscribers which register later still receive the chosen
                // note.
                EventBus.getDefault().postSticky(new SetVoiceNoteEvent(noteSign));
            }

            @Override
            public void currentProgress(PercentAndAverageInHz percentAndAverageInHz) {
                setTvNoteInHzColorByPercentage(percentAndAverageInHz.getPercent());
                setNoteInHz(percentAndAverageInHz.getAverage());
                currentPercentage = percentAndAverageInHz.getPercent();
                // Each in-range progress update also sets the recording flag again.
                if (currentPercentage >= 0 && currentPercentage <= 100) {
                    fillableLoader.setPercentage(percentAndAverageInHz.getPercent());
                    setRecordEnabled();
                }
            }
        });

        initMicrophoneSensitivityIndicatorSeek(view);

        View btnReset = view.findViewById(R.id.btnReset);
        // Reset clears the analyzer and the percentage and resumes recording. The loader keeps its
        // old fill until the next progress callback.
        btnReset.setOnClickListener(v -> {
            voiceAnalyzer.reset();
            currentPercentage = 0;
            setRecordEnabled();
        });
        return view;
    }


    private void initMicrophoneSensitivityIndicatorSeek(View view) {
        IndicatorSeekBar micSensitivitySeekBar = (IndicatorSeekBar) view.findViewById(R.id.micSensitivitySeekBar);
        tvMicSensitivity = (AppCompatTextView) view.findViewById(R.id.tvMicSensitivity);

        SharedPreferences soundRecordSettings = getContext().getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
        // The stored dB level is the negative of the seek bar's progress. For example, a saved -40
        // gives progress 40, and dragging to 35 stores -35.
        float micSensitivity = soundRecordSettings.getFloat("DB_LEVEL", C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT);
        setCurrentMicSensitivity(micSensitivity);
        micSensitivitySeekBar.setProgress(-micSensitivity);
        // The listener is attached only after the initial progress has been set.
        micSensitivitySeekBar.setOnSeekChangeListener(this);
    }

    private void setCurrentMicSensitivity(float micSensitivity) {
        // Formats to a whole number in the default locale, for example -40.4 becomes "-40 db".
        this.tvMicSensitivity.setText(String.format(Locale.getDefault(), "%.0f db", micSensitivity));
    }

    private void setNoteInHz(float hz) {
        this.tvNoteInHz.setText(String.format(Locale.getDefault(), "%.0f Hz", hz));
    }

    private void setTvNoteInHzColorByPercentage(int percentage) {
        // Text is black below 100 percent and takes the highlight colour at 100 or more.
        int currentTextColor = percentage < 100
                ? ContextCompat.getColor(getContext(), R.color.colorTextBlack)
                : ContextCompat.getColor(getContext(), R.color.colorCurrentTick);

        this.tvNoteInHz.setTextColor(currentTextColor);
    }

    /**
     * Sticky delivery on the main thread: the last posted pitch arrives as soon as the fragment
     * registers, and the analyzer is fed from the UI thread. Pitches are dropped while not
     * recording.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent dispatcherNoteEvent) {
        if (isRecording()) {
            voiceAnalyzer.putPitch(dispatcherNoteEvent.getPitch());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so pitch events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The visibility hint turns recording on when the page is shown and off when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setRecordEnabled();
        } else {
            setRecordDisabled();
        }
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.LOW_NOTE;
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

    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
        SharedPreferences.Editor soundPlaySettings = getContext().getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE).edit();
        // Negating the progress restores the signed dB value, which is then saved with an
        // asynchronous apply(), shown in the label and broadcast sticky for audio code that
        // subscribes later.
        float dbLevel = -progressFloat;
        soundPlaySettings.putFloat("DB_LEVEL", dbLevel).apply();
        setCurrentMicSensitivity(dbLevel);
        EventBus.getDefault().postSticky(new MicrophoneSensitivityChangedEvent(dbLevel));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
    }

    @Override
    public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }
}
