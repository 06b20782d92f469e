/*
 * Runs the voting screen, which shows songs still collecting votes, songs already collected, a
 * countdown clock, the user's vote balance and avatar, and a search box. onCreateView takes a
 * VotingListViewModel shared across the activity and builds the views. It then registers the
 * fragment as the view model's IVotingListView, so the view model sends adapters and pagination
 * progress back through setAdapters and setShowPaginationProgress. Navigation goes to the
 * VotingFragment given to newInstance when there is one; otherwise it casts the host activity to
 * VotingActivity. Each onResume restarts the timer and requests songs, and scrolling the content
 * to its exact bottom asks for the next page. Vote count and user profile come from
 * UserRepository's singleton LiveData, observed for the life of the view.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.customView.CustomStickyNesteded;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.TimeCounter;
import ru.sollenix.vocaberry.utils.VotingInformationDialogBuilder;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.main.TimerDyClockView;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.adpters.CollectedSongsAdapter;
import ru.sollenix.vocaberry.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongsSearch;
import ru.sollenix.vocaberry.view.voting.interfaces.ITimerListener;
import ru.sollenix.vocaberry.view.voting.interfaces.IVotingListView;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.models.TimeModel;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.VotingListViewModel;

/**
 * The overridden methods below handle dialog buttons (buyVotes, auth), timer ticks (onTick), and
 * calls from the view model or its adapters (the rest).
 */
public class VotingListFragment extends Fragment implements VotingInformationDialogBuilder.IVotingInformationDialogListener, ITimerListener, IVotingListView {

    private RecyclerView rvNotCollectedSong;
    private RecyclerView rvCollectedSongsList;
    private TimerDyClockView timerDyClockView;
    private TimeCounter timeCounter;
    private CustomStickyNesteded contentLayout;
    /**
     * Cached reference to the paginated list, found among the scroll view's children on the first
     * scroll event; it stays null until then.
     */
    private RecyclerView rvPagination = null;
    /**
     * Holds the most recently shown info dialog so that its own button can dismiss it.
     */
    private Dialog infoAboutDialog;
    /**
     * Set only through newInstance; when null, every navigation call goes to the hosting
     * VotingActivity instead.
     */
    private VotingFragment parentFragment;
    private VotingListViewModel votingListViewModel;
    private ImageButton btnProfile;
    private TextView txtUserVoices;
    private TextView aboutCollectedSongs;
    private TextView addSong;
    private ConstraintLayout layoutCountsVotes;
    private FrameLayout profileBtnLayout;
    private CircleImageView userPreview;
    private TextView userNameShort;
    private FloatingActionButton btnAddSong;
    private ImageButton btnInfo;
    private ImageButton btnBack;
    private ProgressBar votingProgress;
    private ImageButton btnSearch;
    private ImageButton btnClose;
    private EditText searchView;
    private ConstraintLayout headerLayout;
    private ConstraintLayout mainContentLayout;
    private ConstraintLayout emptySearchAboutLayout;
    private FrameLayout searchLayout;
    private RecyclerView resultSearchList;

