/*
 * Screen where a user writes a comment on a song and picks, with a seek bar, how many votes to
 * spend on it. The activity-scoped SongCommentsViewModel sends the submission. The shared
 * UserRepository live user drives the avatar or initials, the available vote count, the seek bar
 * range and whether voting is allowed. Back, profile, sign-in and buy-votes navigation go to the
 * parent VotingFragment when one was given to newInstance, and otherwise to the hosting activity.
 * setEnableBtn is rerun after every change to progress or userVotes, because the vote button needs
 * both to be above zero.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.DeepLinkManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.vocaberry.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.interfaces.IThanksForVotingAlertDialog;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.utils.ThanksForVotingAlertDialog;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class AddingCommentFragment extends Fragment {

    /**
     * Obtained with the activity as scope, so it outlives this view and is shared with other
     * fragments of the same activity.
     */
    private SongCommentsViewModel songCommentsViewModel;

    private View root;

    private ImageButton btnBack;
    private MaterialButton btnVote;

    private FrameLayout profileBtnLayout;
    private ImageButton btnProfile;
    private CircleImageView userPreview;
    private TextView userNameShort;

    private TextView txtBuy;

    private TextView amountVotes;
    private TextInputEditText editComment;
    private CustomIndicatorSeekBar votesIndicator;
    private ProgressBar progressBar;

    /**
     * Votes the user owns, copied from the live user, and 0 when signed out. Together with the
     * seek progress it decides whether voting is allowed.
     */
    private int userVotes = 0;

    /**
     * Null when the fragment comes from the no-argument newInstance. The navigation handlers then
     * use the hosting activity instead.
     */
    @Nullable
    private VotingFragment parentFragment;

    public AddingCommentFragment() {
    }

    public static AddingCommentFragment newInstance() {
        return new AddingCommentFragment();
    }

    /**
     * Stores the parent in a field so that navigation calls go to it rather than to the activity.
     */
    public static AddingCommentFragment newInstance(VotingFragment parentFragment) {
        AddingCommentFragment fragment = new AddingCommentFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        songCommentsViewModel = ViewModelProviders.of(getActivity()).get(SongCommentsViewModel.class);
        root = inflater.inflate(R.layout.adding_comment_fragment, container, false);
        initGUI(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //noinspection ConstantConditions
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }


    /**
     * Binds the views, sets the click handlers, sets up the seek bar and subscribes to the live
     * user. The observer is tied to getViewLifecycleOwner, so it stops delivering once this view
     * is destroyed.
     */
    private void initGUI(View root) {
        txtBuy = root.findViewById(R.id.txt_buy);
        // Sends the analytics click first. It then opens the buying screen through the activity
        // when there is no parent fragment, and through the parent otherwise.
        txtBuy.setOnClickListener(view -> {
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.voting);
            if (getActivity() != null && parentFragment == null)
                ((VotingActivity) getActivity()).openBuyingVotesFragment();
            else
                parentFragment.openBuyingVotesFragment();
        });

        progressBar = root.findViewById(R.id.progress);

        amountVotes = root.findViewById(R.id.amount_count);
        editComment = root.findViewById(R.id.edit_comment);

        btnBack = root.findViewById(R.id.btn_back);

        btnVote = root.findViewById(R.id.btn_vote);
        // Swapping the button for the spinner blocks a second tap while the request runs. Both
        // result callbacks restore the button.
        btnVote.setOnClickListener(view -> {
            btnVote.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            String text = String.valueOf(editComment.getText());
            // Whole number of votes to spend, within the 0 to userVotes range that the observer
            // sets.
            int vote_count = votesIndicator.getProgress();
            songCommentsViewModel.addCommentToSong(text, vote_count, new IAdd() {
                @Override
                public void addSuccess() {
                    progressBar.setVisibility(View.INVISIBLE);
                    btnVote.setVisibility(View.VISIBLE);

                    // The spinner is reset before this check, so the button comes back even when
                    // the fragment has already left its activity. The dialog needs a live
                    // activity.
                    if (getActivity() == null)
                        return;

                    // Both dialog actions leave the screen the same way the back button does.
                    // shareLink first asks DeepLinkManager for a link to the current song's remote
                    // id.
                    ThanksForVotingAlertDialog alertDialog = new ThanksForVotingAlertDialog(getActivity(), new IThanksForVotingAlertDialog() {
                        @Override
                        public void clickClose() {
                            if (parentFragment != null)
                                parentFragment.onBackPressed();
                            else if (getActivity() != null)
                                getActivity().onBackPressed();
                        }

                        @Override
                        public void shareLink() {
                            DeepLinkManager.getInstance().createSongLink(songCommentsViewModel.getSong().getSongRemoteId());
                            if (parentFragment != null)
                                parentFragment.onBackPressed();
                            else if (getActivity() != null)
                                getActivity().onBackPressed();
                        }
                    });
                    alertDialog.show();
                }

                @Override
                public void onFail(String message) {
                    // The failure message is not shown. The comment text and chosen votes stay as
                    // they were, so the user can tap again.
                    progressBar.setVisibility(View.INVISIBLE);
                    btnVote.setVisibility(View.VISIBLE);
                }
            });
        });

        btnBack.setOnClickListener(view -> {
            if (parentFragment != null) {
                parentFragment.onBackPressed();
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        profileBtnLayout = root.findViewById(R.id.profile_btn_layout);
        profileBtnLayout.setOnClickListener(view -> {
            // The user is read when the click happens, so the choice between sign-in and profile
            // follows the current state.
            User user = UserRepository.getInstance().getUser();
            if (getActivity() != null && parentFragment == null) {
                if (user == null)
                    ((VotingActivity) getActivity()).signIn();
                else
                    ((VotingActivity) getActivity()).openProfileFragment();
            } else {
                if (user == null)
                    parentFragment.signIn();
                else
                    parentFragment.openProfileFragment();
            }
        });

        userPreview = root.findViewById(R.id.user_preview);
        userNameShort = root.findViewById(R.id.user_name_short);

        btnProfile = root.findViewById(R.id.btn_profile);
        // Display only; profile navigation is wired on profileBtnLayout.
        btnProfile.setClickable(false);

        votesIndicator = root.findViewById(R.id.votes_indicator);
        initSeekBar();

        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Signed in: show the avatar or initials, refresh the vote count and rebuild the
                // seek bar range from the user's votes.
                if (user != null) {
                    String photoUrl = user.getAvatar();

                    // getQuantityString picks the plural form for the count and formats the same
                    // count into it. For example, 5 votes uses the locale's form for 5, and the
                    // label is joined to it with a space.
                    String votes = getResources().getQuantityString(R.plurals.plurals_votes, user.getVotes(), user.getVotes());
                    amountVotes.setText(getResources().getString(R.string.available_votes) + " " + votes);

                    // An avatar URL wins and is loaded by Glide at 600 by 600. Otherwise initials
                    // are built from the name.
                    if (photoUrl != null && !photoUrl.isEmpty()) {
                        Glide.with(getActivity())
                                .load(photoUrl)
                                .apply(new RequestOptions().override(600, 600))
                                .into(userPreview);
                    } else {
                        // Initials: first letter of each word of the name
                        String[] shortUserName = user.getName().split(" ");
                        String userNameShortStr = "";

                        // Repeated spaces give empty pieces, which are skipped so that
                        // substring(0, 1) always has a character. For example, "ab  cd" splits
                        // into ab, an empty piece and cd, and gives "ac".
                        for (String word : shortUserName) {
                            if (!word.equals("")) {
                                userNameShortStr += word.substring(0, 1);
                            }
                        }

                        userNameShort.setText(userNameShortStr);
                    }

                    btnProfile.setVisibility(View.GONE);

                    userPreview.setVisibility(View.VISIBLE);

                    userVotes = user.getVotes();

                    // Preselects one vote when the user has any, so the button can be enabled
                    // straight away. With 0 votes the progress is 0.
                    if (userVotes >= 1) {
                        votesIndicator.setProgress((float) 1);
                    } else {
                        votesIndicator.setProgress((float) 0);
                    }

                    votesIndicator.setMin((float) 0);
                    votesIndicator.setMax((float) userVotes);
                    // The bar is disabled with no votes. setEnableBtn then keeps the vote button
                    // off as well.
                    votesIndicator.setEnabled(userVotes > 0);
                    setEnableBtn();

                    // Initials show only when there is no avatar URL, matching the branch that
                    // loads the image.
                    userNameShort.setVisibility(photoUrl != null && !photoUrl.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    // Signed out: show the plain profile button, hide the avatar and initials, and
                    // zero the votes so that voting is disabled.
                    btnProfile.setVisibility(View.VISIBLE);

                    userPreview.setVisibility(View.GONE);
                    userNameShort.setVisibility(View.GONE);

                    userVotes = 0;
                    votesIndicator.setProgress((float) 0);
                    votesIndicator.setEnabled(false);
                    setEnableBtn();
                }
            }
        });
    }

    /**
     * Enabled only when at least one vote is both chosen and owned. For example, progress 3 with
     * userVotes 0 after sign-out stays disabled.
     */
    private void setEnableBtn() {
        btnVote.setEnabled(votesIndicator.getProgress() > 0 && userVotes > 0);
    }

    private void initSeekBar() {
        // Passes the starting progress to setVoteProgress before any drag. The listener below
        // passes each later value.
        votesIndicator.setVoteProgress(votesIndicator.getProgress());
        votesIndicator.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each seek change updates the vote display and rechecks the button. Dragging to 0
                // disables it, and dragging back to 1 enables it again.
                votesIndicator.setVoteProgress(seekParams.progress);
                setEnableBtn();
            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar seekBar) {

            }
        });
        // Sets the initial button state before the live user delivers its first value.
        setEnableBtn();
    }
}
