/*
 * Drives the voting tab end to end under Robolectric through the screen helpers statically
 * imported from VotingScreens. Each test starts the app at the tab, taps views by id, and reads
 * back texts, list rows and the fragment on screen. The tests cover the request list, the winner
 * list and search, the profile view with name editing and a gallery avatar, and voting on a
 * request. The voting test checks that the request's count and the user's balance move by the same
 * number.
 */
package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.view.View;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileEditingFragment;
import ru.sollenix.vocaberry.view.voting.fragments.AddingCommentFragment;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileFragment;
import ru.sollenix.vocaberry.view.voting.fragments.SongCommentsFragment;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocaberry.view.voting.VotingScreens.*;

@RunWith(RobolectricTestRunner.class)
public class VotingTabTest {

    @After
    public void close() {
        // Runs after every test so that no activity or dialog from one test is still open when the
        // next one starts at the tab.
        closeAll();
    }

    @Test
    public void tabListsRequestsAndWinnersAndSearchesThem() throws Exception {
        Activity main = startAtVotingTab();
        // The three open requests must appear in this order, read from the title view of each row.
        assertEquals(Arrays.asList("Bright Window", "Harbour Lights", "Severny Veter"),
                rows(main, R.id.rv_list_not_collected_songs, R.id.title));
        assertEquals(main.getString(R.string.winners_of_previous_votes), text(main, R.id.about_collected_songs));
        // Exactly one winner row is expected under the winners heading.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) view(main, R.id.list_collected_songs)).getAdapter().getItemCount());

        click(main, R.id.btn_search);
        ((EditText) view(main, R.id.search_view)).setText("harbour");
        // Each search text is followed by settle, so the result list has been rebuilt before it is
        // read.
        settle();
        assertEquals(Arrays.asList("Harbour Lights"), rows(main, R.id.result_search_list, R.id.title));
        ((EditText) view(main, R.id.search_view)).setText("no such song");
        settle();
        // A query that matches no title shows the not-found layout instead of the result rows.
        assertEquals(View.VISIBLE, view(main, R.id.search_not_found_layout).getVisibility());
    }

    @Test
    public void tabListsRequestsThatHaveNoVotesYet() throws Exception {
        // Every request's vote count is set to 0 in Firestore before the app starts. Requests
        // without votes must still be listed, in the same order as in the first test.
        for (String id : Arrays.asList("req-bright-window", "req-harbour-lights", "req-severny")) {
            FirebaseFirestore.getInstance().document("apps/karaoke/songs/" + id).update(Collections.singletonMap("votes", 0));
        }
        Activity main = startAtVotingTab();
        assertEquals(Arrays.asList("Bright Window", "Harbour Lights", "Severny Veter"),
                rows(main, R.id.rv_list_not_collected_songs, R.id.title));
    }

    @Test
    public void signingInShowsProfileWithBalanceAndTheNameCanBeEdited() throws Exception {
        Activity main = startAtVotingTab();
        // a first sign-in keeps the votes gathered while signed out
        String balance = text(main, R.id.txt_user_voices);
        signIn(main);
        click(main, R.id.profile_btn_layout);
        assertTrue(screen(main) instanceof ProfileFragment);
        assertEquals("Local user", text(main, R.id.user_name));
        // The profile shows the same balance as the tab showed while signed out.
        assertEquals(balance, text(main, R.id.amount_of_voice));

        click(main, R.id.edit);
        assertTrue(screen(main) instanceof ProfileEditingFragment);
        ((EditText) view(main, R.id.txtTextNotification)).setText("Maria");
        ((EditText) view(main, R.id.edit_second_name)).setText("Petrova");
        click(main, R.id.btn_save);
        assertTrue(screen(main) instanceof ProfileFragment);
        // The edited first and second names are joined with a space. Saving returns to the profile
        // and leaves the balance unchanged.
        assertEquals("Maria Petrova", text(main, R.id.user_name));
        assertEquals(balance, text(main, R.id.amount_of_voice));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bitmaps of a device
    public void aPickedGalleryImageIsSavedAsTheAvatarAndShownAndKeptOnRenaming() throws Exception {
        Activity main = startAtVotingTab();
        signIn(main);
        click(main, R.id.profile_btn_layout);
        click(main, R.id.edit);
        // Reuses the gallery picker from VotingVotesTest to answer the photo button on the editing
        // screen.
        VotingVotesTest.Gallery.pick(main);
        click(main, R.id.btn_save);
        assertTrue(screen(main) instanceof ProfileFragment);
        String avatar = UserRepository.getInstance().liveUser().getValue().getAvatar();
        // The saved avatar is a URI whose path must be an existing file. The avatar string doubles
        // as the failure message.
        assertTrue(avatar, new File(Uri.parse(avatar).getPath()).isFile());
        // Once an avatar is set, the user_name_short view is hidden and the profile image holds a
        // drawable.
        assertEquals(View.INVISIBLE, view(main, R.id.user_name_short).getVisibility());
        assertNotNull(((ImageView) view(main, R.id.user_profile)).getDrawable());

        // renaming oneself keeps the saved avatar
        click(main, R.id.edit);
        ((EditText) view(main, R.id.txtTextNotification)).setText("Maria");
        click(main, R.id.btn_save);
        assertTrue(screen(main) instanceof ProfileFragment);
        // Only the first name field was changed, so "Local user" becomes "Maria user": the second
        // name keeps its stored value.
        assertEquals("Maria user", UserRepository.getInstance().liveUser().getValue().getName());
        assertEquals(avatar, UserRepository.getInstance().liveUser().getValue().getAvatar());
    }

    @Test
    public void requestOpensWithVotesAndCommentsAndVotingMovesItsVotesAndLowersTheBalance() throws Exception {
        Activity main = startAtVotingTab();
        UserRepository.getInstance().addVoiceWithCoefficient(main, "test", 12); // votes earned while signed out
        settle();
        signIn(main);
        int balance = Integer.parseInt(text(main, R.id.txt_user_voices));
        // The 12 votes added while signed out carry into the signed-in balance, which may be
        // larger.
        assertTrue(balance >= 12);

        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.item);
        assertTrue(screen(main) instanceof SongCommentsFragment);
        assertEquals("Bright Window", text(main, R.id.txt_song_name));
        // The request opens with its collected count and its comments in list order.
        assertEquals("42 votes collected", text(main, R.id.title_toolbar));
        assertEquals(Arrays.asList("Great chorus", "Please add it, we sing it every summer"),
                rows(main, R.id.list_comments, R.id.comment));

        click(main, R.id.btn_vote);
        assertTrue(screen(main) instanceof AddingCommentFragment);
        // Spends 5 votes with a comment through the VotingScreens vote helper.
        vote(main, 5, "Sing it with me");

        assertTrue(screen(main) instanceof SongCommentsFragment);
        // The new comment comes first in the list.
        assertEquals("Sing it with me", rows(main, R.id.list_comments, R.id.comment).get(0));
        click(main, R.id.btn_back);
        // After going back, the tab's balance is exactly 5 lower.
        assertEquals(String.valueOf(balance - 5), text(main, R.id.txt_user_voices));
        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.item);
        // The request's count moves by the same 5: 42 + 5 = 47.
        assertEquals("47 votes collected", text(main, R.id.title_toolbar));
    }
}
