package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileEditingFragment;
import ru.sollenix.vocaberry.view.voting.fragments.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocaberry.view.voting.VotingScreens.*;

@RunWith(RobolectricTestRunner.class)
public class VotingTabTest {

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void tabListsRequestsAndWinnersAndSearchesThem() throws Exception {
        Activity main = startAtVotingTab();
        assertEquals(Arrays.asList("Bright Window", "Harbour Lights", "Severny Veter"),
                rows(main, R.id.rv_list_not_collected_songs, R.id.title));
        assertEquals(main.getString(R.string.winners_of_previous_votes), text(main, R.id.about_collected_songs));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) view(main, R.id.list_collected_songs)).getAdapter().getItemCount());

        click(main, R.id.btn_search);
        ((EditText) view(main, R.id.search_view)).setText("harbour");
        settle();
        assertEquals(Arrays.asList("Harbour Lights"), rows(main, R.id.result_search_list, R.id.title));
        ((EditText) view(main, R.id.search_view)).setText("no such song");
        settle();
        assertEquals(View.VISIBLE, view(main, R.id.search_not_found_layout).getVisibility());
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
        assertEquals(balance, text(main, R.id.amount_of_voice));

        click(main, R.id.edit);
        assertTrue(screen(main) instanceof ProfileEditingFragment);
        ((EditText) view(main, R.id.txtTextNotification)).setText("Maria");
        ((EditText) view(main, R.id.edit_second_name)).setText("Petrova");
        click(main, R.id.btn_save);
        assertTrue(screen(main) instanceof ProfileFragment);
        assertEquals("Maria Petrova", text(main, R.id.user_name));
        assertEquals(balance, text(main, R.id.amount_of_voice));
    }
}
