/*
 * Lists song languages and stores the tapped one in the activity-scoped AddingSongViewModel, which
 * AddingSongFragment observes, then navigates back. The entries are built from two parallel string
 * resource arrays, names and codes, paired by index.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.adpters.LanguagesAdapter;
import ru.sollenix.vocaberry.view.voting.fragments.viewModels.AddingSongViewModel;
import ru.sollenix.vocaberry.view.voting.models.Language;

public class LanguageFragment extends Fragment {
    private RecyclerView listLanguages;
    private List<Language> languages;
    private AddingSongViewModel addingSongViewModel;
    private ImageButton btnBack;
    /**
     * Set only by newInstance. When null, back navigation goes to the activity.
     */
    private VotingFragment parentFragment;

    public static LanguageFragment newInstance(VotingFragment fragment) {
        LanguageFragment languageFragment = new LanguageFragment();
        languageFragment.parentFragment = fragment;
        return languageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity scope is what lets the chosen language reach AddingSongFragment.
        addingSongViewModel = ViewModelProviders.of(getActivity()).get(AddingSongViewModel.class);
        View root = inflater.inflate(R.layout.language_fragment, container, false);
        initGUI(root);
        return root;
    }

    private void initGUI(View root) {
        listLanguages = root.findViewById(R.id.list_languages);
        listLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
        languages = getLanguages();
        listLanguages.setAdapter(
                new LanguagesAdapter(languages, (id, language) -> {
                    addingSongViewModel.setLanguage(language);
                    onBack();
                })
        );
        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> onBack());

    }

    private void onBack() {
        if (parentFragment != null)
            parentFragment.onBackPressed();
        else if (getActivity() != null)
            getActivity().onBackPressed();
    }

    private List<Language> getLanguages() {
        String[] locale_for_songs = getResources().getStringArray(R.array.locale_for_songs);
        String[] code_locale_for_songs = getResources().getStringArray(R.array.code_locale_for_songs);

        List<Language> languages = new ArrayList<>();
        // The code array sets the count, and ids are 1-based positions. If the name array is
        // shorter, reading it throws before the code is read; the error is reported and that entry
        // keeps English/en. Extra names are ignored.
        for (int i = 0; i < code_locale_for_songs.length; i++) {
            String name = "English";
            String code = "en";
            try {
                name = locale_for_songs[i];
                code = code_locale_for_songs[i];
            } catch (Exception e) {
                AnalyticEvents.getInstance().sendingError(e.getMessage());
            }
            languages.add(new Language(i + 1, false, name, code));
        }
        return languages;
    }
}
