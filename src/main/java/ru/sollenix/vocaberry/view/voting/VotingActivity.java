/*
 * Standalone voting screen that swaps voting sub-screens in one container and carries out the
 * navigation, sign-in and image-picking requests those screens make through IVotingActivity.
 * onCreate reads the host package name from the intent, passes it to the song repository, and sets
 * up Google and Firebase sign-in only when the name does not mark a Huawei build. Sign-in and
 * gallery picks both come back through onActivityResult, told apart by request code. A successful
 * Google account is exchanged for a Firebase login whose user is stored in UserRepository. Comment
 * screens rely on openSongComments putting the chosen song into the shared SongCommentsViewModel
 * first.
 */
package ru.sollenix.vocaberry.view.voting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import ru.sollenix.vocaberry.sharedlibrary.R;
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

public class VotingActivity extends AppCompatActivity implements IVotingActivity {
	/**
	 * Request code for the Google sign-in intent; it differs from RESULT_LOAD_IMAGE (1), so
	 * onActivityResult can route the two results apart.
	 */
	private final int RC_SIGN_IN = 101;
	private FirebaseAuth mAuth; // Stays null on Huawei builds
	private GoogleSignInClient mGoogleSignInClient;
	/**
	 * SHARED_SETTINGS preferences, written here only to set FIRST_AUTH after a successful Firebase
	 * sign-in.
	 */
	private SharedPreferences sharedPreferences;
	private SongCommentsViewModel songCommentsViewModel;
	/**
	 * Listener from the latest pickImage call; a later call replaces it, and only the current one
	 * receives the picked path.
	 */
	private IPickerImage iPickerImage;
	private static int RESULT_LOAD_IMAGE = 1;
	private String packageName;
	/**
	 * True when the package name contains ".huawei"; then the Google client and Firebase are never
	 * created, and sign-in, sign-out and session restore do nothing.
	 */
	private boolean isHuawei = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE);

		// Requires the launching intent to carry a PACKAGE_NAME extra; e.g. "x.y.huawei" gives
		// isHuawei true, while a name without ".huawei" enables the Google path.
		packageName = getIntent().getStringExtra("PACKAGE_NAME");
		isHuawei = packageName.trim().contains(".huawei");
		VotingForSongRepository.getInstance().setProjectName(packageName);

		if (!isHuawei) {
			initGooglePart();
		}

		// Scoped to this activity, so every fragment that gets SongCommentsViewModel from it sees
		// the song set in openSongComments.
		songCommentsViewModel = ViewModelProviders.of(this).get(SongCommentsViewModel.class);

		setContentView(R.layout.activity_voting);

		// The list is the base screen: it is added without a back-stack entry, so popping never
		// removes it.
		setFragment(new VotingListFragment(), "LIST_SONG", false);
	}

	/**
	 * Builds a sign-in client asking for email, profile, account id and an ID token; that ID token
	 * is what firebaseAuthWithGoogle turns into a Firebase credential.
	 */
	private void initGooglePart() {
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestProfile()
				.requestId()
				.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
				.build();

		mAuth = FirebaseAuth.getInstance();
		mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
	}

	/**
	 * Replaces the container contents and records a back-stack entry only when stack is true; both
	 * callers pass false to set a base screen.
	 */
	private void setFragment(Fragment fragment, String tag, boolean stack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.voting_container, fragment, "LIST_SONGS");

		if (stack) {
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();
	}

	/**
	 * Every open* navigation method calls this with stack true, so each such screen adds one entry
	 * and one pop removes it.
	 */
	public void setupFragment(Fragment fragment, boolean stack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.voting_container, fragment);

		if (stack) {
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start: an already signed-in Firebase user is put back into UserRepository,
		// so screens see the session without a new sign-in.
		if (mAuth != null && !isHuawei) {
			FirebaseUser user = mAuth.getCurrentUser();
			if (user != null) {
				UserRepository.getInstance().setAuthUser(getApplicationContext(), user);
			}
		}
	}

	@Override
	public void openProfileFragment() {
		setupFragment(new ProfileFragment(), true);
	}

	@Override
	public void openProfileEditingFragment() {
		setupFragment(new ProfileEditingFragment(), true);
	}

	@Override
	public void openAddingSongFragment() {
		setupFragment(new AddingSongFragment(), true);
	}

	@Override
	public void openSongComments(SongForVotes songForVotes) {
		// The song is stored first, so it is already in the shared view model when the comments
		// screen is shown.
		addSongToCommentsViewModel(songForVotes);
		setupFragment(new SongCommentsFragment(), true);
	}

	public void addSongToCommentsViewModel(SongForVotes songForVotes) {
		songCommentsViewModel.setSong(songForVotes);
	}

	@Override
	public void signIn() {
		// No-op on Huawei builds, where the Google client was never created.
		if (!isHuawei) {
			startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	@Override
	public void signOut(IUserAuth iUserAuth) {
		// Firebase signs out at once, while iUserAuth is told only after the Google client
		// sign-out completes, with the listener bound to this activity. On Huawei builds nothing
		// happens and the callback never fires.
		if (mAuth != null && !isHuawei) {
			mAuth.signOut();
			mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
				@Override
				public void onComplete(@NonNull Task<Void> task) {
					iUserAuth.onSignOutSuccess();
				}
			});
		}
	}

	/**
	 * The standalone host's part of VotingFragment.openYoutube: the player opens only for a
	 * non-empty code.
	 */
	public void openYoutube(String code) {
		if (code != null && !code.isEmpty()) {
			Intent intent = new Intent(this, YoutubePlayerActivity.class);
			intent.putExtra("YOUTUBE_VIDEO_ID", code);
			startActivity(intent);
		} else {
			Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void openAddComment() {
		setupFragment(new AddingCommentFragment(), true);
	}

	@Override
	public void pickImage(IPickerImage iPickerImage) {
		// Kept for onActivityResult, which passes the chosen file path to it.
		this.iPickerImage = iPickerImage;
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}

	@Override
	public void openLanguageFragment() {
		setupFragment(new LanguageFragment(), true);
	}

	@Override
	public void openBuyingVotesFragment() {
		setupFragment(new BuyingVotesFragment(), true);
	}

	@Override
	public void onExitProfile() {
		// Queues pops for every back-stack entry, then replaces the container with a new list that
		// has no entry of its own, leaving the user on a bare list.
		clearStack();
		getSupportFragmentManager().popBackStack("LIST_SONG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		setFragment(new VotingListFragment(), "LIST_SONG", false);
	}

	/**
	 * popBackStack is asynchronous, so the count read by the loop stays fixed and one pop is
	 * queued per entry; e.g. 3 entries queue 3 pops.
	 */
	private void clearStack(){
		FragmentManager fm = getSupportFragmentManager();
		for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
			fm.popBackStack();
		}
	}

	@Override
	public void onBackPressed() {
		// With one entry or none the default activity Back handling runs; with more, only the top
		// entry is popped, e.g. 3 entries become 2 and the activity stays open.
		if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			super.onBackPressed();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Skipped on Huawei builds, where neither the Google client nor Firebase exists.
		if (requestCode == RC_SIGN_IN && !isHuawei) {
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

		// Gallery result: only a successful pick that returns data is read, so cancelling leaves
		// the listener uncalled.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Resolves the picked content URI to a file path through the MediaStore DATA column.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					// An empty cursor or a missing column (index -1) gives no callback; the
					// finally block closes the cursor in every case.
					if (cursor.moveToFirst() && columnIndex != -1) {
						String picturePath = cursor.getString(columnIndex);
						if (iPickerImage != null) {
							iPickerImage.onSuccess(picturePath);
						}
					}
				} finally {
					cursor.close();
				}
			}
		}
	}

	private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
		// Only the account's ID token goes into the credential; the access token argument is null.
		AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
		mAuth.signInWithCredential(credential)
			.addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
				@Override
				public void onComplete(@NonNull Task<AuthResult> task) {
					if (task.isSuccessful()) {
						FirebaseUser user = mAuth.getCurrentUser();
						UserRepository.getInstance().setAuthUser(getApplicationContext(), user);

						// FIRST_AUTH is set to true after each successful sign-in, not only the
						// first one.
						sharedPreferences.edit().putBoolean("FIRST_AUTH", true).apply();
					} else {
						Log.e(VotingActivity.class.getSimpleName(), "sign fails");
					}
				}
			});
	}
}
