/*
 * Result page that shows the name of the detected note and plays a confetti effect. The name
 * arrives through the LiveData of the activity-scoped SettingVoiceViewModel, which setVoiceNote
 * posts to, so the text follows each new note while the view exists. Back, next and the
 * vocal-range link forward to the host through ISettingVoiceNote. The confetti is started on every
 * onResume after a short delay.
 */
package ru.sollenix.vocaberry.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceViewModel;

public class VoiceRangeResultFragment extends Fragment {

    private KonfettiView konfettiView;
    private ImageButton btnBack;
    private MaterialButton btnNext;
    private TextView btnGoToVoiceRange;
    private TextView txtNoteName;
    private SettingVoiceViewModel settingVoiceViewModel;

    public static VoiceRangeResultFragment newInstance() {
        return new VoiceRangeResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_range_result, container, false);

        // Must precede the listener setup below, which uses the fields it fills.
        initGUI(view);

        settingVoiceViewModel = ViewModelProviders.of(getActivity()).get(SettingVoiceViewModel.class);
        // Observed with the view lifecycle owner, so the observer goes away with the view. After
        // recreation, the new observer receives the last posted name.
        settingVoiceViewModel.getLiveNameDefineNote().observe(getViewLifecycleOwner(), nameNote -> {
            if (nameNote != null)
                txtNoteName.setText(nameNote);
        });

        btnBack.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });
        btnNext.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onNext();
            }
        });

        // Opens the same vocal-range target as the compare button on VbNoteRangeFragment.
        btnGoToVoiceRange.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).openVocalrangeInMarket();
            }
        });

        return view;
    }

    private void initGUI(View root) {
        konfettiView = root.findViewById(R.id.konfetti);
        btnBack = root.findViewById(R.id.btn_back);
        btnNext = root.findViewById(R.id.btn_next);
        btnGoToVoiceRange = root.findViewById(R.id.btn_go_to_voice_range);
        txtNoteName = root.findViewById(R.id.txt_note_name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, returning to the page calls build() again and starts
        // another stream.
        showKonfetti();
    }

    private int color(int colorRes) {
        // Colors are resolved through LibApp.context() rather than the fragment's own context.
        return LibApp.context().getResources().getColor(colorRes);
    }

    private void showKonfetti() {
        // getWidth() is read when the delayed task runs, 50 ms after posting, so a view laid out
        // by then gives its real width. The emitter spans from 50 px left of the view to 50 px
        // past its right edge at y = -50, so particles enter from above. stream(15, 180_000L)
        // emits 15 particles per second for 180 s; each lives 6000 ms and fades out.
        new Handler().postDelayed(
                () -> konfettiView.build()
                        .addColors(
                                color(R.color.color_konfitti_yellow),
                                color(R.color.color_konfitti_light),
                                color(R.color.color_konfitti_purple),
                                color(R.color.color_konfitti_red)
                        )
                        .setDirection(0.0, 360.0)
                        .setSpeed(1f, 2f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(6000L)
                        .addShapes(Shape.CIRCLE, Shape.RECT)
                        .addSizes(new Size(12, 50f))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .stream(15, 180_000L), 50);
    }
}
