/*
 * Robolectric tests of the settings tab and of song links, each starting from
 * FromStart.mainScreen. Settings are changed through their dialogs and then checked in the
 * settings texts and in the top and search lists. Song links are delivered as ACTION_VIEW intents
 * that the package manager resolves to MainActivity, which must start GameActivity for the song.
 * buildLink walks the link builder's pager steps; the links it makes are then opened while a local
 * HttpServer serves twoTrackMidi, and GameHarness loads the game from the resulting intent to
 * check its notes, key and words.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.text.TextRow;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameHarness;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.karaoke.refactored.views.CustomSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.assertShown;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.click;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.settle;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.texts;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.root;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.tab;

/** The SETTINGS tab and song links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndLinksTest {

    /**
     * Adding Russian to the song languages must change the settings summary and what the top and
     * search tabs list.
     */
    @Test
    public void songLanguagesChangeEveryList() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        click(main.findViewById(R.id.btnLanguagesOfSongs));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // Items are matched by their string value, and the Russian one is clicked to add it to
        // English; the dialog is then dismissed before the lists are checked.
        for (int i = 0; i < items.getCount(); i++) {
            if ("Русский".equals(String.valueOf(items.getItem(i)))) shadowOf(dialog).clickOnItem(i);
        }
        dialog.dismiss();
        settle();
        assertShown(root(main), "English, Russian");

        tab(main, R.id.top);
        // Russian categories and performers now show next to the English ones.
        assertShown(root(main), "Russian songs", "Северный ветер", "Summer hits");
        tab(main, R.id.search);
        assertShown(root(main), "Morning Larks", "Северный ветер");
    }

    /**
     * Changing the app language restarts the app through SplashActivity with IS_RESTART set. The
     * version name is also checked in settings.
     */
    @Test
    public void appLanguageRestartsThroughSplashAndVersionIsShown() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        assertShown(root(main), "0.29.0-release");
        click(main.findViewById(R.id.settings_app_language));
        settle();
        // the phone is turned while the list is open: the list is built anew
        main.recreate();
        settle();
        // After recreate the old activity is gone. The rebuilt dialog's owner is the new one, and
        // the DialogFragment is found there by its tag.
        main = org.robolectric.shadows.ShadowDialog.getLatestDialog().getOwnerActivity();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("dialog");
        androidx.recyclerview.widget.RecyclerView list = dialog.getDialog().findViewById(R.id.rv_alert);
        // The dialog's list is laid out tall so that the Русский row is bound before it is
        // searched for.
        FromStart.laidOut(list);
        // Intents recorded by the earlier launch are cleared, so the next started intent is the
        // restart.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(FromStart.shown(list, "Русский"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("IS_RESTART", false));
        // The old screen finishes, so the restart replaces it instead of stacking on top.
        assertTrue(main.isFinishing());
        // follow runs the splash and then the activity it starts, now with the Russian texts.
        Activity russian = FromStart.follow(restart);
        tab(russian, R.id.settings);
        assertShown(root(russian), "Русский", "Настройки", "Язык приложения");
    }

    @Test
    public void vocalRangeFromVoiceSetupIsShown() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.settings);
        click(main.findViewById(R.id.btnUserRange));
        // The range button starts SettingVoiceNoteActivity for a result. The test answers that
        // request directly instead of running the screen.
        Intent setup = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingVoiceNoteActivity.class.getName(), setup.getComponent().getClassName());
        // A range from A3 to E4 comes back under the vocalRange extra; settings shows it as the
        // note letters "A - E".
        Intent result = new Intent().putExtra("vocalRange", new VbVocalRange(NoteSign.A_3, NoteSign.E_4));
        shadowOf(main).receiveResult(setup, Activity.RESULT_OK, result);
        settle();
        assertShown(root(main), "A - E");
    }

    @Test
    public void songLinkFromOutsideStartsTheSong() throws Exception {
        FromStart.mainScreen();
        // Every activity is closed first, so the link arrives as a fresh launch from outside the
        // app.
        FromStart.closeAll();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/song?songguid=201"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component is resolved by the package manager as Android would do it, so the test
        // also checks that this link is routed to MainActivity.
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        FromStart.start(link);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The link's songguid parameter reaches the game as the song_guid extra.
        assertEquals("201", game.getStringExtra("song_guid"));
    }

    /**
     * Builds two links in settings, one by URL to a locally served MIDI and one by Base64 of the
     * same bytes, then opens each and checks that the game plays track 1 in E.
     */
    @Test
    public void linkBuilderMakesLinksThatPlayTheSongWithItsTrackAndKey() throws Exception {
        byte[] midi = twoTrackMidi();
        // Port 0 lets the system pick a free port, and the loopback address keeps the server on
        // the test machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/own.mid", exchange -> {
            // The body length is declared in the headers before the whole array is written in one
            // piece.
            exchange.sendResponseHeaders(200, midi.length);
            exchange.getResponseBody().write(midi);
            exchange.close();
        });
        server.start();
        GameHarness harness = new GameHarness();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/own.mid";
            Activity main = FromStart.mainScreen();
            tab(main, R.id.settings);
            String byUrl = buildLink(main, R.id.enter_link_to_midi_kar, url);
            // The link carries the URL as typed, followed by the voiceTrack and ton chosen in the
            // builder.
            assertEquals("https://links.example/song?songLink=" + url + "&voiceTrack=1&ton=E", byUrl);
            click(main.findViewById(R.id.btn_copy_link));
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            assertEquals(byUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // Next on the last step leaves the builder; the next visit starts empty
            click(main.findViewById(R.id.btn_stay));
            // java.util.Base64's basic encoder adds no line breaks, so the string fits in the
            // single-line field and in the link as it is.
            String base64 = Base64.getEncoder().encodeToString(midi);
            String byBase64 = buildLink(main, R.id.enter_base_song, base64);
            assertEquals("https://links.example/song?songBase64=" + base64 + "&voiceTrack=1&ton=E", byBase64);
            // Every activity is closed, so each link below opens the app from scratch.
            FromStart.closeAll();

            // each link, opened as Android delivers it, plays the song with the chosen track and key
            for (String link : new String[]{byUrl, byBase64}) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                view.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(view, 0).activityInfo.getComponentName());
                FromStart.start(view);
                harness.open(FromStart.nextStarted());
                // The five notes are track 1's five E4s; track 0 has three, so the count shows
                // which track is played.
                assertEquals(5, harness.notes().size());
                assertEquals("E", harness.song().getTonality());
                for (TextRow row : harness.song().karaokeText().getAllRows()) {
                    assertEquals("", row.text().trim()); // a link carries no words
                }
                FromStart.closeAll();
            }
        } finally {
            // The harness is closed and the server stopped even if an assertion fails, so neither
            // the port nor the game state outlasts the test.
            harness.close();
            server.stop(0);
        }
    }

    /** Settings → "How to share a link": the song in the given field, key E major, vocal track 1. */
    private static String buildLink(Activity main, int field, String song) throws Exception {
        click(main.findViewById(R.id.btn_how_share_link));
        View next = main.findViewById(R.id.btn_stay);
        android.widget.EditText link = main.findViewById(R.id.enter_link_to_midi_kar);
        // Each visit must start with an empty link field and Next not clickable. The second
        // buildLink call relies on this after the first one left the builder.
        assertEquals("", link.getText().toString());
        assertFalse(next.isClickable());
        ((android.widget.EditText) main.findViewById(field)).setText(song);
        // settle runs the main looper so that Next can become clickable before it is tapped.
        settle();
        click(next);
        androidx.viewpager.widget.ViewPager steps = main.findViewById(R.id.upload_content);
        FromStart.await(() -> steps.getCurrentItem() == 1); // the song is loaded and checked
        ((CustomSpinner) main.findViewById(R.id.tonality_spinner)).onClickItem("E");
        ((CustomSpinner) main.findViewById(R.id.harmonic_spinner)).onClickItem("Major");
        click(next);
        RecyclerView tracks = main.findViewById(R.id.voices_track_list);
        // laidOut is called on every poll, since rows bind only once the list is measured tall.
        // The row at adapter position 2 is the one chosen, and the link then carries voiceTrack=1.
        FromStart.await(() -> FromStart.laidOut(tracks).findViewHolderForAdapterPosition(2) != null); // the song's tracks are read
        click(tracks.findViewHolderForAdapterPosition(2).itemView);
        click(next);
        // The last step shows the finished link in enter_copy_link, which is returned as the
        // result.
        return ((android.widget.EditText) main.findViewById(R.id.enter_copy_link)).getText().toString();
    }

    /** A plain MIDI file without words: track 0 has three C4s, track 1 five E4s, half a second each. */
    private static byte[] twoTrackMidi() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 1, 0, 2, 0x01, (byte) 0xE0});
        // Each pair gives the note to write and how many times to repeat it, one track per pair.
        for (int[] track : new int[][]{{60, 3}, {64, 5}}) {
            ByteArrayOutputStream events = new ByteArrayOutputStream();
            for (int n = 0; n < track[1]; n++) {
                // Each note is one fixed 9-byte group, written once per repeat.
                events.write(new byte[]{0, (byte) 0x90, (byte) track[0], 100, (byte) 0x83, 0x60, (byte) 0x80, (byte) track[0], 0});
            }
            events.write(new byte[]{0, (byte) 0xFF, 0x2F, 0});
            // Only the last of the four length bytes holds the size, so each track must stay under
            // 256 bytes: track 1 takes 5 × 9 + 4 = 49.
            out.write(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) events.size()});
            events.writeTo(out);
        }
        return out.toByteArray();
    }
}
