/*
 * Tests how votes are earned, spent and bought on the voting tab. MainActivity is driven under
 * Robolectric with the VotingScreens helpers, and dialogs are read through ShadowDialog. Before
 * starting the activity, the tests set shared state: owned products in StandInStore, the
 * billingclient.price property, stored preferences and the UserRepository balance. close undoes
 * the store and the property after each test. The nested Gallery provider serves one picture, so
 * the photo pickers of the add-song and profile-editing screens can be answered.
 */
package ru.sollenix.vocaberry.view.voting;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.billingclient.api.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.repository.CongratsDialogueRepository;
import ru.sollenix.vocaberry.utils.EventCongratulations;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.vocaberry.view.voting.fragments.AddingCommentFragment;
import ru.sollenix.vocaberry.view.voting.fragments.AddingSongFragment;
import ru.sollenix.vocaberry.view.voting.fragments.BuyingVotesFragment;
import ru.sollenix.vocaberry.view.voting.fragments.SongCommentsFragment;
import ru.sollenix.vocaberry.view.voting.fragments.VotingListFragment;
import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.view.voting.VotingScreens.*;

@RunWith(RobolectricTestRunner.class)
public class VotingVotesTest {

    @After
    public void close() {
        // Closes the screens first, then clears the owned products and the price property, so the
        // next test starts with neither.
        closeAll();
        StandInStore.reset();
        System.clearProperty("billingclient.price");
    }

    @Test
    public void suggestingASongIsRefusedWithoutPurchaseAndWithTooFewVotesAndWithThemJoinsTheList() throws Exception {
        Activity main = startAtVotingTab();
        click(main, R.id.add_song);
        // Without the subscription, tapping add song only shows the waiting dialog with 0 filled
        // in, and the list stays on screen.
        assertEquals(String.format(main.getString(R.string.before_locking_time), 0),
                ((TextView) dialogView(R.id.tvWaitingDialogTitle)).getText().toString());
        assertTrue(screen(main) instanceof VotingListFragment);
        // The activity is closed and started again so the new start sees the subscription owned
        // below.
        closeAll();

        StandInStore.own("karaoke_subscription_year_3days_free_01", "subs");
        // Zeroing the balance before signing in makes the refusal message read 0 votes.
        UserRepository.getInstance().zeroingVotes();
        main = startAtVotingTab();
        click(main, R.id.add_song);
        dialogView(R.id.btn_action).performClick(); // signed out: "Sign in to vote"
        pickAccount(main);
        click(main, R.id.add_song);
        assertEquals("Not enough votes: you have 0 votes.", ((TextView) dialogView(R.id.description)).getText().toString());
        assertTrue(screen(main) instanceof VotingListFragment);
        ShadowDialog.getLatestDialog().dismiss();

        // With the 10 credited votes, the same tap now opens the add-song screen.
        UserRepository.getInstance().addVoiceWithCoefficient(main, "test", 10);
        settle();
        click(main, R.id.add_song);
        assertTrue(screen(main) instanceof AddingSongFragment);

        // with them the song is suggested: its photo from the gallery, a language, name, artist, comment
        Gallery.pick(main);
        click(main, R.id.language_layout);
        // Opens the language list and picks its first row.
        tapRow(main, R.id.list_languages, 0, R.id.item_layout);
        ((EditText) view(main, R.id.txtTextNotification)).setText("Evening Tide");
        ((EditText) view(main, R.id.edit_artist)).setText("Quiet Harbour");
        ((EditText) view(main, R.id.edit_comment)).setText("Our favourite");
        click(main, R.id.btn_save);
        assertTrue(screen(main) instanceof VotingListFragment);
        assertTrue(rows(main, R.id.rv_list_not_collected_songs, R.id.title).contains("Evening Tide"));
        // The suggestion joins the open requests, and the balance drops to 0.
        assertEquals("0", text(main, R.id.txt_user_voices));
    }

    /** The device's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that query, running on the provider instance Robolectric creates, reads the
         * file pick wrote just before.
         */
        static File picture;

