/*
 * Lets the user compose a song for voting (name, artist, comment, cover image, language and number
 * of votes to spend) and submits it. The draft SongForVotes and the chosen Language are held in an
 * AddingSongViewModel scoped to the activity. LanguageFragment writes its choice into that same
 * view model, so the language picked there shows up here. Each field edit and image-picker result
 * is written into the draft and stored back through setCurrentSong. The liveSong observer then
 * refreshes the image area and the submit button, and the submit click sends a parameter map
 * through addSong. Navigation and image picking go to parentFragment when one was given, otherwise
 * to the hosting VotingActivity.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.vocaberry.view.voting.fragments.viewModels.AddingSongViewModel;
import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.models.Language;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class AddingSongFragment extends Fragment {
    private AddingSongViewModel addingSongViewModel;

    private View root;
    private CustomIndicatorSeekBar votesSeekBar;
    private FrameLayout languageLayout;
    /**
     * User's vote balance, read from UserRepository when the view is built; it sets the seek bar
     * maximum and is the value onSeeking snaps back to.
     */
    private int availableVotes = 0;
    private TextInputEditText editName;
    private TextInputEditText editArtist;
    private TextInputEditText editComment;
    private TextInputEditText editLanguage;
    /**
     * Mutable draft shared with the view model. The liveSong observer replaces it with each
     * emitted song, and every listener writes into it and then hands it back through
     * setCurrentSong.
     */
    private SongForVotes currentSong;
    private FrameLayout preview;
    private CircleImageView userPreview;
    private TextView amountVotes;
    private MaterialButton btnAddSong;
    private ImageButton btnBack;
    private ImageButton btnEditPhoto;
    private ImageButton btnDeletePhoto;
    private ProgressBar progress;
    private TextView txtBuy;
    /**
     * Set only by newInstance. When null, navigation and image picking are routed to the hosting
     * VotingActivity instead.
     */
    private VotingFragment parentFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity rather than to this fragment, so this screen and LanguageFragment
        // read and write the same draft and language.
        addingSongViewModel = ViewModelProviders.of(getActivity()).get(AddingSongViewModel.class);

        root = inflater.inflate(R.layout.adding_song_fragment, container, false);
        initGUI();
        return root;
    }

    public static AddingSongFragment newInstance(VotingFragment fragment) {
        AddingSongFragment addingSongFragment = new AddingSongFragment();
        addingSongFragment.parentFragment = fragment;
        return addingSongFragment;
    }

    private void initGUI() {
        txtBuy = root.findViewById(R.id.txt_buy);
        txtBuy.setOnClickListener(view -> {
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.add_song);
            if (getActivity() != null && parentFragment == null)
                ((VotingActivity) getActivity()).openBuyingVotesFragment();
            else
                parentFragment.openBuyingVotesFragment();
        });
        // Reuses a draft the view model still holds, so typed text and the picked image survive
        // while the view is rebuilt. Only when there is none is a fresh song created and stored.
        currentSong = addingSongViewModel.liveSong().getValue();
        if (currentSong == null) {
            currentSong = new SongForVotes();
            addingSongViewModel.setCurrentSong(currentSong);
        }
        amountVotes = root.findViewById(R.id.amount_votes);
        progress = root.findViewById(R.id.progress);
        editName = root.findViewById(R.id.txtTextNotification);
        editArtist = root.findViewById(R.id.edit_artist);
        editComment = root.findViewById(R.id.edit_comment);


        btnAddSong = root.findViewById(R.id.btn_save);
        btnEditPhoto = root.findViewById(R.id.btn_edit_photo);
        btnDeletePhoto = root.findViewById(R.id.btn_delete_photo);
        userPreview = root.findViewById(R.id.user_profile);
        preview = root.findViewById(R.id.preview);

        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            if (parentFragment != null)
                parentFragment.onBackPressed();
            else if (getActivity() != null)
                getActivity().onBackPressed();
        });

        // Tapping the empty-image placeholder opens the picker at once. The picked path is written
        // into the draft and stored back in the view model.
        preview.setOnClickListener(v -> {
            if (getActivity() != null && parentFragment == null)
                ((VotingActivity) getActivity()).pickImage(path -> {
                    currentSong.setImage(path);
                    addingSongViewModel.setCurrentSong(currentSong);
                });
            else
                parentFragment.pickImage(path -> {
                    currentSong.setImage(path);
                    addingSongViewModel.setCurrentSong(currentSong);
                });
        });
        // The edit button checks the storage permission first. Without it, the tap only requests
        // WRITE_EXTERNAL_STORAGE with request code 0, and the picker is not opened on that tap.
        btnEditPhoto.setOnClickListener(view -> {
            if (checkReadStoragePermissions()) {
                if (getActivity() != null && parentFragment == null)
                    ((VotingActivity) getActivity()).pickImage(path -> {
                        currentSong.setImage(path);
                        addingSongViewModel.setCurrentSong(currentSong);
                    });
                else
                    parentFragment.pickImage(path -> {
                        currentSong.setImage(path);
                        addingSongViewModel.setCurrentSong(currentSong);
                    });
            } else requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        });
        // An empty path, not null, marks "no image". The observer treats empty and null alike: it
        // shows the placeholder again, and setEnableBtn disables submit.
        btnDeletePhoto.setOnClickListener(view -> {
            currentSong.setImage("");
            addingSongViewModel.setCurrentSong(currentSong);
        });

        // Runs for each non-null draft that reaches liveSong. It switches between the placeholder
        // and the loaded cover, then re-evaluates the submit button.
        addingSongViewModel.liveSong().observe(getViewLifecycleOwner(), song -> {
            if (song != null) {
                currentSong = song;
                String url = song.getImage();
                if (url == null || url.isEmpty()) {
                    btnDeletePhoto.setVisibility(View.INVISIBLE);
                    userPreview.setVisibility(View.GONE);
                    preview.setVisibility(View.VISIBLE);
                } else {
                    preview.setVisibility(View.GONE);
                    // Glide resizes the image to 600x600 before putting it into the circular
                    // preview.
                    Glide.with(getActivity()).load(url).apply(new RequestOptions().override(600, 600)).into(userPreview);
                    userPreview.setVisibility(View.VISIBLE);
                    btnDeletePhoto.setVisibility(View.VISIBLE);
                }
                setEnableBtn();
            }
        });


        languageLayout = root.findViewById(R.id.language_layout);
        languageLayout.setOnClickListener(view -> {
            if (getActivity() != null && parentFragment == null)
                ((VotingActivity) getActivity()).openLanguageFragment();
            else
                parentFragment.openLanguageFragment();
        });

        // The balance is read once here; nothing in this fragment refreshes it later.
        availableVotes = UserRepository.getInstance().getUserVoices();
        editLanguage = root.findViewById(R.id.edit_language);
        votesSeekBar = root.findViewById(R.id.votes_indicator);
        setProgress(availableVotes);
        votesSeekBar.setMin(10);

        // Fills the language field only for a language that has a code. The null stored by
        // onDestroy, or a code-less entry, leaves the text unchanged.
        addingSongViewModel.liveLanguage().observe(getViewLifecycleOwner(), language -> {
            if (language != null && language.getCode() != null)
                editLanguage.setText(language.getTitle());
        });

        // Each edit copies the whole name into the draft and stores it back, keeping the
        // view-model copy current for setEnableBtn and for a rebuilt view. The artist and comment
        // watchers below follow the same pattern.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String name = String.valueOf(editable);
                currentSong.setName(name);
                addingSongViewModel.setCurrentSong(currentSong);
            }
        });

        editArtist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String artist = String.valueOf(editable);
                currentSong.setArtist(artist);
                addingSongViewModel.setCurrentSong(currentSong);
            }
        });
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String comment = String.valueOf(editable);
                currentSong.setComment(comment);
                addingSongViewModel.setCurrentSong(currentSong);
            }
        });


        // Submitting also requires the storage permission; without it, the tap only requests the
        // permission.
        btnAddSong.setOnClickListener(view -> {
            if (checkReadStoragePermissions()) {
                AnalyticEvents.getInstance().sendClickEvent("click_on_add_song");
                // The button stays hidden behind the progress bar until addSong calls back, which
                // blocks a second submit. onFail restores both views.
                btnAddSong.setVisibility(View.INVISIBLE);
                progress.setVisibility(View.VISIBLE);

                // Name, artist and comment are read from the text fields. The image comes from the
                // draft, and the language code comes from liveLanguage.
                final String image = currentSong.getImage();
                final String name = String.valueOf(editName.getText());
                final String artist = String.valueOf(editArtist.getText());
                final String language = addingSongViewModel.liveLanguage().getValue().getCode();
                final String comment = String.valueOf(editComment.getText());
                // Votes to spend are the seek bar position, which onSeeking keeps at or below
                // availableVotes.
                final int votes = votesSeekBar.getProgress();

                final HashMap<String, Object> params = new HashMap<>();
                params.put("votes", votes);
                params.put("text", comment);
                // A new random reqid is generated on every tap, so a retry after onFail sends a
                // different id.
                params.put("reqid", UUID.randomUUID().toString());
                params.put("name", name);
                params.put("artist", artist);
                params.put("image", image);
                params.put("lang", language);
                addingSongViewModel.addSong(params, new IAdd() {
                    @Override
                    public void addSuccess() {
                        // On success, the analytics event gets the submitted values, then the
                        // screen closes by the same route as the back button.
                        AnalyticEvents.getInstance().sendSongAddedInVoting(name, artist, language, comment);
                        if (parentFragment != null)
                            parentFragment.onBackPressed();
                        else if (getActivity() != null)
                            getActivity().onBackPressed();
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        Log.e(AddingSongFragment.class.getSimpleName(), message);
                        progress.setVisibility(View.INVISIBLE);
                        btnAddSong.setVisibility(View.VISIBLE);
                    }
                });
            } else requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        });

        initSeekBar();
    }

    /**
     * Shows the balance using a plural form chosen by the count. It then puts the seek bar at the
     * balance, but never below 10, and makes the balance the maximum. Example: 25 votes gives
     * progress 25 and max 25; 4 votes gives progress 10 and max 4.
     */
    private void setProgress(int votes) {

        String votesForText = getResources().getQuantityString(R.plurals.plurals_votes, votes, votes);
        amountVotes.setText(getResources().getString(R.string.available_votes) + " " + votesForText);
        if (votes >= 10)
            votesSeekBar.setProgress(votes);
        else
            votesSeekBar.setProgress(10);
        votesSeekBar.setMax(votes);
    }

    private boolean checkReadStoragePermissions() {
        // Checks WRITE_EXTERNAL_STORAGE, the same permission the callers request. requireContext
        // throws if the fragment is not attached.
        int result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void initSeekBar() {
        // The initial vote label matches the position setProgress chose, before any drag.
        votesSeekBar.setVoteProgress(votesSeekBar.getProgress());
        votesSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                final int progress = seekParams.progress;
                // Dragging past the balance snaps the bar and its label back to availableVotes.
                // Example: with a balance of 30, dragging to 40 returns both to 30. Only the
                // in-range branch re-checks the submit button.
                if (progress > availableVotes) {
                    votesSeekBar.setProgress(availableVotes);
                    votesSeekBar.setVoteProgress(availableVotes);

                } else {
                    votesSeekBar.setVoteProgress(progress);
                    setEnableBtn();
                }

            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clearing the activity-scoped draft and language here means the next AddingSongFragment
        // starts empty.
        addingSongViewModel.setCurrentSong(null);
        addingSongViewModel.setLanguage(null);
        super.onDestroy();
    }

    private void setEnableBtn() {
        if (currentSong == null)
            btnAddSong.setEnabled(false);
        else {
            final String url = currentSong.getImage();
            final String name = currentSong.getName();
            final String artist = currentSong.getArtist();
            final Language language = addingSongViewModel.liveLanguage().getValue();
            // Submit is enabled only when votes are above zero, a language is chosen, and name,
            // artist, language code and image path all have content. Example: name and artist
            // typed and an image picked, but no language chosen, leaves it disabled.
            boolean enable = votesSeekBar.getProgress() > 0 &&
                    isEmptyString(name) &&
                    isEmptyString(artist) &&
                    language != null &&
                    isEmptyString(language.getCode()) &&
                    isEmptyString(url);
            btnAddSong.setEnabled(enable);
        }
    }

    // true when the string is non-null and has content
    private boolean isEmptyString(String str) {
        return str != null && !str.isEmpty();
    }
}
