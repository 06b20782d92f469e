package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ru.sollenix.vocaberry.karaoke.R;

import static org.junit.Assert.assertEquals;
import static ru.sollenix.vocaberry.view.voting.VotingScreens.*;

/** The standalone voting host, as another app embeds it, in a process of its own. */
@RunWith(RobolectricTestRunner.class)
public class VotingActivityTest {

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theHostListsItsPackagesRequests() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VotingActivity.class)
                .putExtra("PACKAGE_NAME", "ru.sollenix.vocaberry.karaoke");
        Activity host = follow(intent);
        assertEquals(Arrays.asList("Bright Window", "Harbour Lights", "Severny Veter"),
                rows(host, R.id.rv_list_not_collected_songs, R.id.title));
    }
}