        /** Taps the photo button of the screen shown and picks the gallery's picture. */
        static void pick(Activity main) throws Exception {
            // The storage permission is granted on the application shadow before the photo button
            // is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The file sits under the app's cache directory, at a path shaped like external
            // storage, so the test can write it.
            picture = new File(main.getCacheDir(), "storage/emulated/0/Pictures/larks.png");
            picture.getParentFile().mkdirs();
            // Copies a real PNG from the test assets, so the app decodes actual image bytes.
            // REPLACE_EXISTING lets a second pick in the same run overwrite the file.
            try (InputStream in = main.getAssets().open("firebase-storage/example-bucket.example/karaoke/artist-photos/morning_larks.png")) {
                Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Registers this provider under the authority "media", so content URIs of that
            // authority reach query below.
            Robolectric.setupContentProvider(Gallery.class, "media");
            click(main, R.id.btn_edit_photo);
            // Takes the intent the screen started for a result and answers it with RESULT_OK and a
            // media URI. query ignores the URI's path, so any id returns the same picture.
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            // Lets the work triggered by the result finish before the caller taps on.
            settle();
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, projection or selection, returns one row with a
            // single DATA column holding the picture's file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is written to this gallery: insert returns null, and delete and update
            // report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void buyingVotesEndsUnpaid() throws Exception {
        // Set before the activity starts, so the buying screen's pay button shows this price after
        // the to_pay text.
        System.setProperty("billingclient.price", "0.99 USD");
        Activity main = startAtVotingTab();
        signIn(main);
        String balance = text(main, R.id.txt_user_voices);
        click(main, R.id.profile_btn_layout);
        click(main, R.id.pay_votes);
        assertTrue(screen(main) instanceof BuyingVotesFragment);
        assertEquals(main.getString(R.string.to_pay) + " 0.99 USD", text(main, R.id.btn_payment));
        click(main, R.id.btn_payment);
        // Tapping pay shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(main, R.id.btn_back);
        // Back on the profile, the balance is unchanged because the purchase never completes.
        assertEquals(balance, text(main, R.id.amount_of_voice));
    }

    @Test
    public void dailyFreeVoteIsGrantedOnceADay() throws Exception {
        // First start with the last-vote time at 0: the resulting balance and dialog count become
        // the baseline.
        SharedPreferenceManager.getInstance().setLastVoteTime(0);
        Activity main = startAtVotingTab();
        int votes = Integer.parseInt(text(main, R.id.txt_user_voices));
        int dialogs = ShadowDialog.getShownDialogs().size();
        closeAll();

        // A last-vote time exactly 24 hours ago makes the next start show one more dialog, the
        // free-vote greeting.
        SharedPreferenceManager.getInstance().setLastVoteTime(System.currentTimeMillis() - 24 * 3600_000L);
        main = startAtVotingTab();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("Hi! Here is 1 free vote for today.", ((TextView) dialogView(R.id.header)).getText().toString());
        closeAll();

        main = startAtVotingTab();
        // A third start the same day shows no further dialog. The balance is the baseline plus the
        // single free vote.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(String.valueOf(votes + 1), text(main, R.id.txt_user_voices));
    }

    @Test
    public void findingTheSpeakingPitchEarnsVotesOnceAndGoVoteOpensTheTab() throws Exception {
        signedOut();
        SharedPreferenceManager.getInstance().setFirstIdentifiedSpokenNote(true);
        int votes = UserRepository.getInstance().getLocalUserVoices();
        // The award is read from the repository rather than written out, so the dialog text and
        // final balance follow whatever it holds.
        int award = CongratsDialogueRepository.getInstance().getVoice(EventCongratulations.FinishDefineVoiceNote);
        Intent afterSetup = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG", true);
        Activity main = follow(afterSetup);
        // The header uses the plural string, with the award as both the quantity and the number.
        assertEquals(main.getResources().getQuantityString(R.plurals.you_defined_speaking_pitch, award, award),
                ((TextView) dialogView(R.id.header)).getText().toString());
        // The dialog's action button must land on the voting list.
        dialogView(R.id.btn_action).performClick();
        settle();
        assertTrue(screen(main) instanceof VotingListFragment);
        closeAll();

        // Following the same intent again must show no new dialog, so the award is granted once.
        int dialogs = ShadowDialog.getShownDialogs().size();
        main = follow(afterSetup);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        main.findViewById(R.id.voting).performClick();
        settle();
        // The balance shown is the count read before plus one award.
        assertEquals(String.valueOf(votes + award), text(main, R.id.txt_user_voices));
    }

    @Test
    public void aSharedRequestLinkOpensTheRequest() throws Exception {
        Activity main = startAtVotingTab();
        // Opens the second request and shares it. The link is the EXTRA_TEXT of the intent wrapped
        // in the chooser.
        tapRow(main, R.id.rv_list_not_collected_songs, 1, R.id.item);
        click(main, R.id.btn_share_song);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        closeAll();

        // Builds a browsable VIEW intent for the link and asks the package manager which activity
        // handles it. That class is then set explicitly, so the intent starts it.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        open.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        main = follow(open);
        // Opening the link lands on the comments screen of the same request.
        assertTrue(screen(main) instanceof SongCommentsFragment);
        assertEquals("Harbour Lights", text(main, R.id.txt_song_name));
    }

    @Test
    public void requestsYoutubeSearchOpensThePlayerWithTheFoundVideo() throws Exception {
        follow(openFirstRequestsVideo(startAtVotingTab()));
    }

    @Test
    public void aVoteThroughTheRepositoryChangesSongVotesAndBalanceAsTheScreensReadThem() throws Exception {
        Activity main = startAtVotingTab();
        signIn(main);
        UserRepository.getInstance().addVoiceWithCoefficient(main, "test", 6); // a reward, credited on the server
        settle();
        int balance = Integer.parseInt(text(main, R.id.txt_user_voices));
        // A one-element array lets the anonymous callback store its outcome: "ok" on success, or
        // the failure message.
        String[] result = new String[1];
        // Votes 4 on a request through the repository directly, without the voting screens.
        VotingForSongRepository.getInstance().addCommentToSong("req-severny", UserRepository.getInstance().getUser().getUuid(),
                "More of this", 4, new IAdd() {
                    @Override
                    public void addSuccess() {
                        result[0] = "ok";
                    }

                    @Override
                    public void onFail(String message) {
                        result[0] = message;
                    }
                });
        // Lets the repository's asynchronous work and its callback run before the result is
        // checked.
        settle();
        assertEquals("ok", result[0]);
        // The tab's balance has dropped by exactly the 4 votes spent.
        assertEquals(String.valueOf(balance - 4), text(main, R.id.txt_user_voices));
        tapRow(main, R.id.rv_list_not_collected_songs, 2, R.id.item);
        click(main, R.id.btn_back); // back on a freshly loaded list
        tapRow(main, R.id.rv_list_not_collected_songs, 2, R.id.item);
        assertEquals("Severny Veter", text(main, R.id.txt_song_name));
        // The reopened request shows a count that includes the 4 votes, with the new comment
        // listed first.
        assertEquals("12 votes collected", text(main, R.id.title_toolbar));
        assertEquals("More of this", rows(main, R.id.list_comments, R.id.comment).get(0));
    }

    @Test
    public void votingNeedsASignedInUserWithVotesAndSpendsNoMoreThanTheBalance() throws Exception {
        Activity main = startAtVotingTab();
        UserRepository.getInstance().zeroingVotes();
        // While signed out, tapping a row's voting area offers a dialog whose button reads "Sign
        // in".
        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        assertEquals("Sign in", ((TextView) dialogView(R.id.btn_action)).getText().toString());
        dialogView(R.id.btn_action).performClick();
        pickAccount(main);

        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        // Signed in with no votes, the same tap shows a dialog built from votes_can_be_obtained
        // with "80", and the list stays on screen.
        assertEquals(main.getString(R.string.votes_can_be_obtained, "80"), ((TextView) dialogView(R.id.description)).getText().toString());
        assertTrue(screen(main) instanceof VotingListFragment);
        ShadowDialog.getLatestDialog().dismiss();

        UserRepository.getInstance().addVoiceWithCoefficient(main, "test", 3);
        settle();
        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        // With 3 votes the tap opens the voting screen.
        assertTrue(screen(main) instanceof AddingCommentFragment);
        CustomIndicatorSeekBar votes = (CustomIndicatorSeekBar) view(main, R.id.votes_indicator);
        votes.setProgress(8);
        // The slider is capped at the balance: asking for 8 leaves it at 3.
        assertEquals(3, votes.getProgress());
        votes.setProgress(0);
        // At 0 the vote button is disabled; at 2 it is enabled again.
        assertFalse(view(main, R.id.btn_vote).isEnabled());
        votes.setProgress(2);
        assertTrue(view(main, R.id.btn_vote).isEnabled());
    }
}
