/*
 * Drives the legacy main screen under Robolectric, with the splash activity run first so the
 * catalogue exists before MainActivity reads it. One test walks the top list, the performers, a
 * performer's own songs, the search filter, opening a song, the settings and the favourites block,
 * in that order and on the same activity and views. The other checks that a push intent's payload
 * starts a store page. Rows are read by measuring and laying out the whole window, then reading
 * the text of each child row.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.nextStarted;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.fragments.MainFragment;
import ru.sollenix.vocaberry.karaoke.fragments.TopFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.karaoke.settings.SettingsActivity;

/**
 * The legacy main screen over the catalogue the app's start seeds: the top page lists the top songs of the
 * chosen languages, the second page the performers and, once text is typed, the matching songs;
 * a tapped song opens the game.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMainScreenTest {

    /**
     * Order matters here: the search later filters the same top list read first, and the performer
     * page is built from the intent the performer click started.
     */
    @Test
    public void listsTopAndAllSongsAndOpensASong() throws Exception {
        // The app's start seeds the catalogue the legacy screen reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Using get rather than peek takes the splash's intent off the queue, so only what this
        // screen starts is left to read later.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);

        // setup() carries the activity through create, start and resume, so the pager's fragments
        // are attached once it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> true);
        // This RecyclerView object is read again after the search, which shows that the filter
        // reaches the top page as well.
        RecyclerView top = fragment(activity, TopFragment.class).getView().findViewById(R.id.songSearchRecyclerView);
        // Top list order; the Russian songs of the list are outside the default languages.
        assertEquals(Arrays.asList("Sunny Road", "Harbour Lights"), texts(top, R.id.txt_song_name));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page 1 is switched without animation, so MainFragment's view holds both the performers
        // list and the song search list straight away.
        View all = fragment(activity, MainFragment.class).getView();
        assertEquals(Arrays.asList("Morning Larks", "Quiet Harbour"),
                texts(all.findViewById(R.id.performersRecyclerView), R.id.tvPerformerName));
        // A performer opens its own song list.
        ((RecyclerView) all.findViewById(R.id.performersRecyclerView)).getChildAt(0)
                .findViewById(R.id.llCardPerformer).performClick();
        // Robolectric does not launch started activities, so the test builds PerformerActivity
        // itself from the captured intent.
        await(() -> true);
        Intent performer = shadowOf(activity).getNextStartedActivity();
        PerformerActivity songs = Robolectric.buildActivity(PerformerActivity.class, performer).setup().get();
        // The page shows the clicked name and only that performer's songs, in the order below.
        assertEquals("Morning Larks", ((TextView) songs.findViewById(R.id.tvArtistName)).getText().toString());
        assertEquals(Arrays.asList("Sunny Road", "Little Star Waltz"),
                texts(songs.findViewById(R.id.songsRecyclerView), R.id.txt_song_name));

        ((EditText) activity.findViewById(R.id.search)).setText("harbour");
        await(() -> true);
        // With text typed, the performers block is gone and the song results take its place.
        assertEquals(View.GONE, all.findViewById(R.id.rlPerformers).getVisibility());
        RecyclerView found = all.findViewById(R.id.songSearchRecyclerView);
        // The lowercase 'harbour' matches 'Harbour Lights', so case is ignored; 'Sunny Road' drops
        // out of both lists.
        assertEquals(Arrays.asList("Harbour Lights"), texts(found, R.id.txt_song_name));
        assertEquals(Arrays.asList("Harbour Lights"), texts(top, R.id.txt_song_name));

        // The only found row is Harbour Lights, and tapping it starts the game with the song's
        // guid in the song_guid extra.
        found.getChildAt(0).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("201", game.getStringExtra("song_guid"));

        // Settings open for a result and show the stored range (none yet: C3 to C4).
        activity.findViewById(R.id.btnSettings).performClick();
        // Settings are started for a result, so their intent and request code come from the
        // for-result queue rather than the plain one.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2321, settings.requestCode);
        // The preference screen is a framework PreferenceFragment, so it is found through the
        // framework fragment manager under its tag, not the support one.
        SettingsActivity preferences = Robolectric.buildActivity(SettingsActivity.class, settings.intent).setup().get();
        PreferenceFragment screen = (PreferenceFragment) preferences.getFragmentManager().findFragmentByTag("PrefFragmentTag");
        // Note names come from string resources, so the expected summary is built the same way
        // rather than typed out.
        assertEquals(activity.getString(NoteSign.C_3.nameResId()) + " - " + activity.getString(NoteSign.C_4.nameResId()),
                screen.findPreference("range").getSummary().toString());

        // The favourites block (bound by its plain numeric id) hides the tabs and locks page 1.
        activity.findViewById(2131361935).performClick();
        // The tabs are hidden at once on the click, before any pending work runs.
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        await(() -> true);
        // The other numeric id undoes the first click and brings the tabs back.
        activity.findViewById(2131361934).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void pushPayloadRunsOnceBillingHasStarted() throws Exception {
        // The payload names the action under action_id and carries the target package under a key
        // of the same name.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("action_id", "open_market").putExtra("open_market", "com.example.other");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        MainActivity activity = controller.get();
        // The store intent is read right after setup, so the payload has run during the activity's
        // start.
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", next.getDataString());
        // The activity is taken down to destroy so that it does not outlive this test.
        controller.pause().stop().destroy();
    }

    /**
     * Returns the first attached support fragment of the given type. A missing page fails with its
     * class name instead of causing a null view later.
     */
    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the whole screen out, so the rows are those the list gets beside its neighbours. */
    private static List<String> texts(RecyclerView list, int textId) {
        // Measuring from the root gives the list the size it gets beside the other views. The
        // fixed 1080 by 1920 pixels make every run lay out the same way.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // A list with no width would lay out no rows, and its empty result could hide a failure.
        assertTrue("the list got no width", list.getWidth() > 0);
        List<String> texts = new ArrayList<>();
        // Only the laid-out children are read, so these are the rows that fit on screen, not the
        // adapter's whole data.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
