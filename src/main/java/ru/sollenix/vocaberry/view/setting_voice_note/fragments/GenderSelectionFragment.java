/*
 * Gender-selection page whose male, female, skip and back buttons each forward to the host
 * activity through ISettingVoiceNote. The gender is sent as the literal "male" or "female", the
 * same strings SettingVoiceViewModel uses for its default. Each listener rechecks the activity
 * when clicked, so a click with no suitable host does nothing. The host is asked once, while the
 * views are built, whether the back button should be visible.
 */
package ru.sollenix.vocaberry.view.setting_voice_note.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.setting_voice_note.ISettingVoiceNote;

public class GenderSelectionFragment extends Fragment {

    private ImageButton btnMale;
    private ImageButton btnFemale;
    private Button btnSkip;
    private ImageButton btnBack;

    public static GenderSelectionFragment newInstance() {
        return new GenderSelectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gender_selection, container, false);

        // Binding runs before initGUI; every view used below is still looked up by id.
        ButterKnife.bind(this, view);

        initGUI(view);

        return view;
    }

    private void initGUI(View root) {

        btnMale = root.findViewById(R.id.btn_male);
        btnFemale = root.findViewById(R.id.btn_female);
        btnSkip = root.findViewById(R.id.btn_skip);
        btnBack = root.findViewById(R.id.btn_back);

        // These strings reach the host's changeGender and must match those the view model and the
        // range text lookup expect.
        btnMale.setOnClickListener(view -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).changeGender("male");
            }
        });

        btnFemale.setOnClickListener(view -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).changeGender("female");
            }
        });

        btnSkip.setOnClickListener(view -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onSkip();
            }
        });

        btnBack.setOnClickListener(view -> {
            if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
                ((ISettingVoiceNote) getActivity()).onBack();
            }
        });

        // INVISIBLE rather than GONE keeps the hidden button's layout space. If the activity is
        // not an ISettingVoiceNote, the button keeps its inflated visibility.
        if (getActivity() != null && getActivity() instanceof ISettingVoiceNote) {
            boolean isShowBackBtn = ((ISettingVoiceNote) getActivity()).isShowBackBtn();
            btnBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
