/*
 * Shows one song's voting page: its vote progress, its comments list and the current user's avatar
 * or initials. The song and its comments come from a SongCommentsViewModel scoped to the activity,
 * and the signed-in user comes from UserRepository. onCreateView reads the song, then initGUI
 * binds the views and attaches observers whose callbacks redraw the list and the toolbar. Vote,
 * profile, back and YouTube actions go to the host VotingFragment when one was given, and
 * otherwise to the VotingActivity. YouTube lookups are kept in a CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ru.sollenix.vocaberry.api.model.YoutubePresenter;
import ru.sollenix.vocaberry.api.model.YoutubeResponse;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.DeepLinkManager;
import ru.sollenix.vocaberry.utils.VotingInformationDialogBuilder;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.adpters.CommentsSongAdapter;
import ru.sollenix.vocaberry.view.voting.customView.CustomCircleProgress;
import ru.sollenix.vocaberry.view.voting.customView.CustomLinearProgress;
import ru.sollenix.vocaberry.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.NumberOfVotes;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class SongCommentsFragment extends Fragment {
    private RecyclerView listComments;
    private ImageButton btnShareSong;
    private View root;
    /**
     * Number of users who have voted for the song, read from the song; it stays 0 when there is no
     * song.
     */
    private int userCount;
    /**
     * Denominator of the progress percentage, taken from NumberOfVotes when the views are bound.
     */
    private int maxProgress;
    private ProgressBar progressBar;
    private SongForVotes song;
    private CustomCircleProgress circleProgress;
    private CustomLinearProgress linearProgress;
    private ImageView imgPreview;
    private TextView txtArtistName;
    private TextView txtSongName;
    private ImageButton btnBack;
    private CircleImageView userPreview;
    private TextView userNameShort;
    private ImageButton btnProfile;
    private ConstraintLayout layoutYoutubeInfo;
    private TextView nameCollectedSong;
    private TextView nameArtistCollectedSong;
    private TextView timeCollectedSong;
    private CircleImageView previewCollectedSong;
    private TextView title;
    private Button btnVote;
    private CardView infoCard;
    private ConstraintLayout layoutCollectedSong;
    /**
     * Holds the YouTube lookup subscriptions, so that onDestroyView can drop pending callbacks;
     * clear() leaves the container usable for later subscriptions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private VotingFragment parentFragment;
    private FrameLayout profileBtnLayout;
    /**
     * Set only by the user observer, and only for a non-null user that is not fake; goToVote and
     * setTitleToolbar treat null as "not signed in".
     */
    private User curUser;
    private SongCommentsViewModel songCommentsViewModel;

    /**
     * The host fragment is stored in a field, not in the arguments bundle; leaving it null routes
     * every action to the VotingActivity instead.
     */
    public static SongCommentsFragment newInstance(VotingFragment parentFragment) {
        SongCommentsFragment fragment = new SongCommentsFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so the song chosen elsewhere in the same
        // activity is visible here.
        songCommentsViewModel = ViewModelProviders.of(getActivity()).get(SongCommentsViewModel.class);
        root = inflater.inflate(R.layout.song_comments_fragment, container, false);
        // The song may be null, and initGUI then skips all song-specific setup.
        song = songCommentsViewModel.getSong();
        initGUI(root);
        hideKeyboard();
        return root;
    }

    /**
     * When the activity is the host, the add-comment screen opens with no sign-in check. When a
     * fragment is the host, a user who is not signed in gets an authorization dialog whose auth
     * action starts sign-in; its buyVotes action does nothing.
     */
    private void goToVote() {
        AnalyticEvents.getInstance().sendClickVoteSong(song.getName(), song.getArtist());
        // A null parentFragment is the sign that the activity is the host, which makes the cast to
        // VotingActivity necessary.
        if (getActivity() != null && parentFragment == null)
            ((VotingActivity) getActivity()).openAddComment();
        else {
            if (curUser == null) {
                new VotingInformationDialogBuilder(VotingInformationDialogBuilder.InformationType.AUTHORIZATION_INFO,
                        getContext(), UserRepository.getInstance().getUserVoices(), new VotingInformationDialogBuilder.IVotingInformationDialogListener() {
                    @Override
                    public void buyVotes()
                    {

                    }

                    @Override
                    public void auth() {
                        if (parentFragment != null)
                            parentFragment.signIn();
                    }
                }).show();
            } else
                parentFragment.openAddComment();
        }
    }

    private void initGUI(View root) {
        previewCollectedSong = root.findViewById(R.id.preview_collected_song);
        nameCollectedSong = root.findViewById(R.id.name_collected_song);
        nameArtistCollectedSong = root.findViewById(R.id.name_artist_collected_song);
        timeCollectedSong = root.findViewById(R.id.time_collected_song);
        infoCard = root.findViewById(R.id.info_card);
        layoutCollectedSong = root.findViewById(R.id.layout_collected_song);
        layoutYoutubeInfo = root.findViewById(R.id.layout_youtube_info);
        layoutYoutubeInfo.setOnClickListener(v -> {
            openYoutube();
        });
        title = root.findViewById(R.id.title_toolbar);
        btnVote = root.findViewById(R.id.btn_vote);
        btnVote.setOnClickListener(view -> goToVote());

        progressBar = root.findViewById(R.id.voting_progress);
        listComments = root.findViewById(R.id.list_comments);
        listComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        circleProgress = root.findViewById(R.id.circle_progress);
        linearProgress = root.findViewById(R.id.linear_progress);
        imgPreview = root.findViewById(R.id.preview_song);
        txtArtistName = root.findViewById(R.id.txt_artist_name);
        txtSongName = root.findViewById(R.id.txt_song_name);
        btnShareSong = root.findViewById(R.id.btn_share_song);
        // The share link is built from the song's remote id at the moment of the tap.
        btnShareSong.setOnClickListener(v -> DeepLinkManager.getInstance().createSongLink(song.getSongRemoteId()));

        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            if (parentFragment != null)
                parentFragment.onBackPressed();
            else if (getActivity() != null)
                getActivity().onBackPressed();
        });

        profileBtnLayout = root.findViewById(R.id.profile_btn_layout);
        // The user is read from the repository at tap time, not from curUser. Only a null user
        // leads to sign-in, and any non-null user, fake or not, opens the profile.
        profileBtnLayout.setOnClickListener(view -> {
            User user = UserRepository.getInstance().getUser();
            if (getActivity() != null && parentFragment == null)
            {
                if (user == null)
                    ((VotingActivity) getActivity()).signIn();
                else
                    ((VotingActivity) getActivity()).openProfileFragment();
            }
            else {
                if (user == null)
                    parentFragment.signIn();
                else
                    parentFragment.openProfileFragment();
            }
        });

        userPreview = root.findViewById(R.id.user_preview);
        userNameShort = root.findViewById(R.id.user_name_short);
        btnProfile = root.findViewById(R.id.btn_profile);
        btnProfile.setClickable(false);

        maxProgress = NumberOfVotes.getInstance().getCount();
        userCount = 0;
        if (song != null) {
            userCount = song.getUserCount();
            // Turns the voter count into a whole-number percentage for both progress views; see
            // getProgress.
            int votingProgress = getProgress(maxProgress, userCount);
            setTitleToolbar();

            String songName = song.getName();
            String artistName = song.getArtist();
            nameCollectedSong.setText(songName);
            nameArtistCollectedSong.setText(artistName);
            txtSongName.setText(songName);
            txtArtistName.setText(artistName);
            circleProgress.setProgress(votingProgress);
            linearProgress.setProgress(votingProgress);
            // Both image views load the same URL with the same placeholder and 600×600 size.
            // Without an image URL they keep whatever the layout gives them.
            if (song.getImage() != null && !song.getImage().isEmpty()) {
                Glide.with(getActivity()).load(song.getImage())
                        .apply(new RequestOptions().placeholder(getActivity().getResources().getDrawable(R.drawable.preview_song)).override(600, 600))
                        .into(imgPreview);
                Glide.with(getActivity()).load(song.getImage())
                        .apply(new RequestOptions().placeholder(getActivity().getResources().getDrawable(R.drawable.preview_song)).override(600, 600))
                        .into(previewCollectedSong);
            }

            listComments.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Each non-empty emission builds a new adapter, replacing the previous list. A null or
            // empty list hides both the list and the spinner, leaving the area blank.
            songCommentsViewModel.liveComments().observe(getViewLifecycleOwner(), comments -> {
                if (comments != null && !comments.isEmpty()) {
                    CommentsSongAdapter commentsAdapter = new CommentsSongAdapter(comments);
                    listComments.setAdapter(commentsAdapter);
                    progressBar.setVisibility(View.INVISIBLE);
                    listComments.setVisibility(View.VISIBLE);
                }
                else
                {
                    listComments.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
        // These lines run even when there is no song. No fetch or observer exists in that case, so
        // the spinner stays visible.
        listComments.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Starts the load whose result arrives through the liveComments observer above.
        if (song != null)
            songCommentsViewModel.getComments(song.getSongRemoteId());

        // Fake users are handled exactly like a signed-out user, showing the generic profile
        // button.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null && !user.isFake()) {
                curUser = user;
                String avatarUrl = user.getAvatar();
                try {
                    if (avatarUrl != null && !avatarUrl.isEmpty()){
                        Glide.with(getActivity()).load(avatarUrl).apply(new RequestOptions().override(600, 600)).into(userPreview);
                    }else{
                        // Without an avatar, show the initials of the user's name
                        String name = user.getName();
                        // Initials take the first character of each space-separated word. For
                        // example, "Ann  Lee" splits into "Ann", "" and "Lee", and the empty part
                        // is skipped, giving "AL". A null name throws here and is logged by the
                        // catch below.
                        String[] nameParts = name.split(" ");
                        String shortName = "";
                        for (String namePart : nameParts) {
                            if (!namePart.equals("")) {
                                shortName += namePart.substring(0, 1);
                            }
                        }
                        userNameShort.setText(shortName);
                    }
                } catch (Exception e) {
                    Log.e(SongCommentsFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                }

                btnProfile.setVisibility(View.GONE);
                userPreview.setVisibility(View.VISIBLE);
                // The initials are shown only when there is no avatar image to cover them.
                userNameShort.setVisibility(avatarUrl == null || avatarUrl.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                curUser= null;
                btnProfile.setVisibility(View.VISIBLE);
                userPreview.setVisibility(View.GONE);
                userNameShort.setVisibility(View.GONE);
            }
            // The toolbar is redrawn on every user change because the vote button's visibility
            // depends on curUser.
            setTitleToolbar();
        });
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void hideKeyboard() {
        // The two hidden-state flags are OR-ed into a single soft-input mode for the whole
        // activity window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
    }

    /**
     * A collected song shows the collected string and the collected-song layout and hides the info
     * card. Any other song shows the pluralized count of available votes.
     */
    private void setTitleToolbar() {
        if (song == null)
            return;
        String text;
        int numberVotes;
        boolean isCollected = song.isCollected();
        if (isCollected) {
            text = getString(R.string.voice_collected);
        } else {
            numberVotes = song.getCountVote();
            // The plural form is chosen from the request's collected vote count, which is also the
            // format argument.
            text = getResources().getQuantityString(R.plurals.plurals_available_voice, numberVotes, numberVotes);
        }
        infoCard.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        layoutCollectedSong.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        title.setText(text);
        // The vote button is hidden only when the song is collected and a real (non-fake) user is
        // signed in. INVISIBLE keeps its layout space.
        btnVote.setVisibility(song.isCollected() && curUser != null && !curUser.isFake() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Integer math truncates: 50 of 200 gives 5000/200 = 25, and 199 of 200 gives 99. maxPoints
     * must be nonzero, because integer division by zero throws ArithmeticException.
     */
    private int getProgress(int maxPoints, int usersCount) {
        return usersCount * 100 / maxPoints;
    }

    /**
     * The song's search query is sent to the YouTube API on the io scheduler, and the result is
     * handled on the main thread. The found video id goes to the same host that goGoVote would
     * use, and errors are only reported to analytics.
     */
    private void openYoutube() {
        String query = song.songSearchQuery();
        compositeDisposable.add(YoutubePresenter.getInstance().createYoutubeApi().getYoutubeResponse(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YoutubeResponse>() {
                    @Override
                    public void accept(YoutubeResponse response) throws Exception {
                        // Same host choice as goToVote: a null parentFragment means the
                        // VotingActivity opens the video.
                        if (getActivity() != null && parentFragment == null)
                            ((VotingActivity) getActivity()).openYoutube(response.getVideoId());
                        else
                            parentFragment.openYoutube(response.getVideoId());
                    }
                }, error -> {
                    AnalyticEvents.getInstance().sendingError(error.getMessage());
                }));
    }
}
