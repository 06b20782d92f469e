package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText;

/**
 * First step: the song is given as a link to a MIDI/KAR file or as the file in base64. What is
 * typed goes to the shared view model, which offers Next once either field holds text.
 */
public class FileTypeSelectionStep extends BaseFragment {

    @BindView(R.id.enter_link_to_midi_kar)
    CustomEditText enterLinkToMidiKar;
    @BindView(R.id.enter_base_song)
    CustomEditText enterBaseSong;

    private MainBuilderDeepLinkViewModel mainBuilderDeepLinkViewModel;

    public static FileTypeSelectionStep newInstance() {
        return new FileTypeSelectionStep();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the builder (the parent), so the host and the other steps see the same song.
        mainBuilderDeepLinkViewModel = ViewModelProviders.of(getParentFragment()).get(MainBuilderDeepLinkViewModel.class);
        disposeOnDestroy(RxTextView.textChanges(enterLinkToMidiKar).skipInitialValue()
                .subscribe(text -> mainBuilderDeepLinkViewModel.setSongLink(text.toString().trim())));
        disposeOnDestroy(RxTextView.textChanges(enterBaseSong).skipInitialValue()
                .subscribe(text -> mainBuilderDeepLinkViewModel.setBase64(text.toString().trim())));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_file_type_selection_step;
    }
}
