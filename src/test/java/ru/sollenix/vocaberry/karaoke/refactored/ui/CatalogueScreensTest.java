/*
 * Robolectric tests that launch the app through FromStart.mainScreen and drive the main screen's
 * catalogue by tapping list rows and bottom-bar tabs, then check what the visible TextViews show.
 * Each test starts from a fresh launch. FromStart.settle runs the main looper after each step so
 * the screen catches up before the next assertion. One test writes extra songs into the default
 * Realm before opening a category. Others follow a dialog's state across reopening and activity
 * recreation, keep favourites across closing every activity, and check search filtering and the
 * clipboard after a long press.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.realm.Realm;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.assertShown;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.click;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.row;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.settle;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.texts;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.root;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.tab;

/** The main screen's catalogue, from the app's start (songs in English, the default). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {

    /**
     * Opens a category and then a performer from the top tab, checking that only songs in the
     * chosen language appear.
     */
    @Test
    public void topTabOpensCategoryAndPerformerPages() throws Exception {
        Activity main = FromStart.mainScreen();
        // posters (XL), popular performers, other categories (S); Russian ones stay out
        assertShown(root(main), "Summer hits", "Evening songs", "Morning Larks", "Easy to sing");
        // texts collects only visible TextViews, so a missing entry here means it is not shown on
        // screen, whether or not it exists in the data.
        List<String> shown = texts(root(main));
        assertFalse(shown.contains("Russian songs"));
        assertFalse(shown.contains("Северный ветер"));

        click(row(root(main), "Summer hits"));
        assertShown(root(main), "2 songs", "Sunny Road", "Little Star Waltz");
        // The category page must leave out this Russian-titled song, as the catalogue did.
        assertFalse(texts(root(main)).contains("Тихая река"));

        main.onBackPressed();
        // settle lets the back navigation finish, so the catalogue rows exist again before row()
        // searches for the next one.
        settle();
        click(row(root(main), "Morning Larks"));
        // The performer page shows the performer's name with the same two songs as the category.
        assertShown(root(main), "Morning Larks", "2 songs", "Sunny Road", "Little Star Waltz");
    }

    /**
     * The ru qualifier loads Russian resources, so the song count uses Russian plural forms;
     * eleven takes the genitive plural песен.
     */
    @Test
    @Config(qualifiers = "ru")
    public void russianCategoryOfElevenSongsCountsThemInGenitivePlural() throws Exception {
        Activity main = FromStart.mainScreen();
        // Gives this thread a Realm on the same default database the app reads; it is closed once
        // the transaction is committed.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Русские песни holds 301 and 302: nine more make eleven
        for (int i = 1; i <= 9; i++) {
            // copyFromRealm detaches a copy of song 301, so changing its guid and name leaves the
            // stored original as it is; copyToRealmOrUpdate then stores the copy under its new
            // key.
            Song song = realm.copyFromRealm(realm.where(Song.class).equalTo("guid", "301").findFirst());
            song.setGUID("40" + i);
            song.setName("Песня " + i);
            realm.copyToRealmOrUpdate(song);
            // The category stores song ids as numbers, so 400L + i must match the string guid "40"
            // + i; for i = 9 both give 409.
            realm.where(Category.class).equalTo("id", 4L).findFirst().getSongsIds().add(400L + i);
        }
        // Committing before the click means the category page reads all eleven songs when it
        // loads.
        realm.commitTransaction();
        realm.close();

        click(row(root(main), "Русские песни"));
        // The two songs already there plus the nine added give 11.
        assertShown(root(main), "11 песен");
    }

    /**
     * The dialog that opens with this category is marked don't-show-again and closed, and on the
     * second visit no new dialog is built.
     */
    @Test
    public void promoCategoryShowsItsDialogUntilDontShowAgain() throws Exception {
        Activity main = FromStart.mainScreen();
        click(row(root(main), "Vocaberry"));
        assertShown(root(main), "Harbour Lights", "Sunny Road");
        // getLatestDialog returns the dialog created most recently in this test, so the second
        // visit can be compared with it by identity.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        click(ad.findViewById(R.id.cb_dont_show_again));
        click(ad.findViewById(R.id.btn_close));
        assertFalse(ad.isShowing());

        main.onBackPressed();
        settle();
        click(row(root(main), "Vocaberry"));
        assertShown(root(main), "Harbour Lights");
        // assertSame proves that no new dialog was created, not only that none is showing.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertFalse(ad.isShowing());
    }

    @Test
    public void promoCategoryDialogClosedOnceStaysClosedWhenPhoneIsTurned() throws Exception {
        Activity main = FromStart.mainScreen();
        click(row(root(main), "Vocaberry"));
        assertShown(root(main), "Harbour Lights");
        // turned while it is open, the dialog is built anew and stays open
        main.recreate();
        settle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // recreate replaces the activity, so the test switches to the dialog's owner, the new
        // instance, before going on.
        main = ad.getOwnerActivity();
        click(ad.findViewById(R.id.btn_close));
        assertFalse(ad.isShowing());

        // the phone is turned: the screen is built anew and its presenters are kept
        main.recreate();
        settle();
        // The closed dialog is still the latest, so the rebuilt screen did not create a new one.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertFalse(ad.isShowing());
    }

    /**
     * On the search tab an empty query lists performers only. Typing then filters by part of a
     * name, whatever its letter case.
     */
    @Test
    public void searchListsPerformersThenFindsByPartOfName() throws Exception {
        Activity main = FromStart.mainScreen();
        tab(main, R.id.search);
        // empty query: every performer of the chosen languages, A to Z
        assertShown(root(main), "Morning Larks", "Quiet Harbour");
        assertFalse(texts(root(main)).contains("Sunny Road"));

        click(main.findViewById(R.id.btnSearch));
        EditText query = main.findViewById(R.id.etSearch);
        // With only "r" typed, the song Sunny Road must not appear. Typing "rOA" below does bring
        // it up.
        query.setText("r");
        // The sleep gives the typed query time to take effect, and settle then runs the main
        // looper so the results are drawn.
        Thread.sleep(600);
        settle();
        assertFalse(texts(root(main)).contains("Sunny Road"));

        query.setText("rOA");
        Thread.sleep(600);
        settle();
        assertShown(root(main), "Sunny Road");
        // "rOA" matches Sunny Road but not Quiet Harbour, so names that do not match are dropped
        // from the list.
        assertFalse(texts(root(main)).contains("Quiet Harbour"));

        query.setText("harb");
        Thread.sleep(600);
        settle();
        // "harb" brings up a performer and a song title at once.
        assertShown(root(main), "Quiet Harbour", "Harbour Lights");
    }

    /**
     * The favourite must come from storage: every activity is closed and the app launched again
     * before the favourite tab is checked.
     */
    @Test
    public void heartMakesFavouriteThatStaysAfterRestart() throws Exception {
        Activity main = FromStart.mainScreen();
        click(row(root(main), "Summer hits"));
        // Looking up the heart inside this row targets this song's button and not the first heart
        // in the list.
        click(row(root(main), "Little Star Waltz").findViewById(R.id.btnFavoriteSong));
        tab(main, R.id.favorite);
        assertShown(root(main), "Little Star Waltz");
        assertFalse(texts(root(main)).contains("Sunny Road"));

        FromStart.closeAll();
        Activity again = FromStart.mainScreen();
        tab(again, R.id.favorite);
        assertShown(root(again), "Little Star Waltz");
    }

    /**
     * A long press on a song row puts that song's link, carrying its guid 201, on the clipboard.
     */
    @Test
    public void longPressCopiesSongLink() throws Exception {
        Activity main = FromStart.mainScreen();
        click(row(root(main), "Evening songs"));
        row(root(main), "Harbour Lights").performLongClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://links.example/song?songguid=201",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