    /**
     * Pass the VotingFragment that should handle sign-in, profile, comments and purchases, or null
     * to route them to VotingActivity.
     */
    public static VotingListFragment newInstance(VotingFragment parentFragment) {
        VotingListFragment fragment = new VotingListFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity. It must exist before initGUI, because initView reads its adapters.
        votingListViewModel = ViewModelProviders.of(requireActivity()).get(VotingListViewModel.class);
        View root = inflater.inflate(R.layout.fragment_voting_list, container, false);
        initGUI(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // timeCounter is created in initGUI; ticks arrive in onTick.
        if (timeCounter != null) {
            timeCounter.startTimer();
        }
        // Runs on every resume, so the song lists are requested again each time the fragment comes
        // back to the foreground.
        votingListViewModel.requestSongs();
    }

    /**
     * Passes the current vote balance and this fragment as listener, so the dialog's buttons end
     * up in buyVotes or auth.
     */
    private void openAboutVoice() {
        new VotingInformationDialogBuilder(VotingInformationDialogBuilder.InformationType.THIS_IS_YOUR_VOTES, getContext(), UserRepository.getInstance().getUserVoices(), this)
                .show();
    }

    private void onClickAddNewSong() {
        // When a subscription opener is registered and no purchase is recorded, the subscription
        // screen opens and nothing else happens. Otherwise the vote balance decides between the
        // add-song flow and the not-enough-votes dialog.
        if (VotingHelper.getInstance().getIOpenSubscription() != null && !VotingHelper.isHasPurchase) {
            VotingHelper.getInstance().getIOpenSubscription().openSubscription(getContext());
            return;
        }
        if (UserRepository.getInstance().isEnoughVotesForAddSong()) {
            addNewSong();
        } else {
            new VotingInformationDialogBuilder(VotingInformationDialogBuilder.InformationType.NOT_ENOUGH_VOTES, getContext(), UserRepository.getInstance().getUserVoices(), this)
                    .show();
        }
    }

    /**
     * Despite the name, this shows the keyboard when the search field gains focus. On focus loss,
     * toggleSoftInput flips the current keyboard state.
     */
    private void hideKeyboard(boolean hasFocus) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    private void initGUI(View root) {
        initView(root);

        // The counter reports to this fragment as its ITimerListener; it is started in onResume.
        timeCounter = new TimeCounter(this);

        addSong.setOnClickListener(view -> onClickAddNewSong());
        btnAddSong.setOnClickListener(view -> onClickAddNewSong());
        // Sends the analytics event and then either starts sign-in (no user yet) or opens the
        // profile. The call goes to VotingActivity only when the fragment is attached and has no
        // parent fragment.
        profileBtnLayout.setOnClickListener(v -> {
            AnalyticEvents.getInstance().sendClickEvent("click_on_profile");
            User user = UserRepository.getInstance().getUser();

            if (getActivity() != null && parentFragment == null) {
                if (user == null) {
                    ((VotingActivity) getActivity()).signIn();
                } else {
                    ((VotingActivity) getActivity()).openProfileFragment();
                }
            } else {
                if (user == null) {
                    parentFragment.signIn();
                } else {
                    parentFragment.openProfileFragment();
                }
            }
        });
        // The button itself does not take clicks; profile taps are handled by profileBtnLayout's
        // listener above.
        btnProfile.setClickable(false);
        btnInfo.setOnClickListener(view -> showAlertInformationVoting());
        btnClose.setOnClickListener(view -> hideSearchView());
        btnSearch.setOnClickListener(view -> showSearchView());
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change starts a search. The callback decides which layer is visible:
                // the not-found message, the result list with the adapter it was given, or the
                // normal voting content with the search layer hidden.
                votingListViewModel.search(charSequence.toString(), new ISongsSearch() {
                    @Override
                    public void songsNotFound() {
                        mainContentLayout.setVisibility(View.INVISIBLE);
                        resultSearchList.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void songsFound(VoteForSongsAdapter adapter) {
                        mainContentLayout.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.INVISIBLE);
                        resultSearchList.setAdapter(adapter);
                        resultSearchList.setVisibility(View.VISIBLE);
                        searchLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void showMainContent() {
                        resultSearchList.setVisibility(View.INVISIBLE);
                        emptySearchAboutLayout.setVisibility(View.INVISIBLE);
                        searchLayout.setVisibility(View.INVISIBLE);
                        mainContentLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchView.setOnFocusChangeListener((v, hasFocus) -> {
            // Posted to the field's message queue so that the keyboard call runs after the focus
            // change has been applied.
            searchView.post(() -> hideKeyboard(hasFocus));
        });
        // Registered here so the view model can push adapters and progress state back to this
        // fragment.
        votingListViewModel.setIVotingListView(this);
        // Shows the stored count at once; the LiveData observer in observeUserData keeps it
        // current afterwards.
        txtUserVoices.setText(String.valueOf(UserRepository.getInstance().getUserVoices()));
        observeViewModel();
        observeUserData();
        // The default heading over collected songs depends on whether the app is the karaoke
        // build; setAdapters repeats the same choice when the collected list is empty.
        int resourceId = ((LibApp) LibApp.context()).isKaraoke() ? R.string.we_will_add_the_first_four_songs
                : R.string.the_song_which_will_be_on_the_top;
        aboutCollectedSongs.setText(resourceId);
    }

    private void initView(View root) {
        btnBack = root.findViewById(R.id.btn_back);
        // The back button is wired only when a parent fragment exists; the parent decides whether
        // it is shown, and a tap goes through the activity's back handling.
        if (parentFragment != null) {
            btnBack.setVisibility(parentFragment.isShowBackBtn() ? View.VISIBLE : View.GONE);
            btnBack.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });
        }
        aboutCollectedSongs = root.findViewById(R.id.about_collected_songs);
        txtUserVoices = root.findViewById(R.id.txt_user_voices);
        userPreview = root.findViewById(R.id.user_preview);
        userNameShort = root.findViewById(R.id.user_name_short);
        emptySearchAboutLayout = root.findViewById(R.id.search_not_found_layout);
        btnClose = root.findViewById(R.id.btn_close);
        btnClose.setVisibility(View.GONE);
        searchView = root.findViewById(R.id.search_view);
        searchView.setVisibility(View.GONE);
        headerLayout = root.findViewById(R.id.header_layout);
        votingProgress = root.findViewById(R.id.voting_progress);
        btnSearch = root.findViewById(R.id.btn_search);
        btnInfo = root.findViewById(R.id.btn_info);
        btnProfile = root.findViewById(R.id.btn_profile);
        addSong = root.findViewById(R.id.add_song);
        contentLayout = root.findViewById(R.id.content_layout);
        btnAddSong = root.findViewById(R.id.btn_add);
        profileBtnLayout = root.findViewById(R.id.profile_btn_layout);
        timerDyClockView = root.findViewById(R.id.timer);
        rvNotCollectedSong = root.findViewById(R.id.rv_list_not_collected_songs);
        rvCollectedSongsList = root.findViewById(R.id.list_collected_songs);
        rvNotCollectedSong.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with the view model's current adapters; setAdapters may replace them once songs
        // arrive.
        rvNotCollectedSong.setAdapter(votingListViewModel.getNotCollectedSongAdapter());
        rvCollectedSongsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so this list moves with the outer sticky scroll view instead of
        // scrolling on its own.
        rvCollectedSongsList.setNestedScrollingEnabled(false);
        rvCollectedSongsList.setAdapter(votingListViewModel.getCollectedSongsAdapter());
        layoutCountsVotes = root.findViewById(R.id.layout_count_votes);
        layoutCountsVotes.setOnClickListener(v -> openAboutVoice());
        mainContentLayout = root.findViewById(R.id.main_content_layout);
        searchLayout = root.findViewById(R.id.search_layout);
        resultSearchList = root.findViewById(R.id.result_search_list);
        resultSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        // contentLayout is passed as a NestedScrollView, so CustomStickyNesteded must be one for
        // this call to compile.
        enablePagination(contentLayout, rvNotCollectedSong);
    }

    @SuppressLint("CheckResult")
    private void observeUserData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. A
        // null vote value leaves the text unchanged.
        UserRepository.getInstance().getLiveVoices().observe(getViewLifecycleOwner(), voices -> {
            if (voices != null) {
                txtUserVoices.setText(String.valueOf(voices));
            }
        });
        // With no avatar URL, the initials label gets the first letter of each space-separated
        // name part: "Anna Maria Lee" becomes "AML", and empty parts from double spaces are
        // skipped. Otherwise Glide loads the URL into the round preview. Either way the generic
        // profile button is replaced. Any exception, including one from a null name, is logged and
        // the previous header stays as it was.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                try {
                    String uri = user.getAvatar();
                    if (uri == null || uri.isEmpty()) {
                        String name = user.getName();
                        String[] splitArr = name.split(" ");
                        List<String> split = Arrays.asList(splitArr);
                        String shortName = "";
                        for (String namePart : split) {
                            if (!namePart.equals("")) {
                                shortName += namePart.substring(0, 1);
                            }
                        }
                        userNameShort.setText(shortName);
                    } else {
                        Glide.with(getActivity()).load(uri).into(userPreview);
                    }
                    btnProfile.setVisibility(View.GONE);
                    userPreview.setVisibility(View.VISIBLE);
                    // The initials label shows only when there is no avatar to load.
                    userNameShort.setVisibility(uri == null || uri.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Log.e(VotingFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                }
            }
        });
    }

