/*
 * Runs the standalone VotingActivity, started with a PACKAGE_NAME extra, through the shared
 * VotingScreens helpers. It covers the request list, the YouTube block, a vote with a comment, and
 * the dialogs that lead to sign-in and to buying votes. Each host is opened through follow, which
 * records its controller so closeAll can destroy it afterwards, sign out and restore the
 * first-launch flag. The billing price property is cleared as well. The expected titles, vote
 * counts and video id are fixed data that the assertions depend on.
 */
package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.voting.fragments.AddingCommentFragment;
import ru.sollenix.vocaberry.view.voting.fragments.BuyingVotesFragment;
import ru.sollenix.vocaberry.view.voting.fragments.SongCommentsFragment;
import ru.sollenix.vocaberry.view.voting.repository.BillingRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocaberry.view.voting.VotingScreens.*;

/** The standalone voting host, as another app embeds it, in a process of its own. */
@RunWith(RobolectricTestRunner.class)
public class VotingActivityTest {

    @After
    public void close() {
        closeAll();
        System.clearProperty("billingclient.price");
    }

    private static Activity standalone() throws Exception {
        return follow(new Intent(RuntimeEnvironment.getApplication(), VotingActivity.class)
                .putExtra("PACKAGE_NAME", "ru.sollenix.vocaberry.karaoke"));
    }

    @Test
    public void theHostListsItsPackagesRequests() throws Exception {
        Activity host = standalone();
        assertEquals(Arrays.asList("Bright Window", "Harbour Lights", "Severny Veter"),
                rows(host, R.id.rv_list_not_collected_songs, R.id.title));
    }

    @Test
    public void aRequestsYoutubeBlockOpensThePlayerWithTheFoundVideo() throws Exception {
        openFirstRequestsVideo(standalone());
    }

    @Test
    public void aVoteFromARowGoesToThatRequestWithItsComment() throws Exception {
        // Votes are held in a singleton repository, so they are zeroed before the host starts;
        // counts from earlier tests would otherwise carry over.
        UserRepository.getInstance().zeroingVotes();
        Activity host = standalone();
        signIn(host);
        // Gives the signed-in user votes straight through the repository. settle lets the screens
        // show the change before the row is tapped.
        UserRepository.getInstance().addVoiceWithCoefficient(host, "test", 3);
        settle();
        tapRow(host, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        assertTrue(screen(host) instanceof AddingCommentFragment);
        vote(host, 2, "Sing it with me");

        // Two votes are given, and the counter then reads 1. The first request's total reads 44,
        // two above the 42 it shows before any vote in the next test.
        assertEquals("1", text(host, R.id.txt_user_voices));
        tapRow(host, R.id.rv_list_not_collected_songs, 0, R.id.item);
        assertEquals("44 votes collected", text(host, R.id.title_toolbar));
        // The new comment appears as the first row of that request's comments.
        assertEquals("Sing it with me", rows(host, R.id.list_comments, R.id.comment).get(0));
    }

    @Test
    public void aRowOpensItsCommentsAndTheVoteDialogsSignInAndGetVotes() throws Exception {
        UserRepository.getInstance().zeroingVotes();
        Activity host = standalone();
        // Tapping the row's item view opens its comments, while tapping its voting area starts the
        // vote flow.
        tapRow(host, R.id.rv_list_not_collected_songs, 0, R.id.item);
        assertTrue(screen(host) instanceof SongCommentsFragment);
        assertEquals("Bright Window", text(host, R.id.txt_song_name));
        assertEquals("42 votes collected", text(host, R.id.title_toolbar));
        click(host, R.id.btn_back);

        tapRow(host, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        // With no user signed in, the dialog's action leads to the account picker, which
        // pickAccount answers with RESULT_OK.
        dialogView(R.id.btn_action).performClick(); // "Sign in to vote"
        pickAccount(host);

        // the caller hands over the products it sells, as the app's main screen does
        System.setProperty("billingclient.price", "0.99 USD");
        // The queried ids come from the app's purchase array. Each found product is stored under
        // its position in that array plus one, so the first id goes under key 1, and the map is
        // handed to BillingRepository.
        List<String> skus = Arrays.asList(host.getResources().getStringArray(R.array.karaoke_purchases));
        BillingClient.newBuilder(host).setListener((code, purchases) -> { }).build().querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build(),
                (code, found) -> {
                    Map<Integer, SkuDetails> products = new HashMap<>();
                    for (SkuDetails details : found) products.put(skus.indexOf(details.getSku()) + 1, details);
                    BillingRepository.getInstance().setDetailsMap(null, products);
                });
        // Lets the asynchronous query callback run, so the products are set before the vote flow
        // reads them.
        settle();
        tapRow(host, R.id.rv_list_not_collected_songs, 0, R.id.info_voting_layout);
        // Votes were zeroed, so this dialog offers to get votes, and its action opens the buying
        // screen.
        dialogView(R.id.btn_action).performClick(); // "Not enough votes": Get votes
        settle();
        assertTrue(screen(host) instanceof BuyingVotesFragment);
        // The payment button joins the to_pay string and the price from billingclient.price with a
        // single space.
        assertEquals(host.getString(R.string.to_pay) + " 0.99 USD", text(host, R.id.btn_payment));
    }
}
