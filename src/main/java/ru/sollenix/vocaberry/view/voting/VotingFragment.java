/*
 * Embeddable voting screen that runs the same navigation, sign-in and image-picking flow as
 * VotingActivity, but inside its own child fragment manager so it can live in a host activity.
 * onCreateView inflates the view and builds the Google and Firebase clients and the
 * activity-scoped view models. onViewCreated then puts a list screen at the base of the child
 * stack, and each open* method pushes a sub-screen above it with one back-stack entry, creating it
 * with this fragment passed to newInstance. Sign-in and gallery intents return to onActivityResult
 * by request code. A host drives Back through onBackPressed and getChildFragmentCount, and can ask
 * the list view model to find a song by remote id.
 */
package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.base.BaseFragment;
import ru.sollenix.vocaberry.view.voting.fragments.AddingCommentFragment;
import ru.sollenix.vocaberry.view.voting.fragments.AddingSongFragment;
import ru.sollenix.vocaberry.view.voting.fragments.BuyingVotesFragment;
import ru.sollenix.vocaberry.view.voting.fragments.LanguageFragment;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileEditingFragment;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileFragment;
import ru.sollenix.vocaberry.view.voting.fragments.SongCommentsFragment;
import ru.sollenix.vocaberry.view.voting.fragments.VotingListFragment;
import ru.sollenix.vocaberry.view.voting.fragments.YoutubePlayerActivity;
import ru.sollenix.vocaberry.view.voting.fragments.viewModels.SongCommentsViewModel;
import ru.sollenix.vocaberry.view.voting.interfaces.IPickerImage;
import ru.sollenix.vocaberry.view.voting.interfaces.IUserAuth;
import ru.sollenix.vocaberry.view.voting.interfaces.IVotingActivity;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.VotingListViewModel;

public class VotingFragment extends BaseFragment implements IVotingActivity, BackButtonListener {
	/**
	 * Same request codes as VotingActivity: 101 for sign-in and 1 for the gallery; they are
	 * distinct, so onActivityResult can route each result.
	 */
	private final int RC_SIGN_IN = 101;
	private FirebaseAuth mAuth;
	private GoogleSignInClient mGoogleSignInClient;
	private SharedPreferences sharedPreferences;
	private SongCommentsViewModel songCommentsViewModel;
	private VotingListViewModel votingListViewModel;
	private IPickerImage iPickerImage;
	private static int RESULT_LOAD_IMAGE = 1;

	/**
	 * True only when the host activity is NewVotingActivity; recomputed each time the view is
	 * created.
	 */
	private boolean isShowBackBtn = false;

	public static VotingFragment newInstance() {
		return new VotingFragment();
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_voting;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Base list screen with no back-stack entry, so the child back-stack count covers only the
		// sub-screens opened above it.
		setFragment(VotingListFragment.newInstance(this));
	}

	public boolean isShowBackBtn() {
		return isShowBackBtn;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		isShowBackBtn = getActivity() != null
			&& getActivity() instanceof NewVotingActivity;

		// The view is inflated here directly; child transactions replace voting_container inside
		// this layout.
		View view = inflater.inflate(R.layout.activity_voting, container, false);

		sharedPreferences = getActivity().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);

		// Unlike VotingActivity, the project name is the host's own package name and there is no
		// Huawei check, so the Google client is always built.
		String packageName = getActivity().getPackageName();
		VotingForSongRepository.getInstance().setProjectName(packageName);

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestProfile()
				.requestId()
				.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
				.build();

		mAuth = FirebaseAuth.getInstance();
		mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

