package ru.sollenix.vocaberry.karaoke;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout of the app (the R.layout fields that have a file in src/main/res/layout; R.layout also
 * holds the libraries' layouts) inflates in a Material theme. The app's own themes come from
 * res/values, so a framework Material theme stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Layouts that name view classes which do not exist yet, with those classes (comma-separated). */
    private static final Map<String, String> WAITING = new TreeMap<>();
    static {
        WAITING.put("activity_game", "com.warkiz.widget.IndicatorSeekBar, ru.sollenix.vocaberry.view.KaraokeWordsTextView, ru.sollenix.vocaberry.view.game.GameView");
        WAITING.put("activity_game_refactored", "com.warkiz.widget.IndicatorSeekBar, ru.sollenix.vocaberry.view.game.GameView");
        WAITING.put("activity_main", "ru.sollenix.vocaberry.view.main.views.KaraokeViewPager");
        WAITING.put("adding_comment_fragment", "ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar");
        WAITING.put("adding_song_fragment", "ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar");
        WAITING.put("buying_votes_fragment", "ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar");
        WAITING.put("dialog_after_locking", "ru.sollenix.vocaberry.view.main.views.ClockView");
        WAITING.put("dialog_before_locking", "ru.sollenix.vocaberry.view.main.views.ClockView");
        WAITING.put("fragment_file_type_selection_step", "ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText");
        WAITING.put("fragment_first_upload_step", "ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText");
        WAITING.put("fragment_link_copy_step", "ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText");
        WAITING.put("fragment_main_upload", "ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager");
        WAITING.put("fragment_voting_list", "ru.sollenix.vocaberry.customView.CustomStickyNesteded");
        WAITING.put("item_card_song_voting_new", "ru.sollenix.vocaberry.customView.SongVotingProgress, ru.sollenix.vocaberry.view.voting.customView.CustomCircleProgress, ru.sollenix.vocaberry.view.voting.customView.CustomLinearProgress");
        WAITING.put("main_builder_deep_link_fragment", "ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager");
        WAITING.put("rate_alert_dialog", "ru.sollenix.vocaberry.customView.CustomRatingBar");
        WAITING.put("song_comments_fragment", "ru.sollenix.vocaberry.view.voting.customView.CustomCircleProgress, ru.sollenix.vocaberry.view.voting.customView.CustomLinearProgress");
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(System.getProperty("basedir", "."), "../src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File(dir, name + ".xml").exists()) {
                continue;
            }
            String missing = WAITING.get(name);
            if (missing != null) {
                if (allExist(missing.split(", "))) {
                    failures.add(name + ": " + missing + " exist now, drop the layout from WAITING");
                }
                continue;
            }
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                inflated++;
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no layout found in " + dir, inflated > 0);
    }

    private static boolean allExist(String[] classNames) {
        try {
            for (String className : classNames) {
                Class.forName(className);
            }
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
