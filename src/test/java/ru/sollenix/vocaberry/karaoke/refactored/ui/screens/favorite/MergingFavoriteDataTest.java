/*
 * Tests how MergingFavoriteData merges two separately updated sources, order songs and hearted
 * favourites, into the one list a FavoriteFragment shows. It also deletes a song file from the
 * favourite tab, end to end. A recording subclass of the fragment keeps each pushed item as
 * name/type, along with the empty flag and the count, so the first test reads fields instead of
 * views. The second test drives the whole app through FromStart, with a song file written into
 * FilesManager.PATH_DIRECTORY before the main screen starts.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The FAVORITE list: my songs (orders, own files) first, then the hearted songs. */
@RunWith(RobolectricTestRunner.class)
public class MergingFavoriteDataTest {

    /**
     * Records what MergingFavoriteData pushes to the view instead of drawing it; each field holds
     * only the latest value pushed.
     */
    static class Screen extends FavoriteFragment {
        final List<String> shown = new ArrayList<>();
        boolean empty;
        int count;

        @Override
        public void showEmptyScreen() {
            empty = true;
        }

        @Override
        public void showRecyclerView() {
            empty = false;
        }

        @Override
        public void setCountOfSongs(int countOfSongs) {
            count = countOfSongs;
        }

        @Override
        public void setItemsToAdapter(List<SongItem> list) {
            // Cleared first because each push carries the whole merged list, so shown mirrors the
            // latest push and not a running total.
            shown.clear();
            // The type is appended so assertions can tell the sources apart: an order arrives as
            // type 1, as in Moon River/1, and a favourite built with SongItem.TYPE_OTHER shows 0.
            for (SongItem item : list) shown.add(item.getSongName() + "/" + item.getType());
        }
    }

    @Test
    public void ordersComeFirstAndEitherUpdateKeepsTheOther() {
        Screen screen = new Screen();
        MergingFavoriteData data = new MergingFavoriteData(screen);
        // With no orders yet and an empty favourite list there is nothing to show, so the empty
        // screen is chosen even before any order update.
        data.updateFavoriteSongs(Collections.emptyList());
        assertEquals(true, screen.empty);

        data.updateFavoriteSongs(Arrays.asList(new SongItem("102", "Little Star Waltz", "Morning Larks", true, "", "", "", "", "", "", "", "", SongItem.TYPE_OTHER)));
        // The order arrives after the favourite yet still comes first in the merged list, and the
        // count covers both sources, 1 + 1 = 2.
        data.updateOrderSongs(Arrays.asList(new OrderSong("Andy", "", "mail", "me", "", "Moon River", "NEW", "1")));
        assertEquals(Arrays.asList("Moon River/1", "Little Star Waltz/0"), screen.shown);
        assertEquals(2, screen.count);

        // Emptying one source keeps the other's last list rather than clearing everything; the
        // empty screen returns only once both sources are empty.
        data.updateFavoriteSongs(Collections.emptyList());
        assertEquals(Arrays.asList("Moon River/1"), screen.shown);
        assertEquals(false, screen.empty);
        data.updateOrderSongs(Collections.emptyList());
        assertEquals(true, screen.empty);
    }

    /** From the app's start; here, not among MySongsAndPurchaseTest, whose ordered song outlives its test. */
    @Test
    public void deletingTheOnlyOwnSongEmptiesTheListAtOnce() throws Exception {
        // The file's base name, my_tune, is what the tab lists as an own song; an empty file is
        // enough for the row to appear.
        File song = new File(FilesManager.PATH_DIRECTORY, "my_tune.kar");
        song.getParentFile().mkdirs();
        new FileOutputStream(song).close();
        Activity main = FromStart.mainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.favorite);
        // Lets the tab switch and its list loading finish before rows are looked up.
        FromStart.settle();
        View root = main.getWindow().getDecorView();
        // The row's status icon opens a popup, and its delete entry is reached through the latest
        // popup window Robolectric recorded.
        FromStart.click(FromStart.row(root, "my_tune").findViewById(R.id.ic_status));
        FromStart.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.delete_item));
        // With its only item gone, the list must switch to the empty text at once, without the tab
        // being reopened.
        FromStart.assertShown(root, "No songs yet");
        assertFalse(FromStart.texts(root).contains("my_tune"));
    }
}
