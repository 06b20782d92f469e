/*
 * Third builder step: lists the voice tracks of the loaded song and lets the user pick one, with
 * Next enabled only for a selected track that has notes. Tracks are fetched from the shared view
 * model each time setMenuVisibility reports the page as visible. They are shown in a RecyclerView
 * bound with ButterKnife, always preceded by one default VbTrack. Item clicks come back from the
 * adapter through onClickItem, which records the chosen track and updates Next's state.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.adapter.VoicesTrackAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload.VoiceTrackAdapterInterface;
import ru.sollenix.vocaberry.sound.VbTrack;

public class VoiceTrackSelectionStep extends BaseFragment implements VoiceTrackAdapterInterface {

    /**
     * Holds the binding made in onCreateView, which is released in onDestroyView.
     */
    private Unbinder unbinder;
    private MainBuilderDeepLinkViewModel mainBuilderDeepLinkViewModel;

    @BindView(R.id.voices_track_list)
    RecyclerView voicesTrackList;

    public static VoiceTrackSelectionStep newInstance() {
        return new VoiceTrackSelectionStep();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // FragmentPagerAdapter marks the page on screen as menu-visible, so the track fetch runs
        // when this step becomes the current page.
        if (menuVisible) {
            List<VbTrack> vbTrackList = new ArrayList<>();
            // A default VbTrack is placed ahead of the fetched tracks in the shown list.
            vbTrackList.add(new VbTrack());
            mainBuilderDeepLinkViewModel.getVoiceTracks(new IVoiceSelectionStep() {
                @Override
                public void setTracks(List<VbTrack> tracks) {
                    vbTrackList.addAll(tracks);
                    boolean isTrackChecked = false;
                    // Next is enabled when any fetched track is already selected and has at least
                    // one note. For example, tracks with note counts 0 and 12, where only the
                    // second is selected, enable it. The leading default track is not checked.
                    for (VbTrack vbTrack : tracks) {
                        if (vbTrack.isSelected() && vbTrack.getNoteCount() > 0) {
                            isTrackChecked = true;
                            break;
                        }
                    }

                    mainBuilderDeepLinkViewModel.getIsActiveNext().setValue(isTrackChecked);


                    // A new adapter is built on every visit, so rows are drawn from the tracks'
                    // current state.
                    showVoiceTrack(vbTrackList);
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainBuilderDeepLinkViewModel = ViewModelProviders.of(getParentFragment()).get(MainBuilderDeepLinkViewModel.class);
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout, which supplies the view.
        unbinder = ButterKnife.bind(this, view);
        voicesTrackList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, so this pairs with exactly one bind per created view.
        unbinder.unbind();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_voice_track_selection_step;
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }

    @Override
    public void onClickItem(VbTrack vbTrack) {
        // Deselecting a track, or picking one with no notes, disables Next but leaves any earlier
        // choice stored in the view model.
        if (vbTrack.isSelected() && vbTrack.getNoteCount() > 0) {
            mainBuilderDeepLinkViewModel.getIsActiveNext().setValue(true);
            mainBuilderDeepLinkViewModel.selectedTrack(vbTrack);

        } else {
            mainBuilderDeepLinkViewModel.getIsActiveNext().setValue(false);
        }
    }

    private void showVoiceTrack(List<VbTrack> vbTrackList) {
        // This fragment is passed as the click interface, so item clicks arrive in onClickItem.
        final VoicesTrackAdapter adapterVoiceTrack = new VoicesTrackAdapter(vbTrackList, this);
        voicesTrackList.setAdapter(adapterVoiceTrack);
    }

    public interface IVoiceSelectionStep {
        void setTracks(List<VbTrack> tracks);
    }
}
