/*
 * Shows a selectable list of VbTracks for an upload step and keeps the shared UploadViewModel's
 * next-step flag in line with the selection. Each time the menu becomes visible, the list is
 * rebuilt from the view model's tracks and handed to showContent, which sets the flag and installs
 * a new VoicesTrackAdapter with this fragment as its click listener. Both paths use the view model
 * and RecyclerView that initGUI sets in onViewCreated.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.adapter.VoicesTrackAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.viewModels.UploadViewModel;
import ru.sollenix.vocaberry.sound.VbTrack;

public class SecondStepUploadFileFragment extends BaseFragment implements SecondStepUploadFileViewInterface, VoiceTrackAdapterInterface {

    private RecyclerView listVoicesTrack;

    private UploadViewModel uploadViewModel;

    public static SecondStepUploadFileFragment newInstance() {
        return new SecondStepUploadFileFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGUI(view);
    }

    private void initGUI(View root) {
        // Scoped to the activity, so the same UploadViewModel instance is shared with every
        // fragment of that activity that asks for it.
        uploadViewModel = ViewModelProviders.of(getActivity()).get(UploadViewModel.class);

        listVoicesTrack = root.findViewById(R.id.voices_track_list);
        listVoicesTrack.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        // The list is rebuilt on every visible transition, so tracks the view model got meanwhile
        // appear; hiding does nothing.
        if (visible) {
            List<VbTrack> allVoices = new ArrayList<>();

            // A default-constructed VbTrack always sits at position 0 ahead of the view model's
            // tracks; a null track list leaves it as the only row.
            VbTrack noVoices = new VbTrack();
            allVoices.add(noVoices);

            List<VbTrack> someVoices = uploadViewModel.getTracks();
            if (someVoices != null) {
                allVoices.addAll(someVoices);
            }

            showContent(allVoices);
        }
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }


    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_second_step_upload_file;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showContent(List<VbTrack> tracks) {
        // Next is enabled only if some track is both selected and has notes, e.g. one selected
        // track with 0 notes plus one unselected track with 12 notes gives false.
        boolean isSelectedTrack = false;
        for (VbTrack track : tracks) {
            if (track.isSelected() && (track.getNoteCount() > 0)) {
                isSelectedTrack = true;
                break;
            }
        }

        uploadViewModel.getIsActiveNext().setValue(isSelectedTrack);

        VoicesTrackAdapter voicesTrackAdapter = new VoicesTrackAdapter(tracks, this);
        listVoicesTrack.setAdapter(voicesTrackAdapter);
    }


    @Override
    public void onClickItem(VbTrack track) {

        // Only the clicked track is checked, not the rest of the list; a selected track with at
        // least one note is also passed to selectedTrack.
        if (track.isSelected() && (track.getNoteCount() > 0)) {
            uploadViewModel.getIsActiveNext().setValue(true);
            uploadViewModel.selectedTrack(track);
        } else {
            uploadViewModel.getIsActiveNext().setValue(false);
        }
    }
}
