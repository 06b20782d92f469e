package ru.sollenix.vocaberry.view.voting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.googleapis.youtube.v3.LocalSearchServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.vocaberry.view.voting.fragments.YoutubePlayerActivity;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The path of the voting tests: the app from its launcher to the VOTING tab, and what its screens show. */
final class VotingScreens {

    private VotingScreens() {
    }

    /**
     * A start after the voice setup was done, signed out: splash, then the main screen it opens, then a tap on
     * the VOTING tab. The app keeps its repositories in singletons, so the previous test's user is signed out.
     */
    static Activity startAtVotingTab() throws Exception {
        signedOut();
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = follow(launch);
        while (!main.getClass().getSimpleName().equals("MainActivity")) {
            main = follow(FromStart.nextStarted());
        }
        main.findViewById(R.id.voting).performClick();
        settle();
        return main;
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    static void signedOut() {
        FirebaseAuth.getInstance().signOut();
        UserRepository.getInstance().exitUser();
    }

    static Activity follow(Intent intent) throws Exception {
        assertNotNull(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        started.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /**
     * Closes the activities a test started, as leaving the app does, so their screens stop listening; signs
     * out and leaves the first-launch flag as a new install has it, for the tests that run next in the same
     * process (the app's repositories are singletons).
     */
    static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        started.clear();
        settle();
        signedOut();
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
    }

    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static VotingFragment votingFragment(Activity main) {
        List<Fragment> all = new ArrayList<>();
        collect(((FragmentActivity) main).getSupportFragmentManager(), all);
        for (Fragment f : all) if (f instanceof VotingFragment) return (VotingFragment) f;
        throw new AssertionError("no VotingFragment");
    }

    private static void collect(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) collect(f.getChildFragmentManager(), out);
        }
    }

    /** The screen shown inside the VOTING tab, or in the standalone voting host. */
    static Fragment screen(Activity main) {
        FragmentManager fm = main instanceof VotingActivity ? ((FragmentActivity) main).getSupportFragmentManager()
                : votingFragment(main).getChildFragmentManager();
        return fm.findFragmentById(R.id.voting_container);
    }

    static View view(Activity main, int id) {
        View v = screen(main).requireView().findViewById(id);
        assertNotNull("no view " + id + " on " + screen(main), v);
        return v;
    }

    static String text(Activity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    static void click(Activity main, int id) {
        view(main, id).performClick();
        settle();
    }

    /** The texts of view textId in each shown row of a list. */
    static List<String> rows(Activity main, int listId, int textId) {
        RecyclerView list = (RecyclerView) view(main, listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Opens the first request's YouTube block: the player starts with the video the search finds. */
    static Intent openFirstRequestsVideo(Activity main) throws Exception {
        LocalSearchServer.start();
        tapRow(main, R.id.rv_list_not_collected_songs, 0, R.id.item);
        click(main, R.id.layout_youtube_info);
        Intent player = FromStart.nextStarted();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("mLk7Bw01aQx", player.getStringExtra("YOUTUBE_VIDEO_ID"));
        return player;
    }

    /** Taps row index of a list. */
    static void tapRow(Activity main, int listId, int index, int viewId) {
        RecyclerView list = (RecyclerView) view(main, listId);
        rows(main, listId, R.id.title);
        list.getChildAt(index).findViewById(viewId).performClick();
        settle();
    }

    /** The dialog shown last, if still showing: its view id. */
    static View dialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        View v = dialog.findViewById(id);
        assertNotNull("no view " + id + " in the dialog", v);
        return v;
    }

    /** On the comment form: gives votes with a comment, sends them and closes the thanks dialog. */
    static void vote(Activity main, int votes, String comment) {
        ((CustomIndicatorSeekBar) view(main, R.id.votes_indicator)).setProgress(votes);
        ((EditText) view(main, R.id.edit_comment)).setText(comment);
        click(main, R.id.btn_vote);
        dialogView(R.id.btn_close).performClick();
        settle();
    }

    /** Signs in through the VOTING tab's profile button and the account picker it opens. */
    static void signIn(Activity main) {
        click(main, R.id.profile_btn_layout);
        pickAccount(main);
    }

    /** Picks the account in the sign-in screen the app opened. */
    static void pickAccount(Activity main) {
        settle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent());
        settle();
    }
}