		// Both view models are scoped to the host activity, so they outlive this fragment and are
		// shared with any fragment that asks the same activity for them.
		songCommentsViewModel = ViewModelProviders.of(requireActivity()).get(SongCommentsViewModel.class);
		votingListViewModel = ViewModelProviders.of(getActivity()).get(VotingListViewModel.class);
		return view;
	}

	/**
	 * Replaces the child container without a back-stack entry; used only to place a fresh list
	 * screen at the base.
	 */
	private void setFragment(Fragment fragment) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.voting_container, fragment, "LIST_SONGS");

		fragmentTransaction.commit();
	}

	/**
	 * Every sub-screen goes through here and adds exactly one child back-stack entry, which is
	 * what getChildFragmentCount counts.
	 */
	public void setupFragment(Fragment fragment) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.voting_container, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	public void openYoutube(String code) {
		// A null or empty code shows "Error" through showMessage instead of starting the player; a
		// valid code is passed as the YOUTUBE_VIDEO_ID extra.
		if (code != null && !code.isEmpty()) {
			Intent intent = new Intent(getActivity(), YoutubePlayerActivity.class);
			intent.putExtra("YOUTUBE_VIDEO_ID", code);
			getActivity().startActivity(intent);
		} else {
			showMessage("Error");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restores an existing Firebase session into UserRepository on every start.
		if (mAuth != null) {
			FirebaseUser user = mAuth.getCurrentUser();
			if (user != null) {
				UserRepository.getInstance().setAuthUser(getActivity().getApplicationContext(), user);
			}
		}
	}

	@Override
	public void openProfileFragment() {
		setupFragment(ProfileFragment.newInstance(this));
	}

	@Override
	public void openProfileEditingFragment() {
		setupFragment(ProfileEditingFragment.newInstance(this));
	}

	@Override
	public void openAddingSongFragment() {
		setupFragment(AddingSongFragment.newInstance(this));
	}

	@Override
	public void openSongComments(SongForVotes songForVotes) {
		addSongToCommentsViewModel(songForVotes);
		setupFragment(SongCommentsFragment.newInstance(this));
	}

	@Override
	public void setProButtonVisible(boolean visible) {}

	public void addSongToCommentsViewModel(SongForVotes songForVotes) {
		songCommentsViewModel.setSong(songForVotes);
	}

	@Override
	public void signIn() {
		// Started from the fragment, so the result comes back to this fragment's onActivityResult
		// with RC_SIGN_IN.
		startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
	}

	@Override
	public void signOut(IUserAuth iUserAuth) {
		// Firebase signs out immediately, while iUserAuth is told only after the Google client
		// sign-out completes, with the listener tied to the host activity.
		if (mAuth != null) {
			mAuth.signOut();
			mGoogleSignInClient.signOut()
					.addOnCompleteListener(getActivity(), task -> iUserAuth.onSignOutSuccess());
		}
	}

	@Override
	public void openAddComment() {
		setupFragment(AddingCommentFragment.newInstance(this));
	}

	@Override
	public void pickImage(IPickerImage iPickerImage) {
		// Stored for onActivityResult; a later pickImage call replaces the earlier listener.
		this.iPickerImage = iPickerImage;
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}

	@Override
	public void openLanguageFragment() {
		setupFragment(LanguageFragment.newInstance(this));
	}

	@Override
	public void openBuyingVotesFragment() {
		setupFragment(BuyingVotesFragment.newInstance(this));
	}

	@Override
	public void onExitProfile() {
		// Queues pops for all child entries, then puts a new list at the base, leaving only the
		// list and an empty child stack.
		clearStack();
		getChildFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		setFragment(VotingListFragment.newInstance(this));
	}

	private void clearStack() {
		FragmentManager fm = getChildFragmentManager();
		// popBackStack is queued, not immediate, so the count stays fixed during the loop and one
		// pop is queued per entry; e.g. two entries queue two pops.
		for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
			fm.popBackStack();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// Google Sign In was successful, authenticate with Firebase
				GoogleSignInAccount account = task.getResult(ApiException.class);
				firebaseAuthWithGoogle(account);
			} catch (ApiException e) {
				// Google Sign In failed
				Log.e(VotingActivity.class.getSimpleName(), "Google sign in failed", e);
			}
		}

		// Only a successful gallery result with data is handled; a cancelled pick gives no
		// callback.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};

			Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			// A null cursor, an empty one or a missing DATA column (index below 0) ends the method
			// without calling the listener.
			if (cursor == null) {
				return;
			}

			String picturePath;
			// The finally block closes the cursor before the listener runs, including on the early
			// return inside the try.
			try {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (!cursor.moveToFirst() || columnIndex < 0) {
					return;
				}
				picturePath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
			if (iPickerImage != null) {
				iPickerImage.onSuccess(picturePath);
			}
		}
	}

	private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
		// Only the ID token goes into the credential; the access token argument is null.
		AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
		mAuth.signInWithCredential(credential)
				.addOnCompleteListener(getActivity(), task -> {
					if (task.isSuccessful()) {
						FirebaseUser user = mAuth.getCurrentUser();
						// On success the user's email is reported to analytics before the user is
						// stored and FIRST_AUTH is set to true.
						AnalyticEvents.getInstance().sendAuthorizedInVoting(user.getEmail());
						UserRepository.getInstance().setAuthUser(getActivity().getApplicationContext(), user);
						sharedPreferences.edit().putBoolean("FIRST_AUTH", true).apply();
					} else {
						Log.e(VotingActivity.class.getSimpleName(), "sign fails");
					}
				});
	}

	/**
	 * Counts child back-stack entries, not fragments: the base list has no entry, so with the list
	 * plus a profile screen opened this returns 1.
	 */
	public int getChildFragmentCount() {
		return getChildFragmentManager().getBackStackEntryCount();
	}

	@Override
	public boolean onBackPressed() {
		// popBackStack only queues the pop, so the count checked next is still the one from before
		// it; with 1 entry the stack is cleared and the list rebuilt from scratch.
		getChildFragmentManager().popBackStack();
		if (getChildFragmentCount() == 1) {
			clearStack();
			getChildFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
			setFragment(VotingListFragment.newInstance(this));
		}
		return false;
	}

	public void setSongRemoteId(String remoteId) {
		// Asks the activity-scoped list view model to find and open the song with this remote id.
		votingListViewModel.findAndOpenSong(remoteId);
	}

	public void searchSongByRemoteId(String remoteId) {
		// Same lookup as setSongRemoteId, but it passes the extra true flag to findAndOpenSong.
		votingListViewModel.findAndOpenSong(remoteId, true);
	}
}