    /**
     * Only puts the screen into its loading state: progress visible and song list hidden, until
     * setAdapters reverses both.
     */
    private void observeViewModel() {
        showProgress();
        hideRecycler();
    }

    /**
     * Adding a song needs a signed-in user; the routing matches the profile click.
     */
    private void addNewSong() {
        User user = UserRepository.getInstance().getUser();

        if (getActivity() != null && parentFragment == null) {
            if (user == null) {
                ((VotingActivity) getActivity()).signIn();
            } else {
                ((VotingActivity) getActivity()).openAddingSongFragment();
            }
        } else {
            if (user == null) {
                parentFragment.signIn();
            } else {
                parentFragment.openAddingSongFragment();
            }
        }
    }

    /**
     * The outer scroll view does all the scrolling, since the list's nested scrolling is turned
     * off, so the page end is detected from the scroll view's scroll events. On the first event,
     * the list is located by id among the children of the scroll view's first child, searching
     * from the last child down to index 1; index 0 is never examined.
     */
    private void enablePagination(NestedScrollView nestedScrollView, final RecyclerView recyclerView) {
        rvPagination = null;
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (rvPagination == null) {
                ViewGroup viewGroup = (ViewGroup) nestedScrollView.getChildAt(0); //RelativeLayout
                //viewGroup recyclerview позиция может меняться
                for (int i = viewGroup.getChildCount() - 1; i > 0; i--) {
                    if (viewGroup.getChildAt(i).getId() == recyclerView.getId()) {
                        rvPagination = (RecyclerView) viewGroup.getChildAt(i); //RecyclerView
                        break;
                    }
                }
            }
            if (rvPagination != null) {
                // The next page is requested only when the list's bottom exactly meets the visible
                // bottom edge. Example: bottom 2400, height 1800, scrollY 600 gives 0, so a
                // request is made; at scrollY 590 the difference is 10 and nothing happens.
                if (rvPagination.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
                    votingListViewModel.requestNextNotCollectedList();
                }
            }
        });
    }

    /**
     * Clearing the text fires onTextChanged with an empty string, which starts a new search before
     * the header is shown again.
     */
    private void hideSearchView() {
        searchView.getText().clear();
        btnClose.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * requestFocus triggers the focus listener, which posts the keyboard call.
     */
    private void showSearchView() {
        AnalyticEvents.getInstance().sendClickEvent("click_on_search");
        headerLayout.setVisibility(View.GONE);
        btnClose.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        searchView.requestFocus();
    }

    private void hideRecycler() {
        rvNotCollectedSong.setVisibility(View.GONE);
    }

    private void hideProgress() {
        votingProgress.setVisibility(View.GONE);
    }

    private void showRecycler() {
        rvNotCollectedSong.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        votingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * A new dialog is built on each tap and stored in infoAboutDialog, so its button dismisses the
     * one currently shown.
     */
    private void showAlertInformationVoting() {
        AnalyticEvents.getInstance().sendClickEvent("click_on_info");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View viewAlertDialog = LayoutInflater.from(getContext()).inflate(R.layout.alert_info_about_vote, null, false);
        MaterialButton btnUnderstandably = viewAlertDialog.findViewById(R.id.btn_understandably);
        btnUnderstandably.setOnClickListener(v -> {
            if (infoAboutDialog != null) {
                infoAboutDialog.dismiss();
            }
        });
        alertDialog.setView(viewAlertDialog);
        infoAboutDialog = alertDialog.create();
        infoAboutDialog.show();
        // Set after show(), when the window exists; the transparent background leaves only the
        // inflated layout visible.
        infoAboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //buying voices button pressed
    @Override
    public void buyVotes() {
        // The parent fragment is preferred, then the activity; with neither, the tap does nothing.
        if (parentFragment != null) {
            parentFragment.openBuyingVotesFragment();
        } else if (getActivity() != null) {
            ((VotingActivity) getActivity()).openBuyingVotesFragment();
        }
    }

    //sign in button pressed
    @Override
    public void auth() {
        // Same routing as buyVotes, starting sign-in.
        if (parentFragment != null) {
            parentFragment.signIn();
        } else if (getActivity() != null) {
            ((VotingActivity) getActivity()).signIn();
        }
    }

    @Override
    public void onTick(TimeModel count) {
        if (timerDyClockView != null) {
            // Each TimeModel from TimeCounter is shown directly on the clock view.
            timerDyClockView.setTime(count);
        }
    }

    @Override
    public void setShowPaginationProgress(boolean show) {
        try {
            if (getActivity() != null) {
                // runOnUiThread lets this be called from any thread. Calls made while detached
                // from an activity are ignored.
                getActivity().runOnUiThread(() -> {
                    if (show) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(VotingFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    @Override
    public void setAdapters(VoteForSongsAdapter notCollectedSongAdapter, CollectedSongsAdapter collectedSongsAdapter) {
        // Ends the loading state from observeViewModel, swaps in both adapters, and sets the
        // collected-songs heading to "winners" only when that list has entries.
        hideProgress();
        showRecycler();
        rvCollectedSongsList.setAdapter(collectedSongsAdapter);
        rvNotCollectedSong.setAdapter(notCollectedSongAdapter);
        if (collectedSongsAdapter.isNotEmptyList()) {
            aboutCollectedSongs.setText(R.string.winners_of_previous_votes);
        } else {
            int resourceId = ((LibApp) LibApp.context()).isKaraoke() ? R.string.we_will_add_the_first_four_songs
                    : R.string.the_song_which_will_be_on_the_top;
            aboutCollectedSongs.setText(resourceId);
        }
    }

    @Override
    public void onSongClick(SongForVotes song) {
        if (parentFragment != null) {
            parentFragment.openSongComments(song);
        } else if (getActivity() != null) {
            ((VotingActivity) getActivity()).openSongComments(song);
        }
    }

    @Override
    public void goToVote(SongForVotes songForVotes) {
        // On success, the song is handed to the comments view model before the add-comment screen
        // opens, so that screen works on this song.
        User user = UserRepository.getInstance().getUser();
        // Voting needs a signed-in user with at least one vote.
        if (user == null) {
            new VotingInformationDialogBuilder(VotingInformationDialogBuilder.InformationType.AUTHORIZATION_INFO, getContext(), UserRepository.getInstance().getUserVoices(),
                    this).show();
        } else if (user.getVotes() > 0) {
            if (parentFragment != null) {
                parentFragment.addSongToCommentsViewModel(songForVotes);
            } else {
                ((VotingActivity) getActivity()).addSongToCommentsViewModel(songForVotes);
            }
            openComments(songForVotes);
        } else {
            new VotingInformationDialogBuilder(VotingInformationDialogBuilder.InformationType.YOUR_VOTES_IS_EMPTY, getContext(), UserRepository.getInstance().getUserVoices(),
                    this).show();
        }
    }

    /**
     * Logs the vote click with the song's name and artist, then opens the add-comment screen
     * through the parent fragment or VotingActivity.
     */
    private void openComments(SongForVotes song) {
        AnalyticEvents.getInstance().sendClickVoteSong(song.getName(), song.getArtist());
        if (parentFragment != null) {
            parentFragment.openAddComment();
        } else {
            ((VotingActivity) getActivity()).openAddComment();
        }
    }
}
