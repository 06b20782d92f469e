package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.assertShown;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.click;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.settle;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.texts;

/** The SETTINGS tab and song links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndLinksTest {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void tab(Activity main, int id) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        settle();
    }

    @Test
    public void songLanguagesChangeEveryList() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        click(main.findViewById(R.id.btnLanguagesOfSongs));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if ("Русский".equals(String.valueOf(items.getItem(i)))) shadowOf(dialog).clickOnItem(i);
        }
        dialog.dismiss();
        settle();
        assertShown(root(main), "English, Russian");

        tab(main, R.id.top);
        assertShown(root(main), "Russian songs", "Северный ветер", "Summer hits");
        tab(main, R.id.search);
        assertShown(root(main), "Morning Larks", "Северный ветер");
    }

    @Test
    public void appLanguageRestartsThroughSplashAndVersionIsShown() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        assertShown(root(main), "0.29.0-release");
        click(main.findViewById(R.id.settings_app_language));
        settle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("dialog");
        androidx.recyclerview.widget.RecyclerView list = dialog.getDialog().findViewById(R.id.rv_alert);
        FromStart.laidOut(list);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(FromStart.shown(list, "Русский"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("IS_RESTART", false));
        assertTrue(main.isFinishing());
        Activity russian = FromStart.follow(restart);
        tab(russian, R.id.settings);
        assertShown(root(russian), "Русский", "Настройки", "Язык приложения");
    }

    @Test
    public void vocalRangeFromVoiceSetupIsShown() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        click(main.findViewById(R.id.btnUserRange));
        Intent setup = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingVoiceNoteActivity.class.getName(), setup.getComponent().getClassName());
        Intent result = new Intent().putExtra("vocalRange", new VbVocalRange(NoteSign.A_3, NoteSign.E_4));
        shadowOf(main).receiveResult(setup, Activity.RESULT_OK, result);
        settle();
        assertShown(root(main), "A - E");
    }

    @Test
    public void songLinkFromOutsideStartsTheSong() throws Exception {
        FromStart.mainScreen();
        FromStart.closeAll();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/song?songguid=201"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        FromStart.start(link);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("201", game.getStringExtra("song_guid"));
    }

    @Test
    public void linkBuilderMakesALinkToASongFile() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        click(main.findViewById(R.id.btn_how_share_link));
        View next = main.findViewById(R.id.btn_stay);
        ((android.widget.EditText) main.findViewById(R.id.enter_link_to_midi_kar))
                .setText("gs://example-bucket.example/karaoke/songs/sunny_road.kar");
        settle();
        // file, key (A minor as offered), vocal track (the song's own), link
        for (int step = 0; step < 3; step++) {
            click(next);
        }
        android.widget.EditText link = main.findViewById(R.id.enter_copy_link);
        assertEquals("https://links.example/song?songLink=gs://example-bucket.example/karaoke/songs/sunny_road.kar"
                + "&voiceTrack=2&ton=Am", link.getText().toString());
        click(main.findViewById(R.id.btn_copy_link));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
