package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

import static org.junit.Assert.assertEquals;

/** The FAVORITE list: my songs (orders, own files) first, then the hearted songs. */
@RunWith(RobolectricTestRunner.class)
public class MergingFavoriteDataTest {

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
            shown.clear();
            for (SongItem item : list) shown.add(item.getSongName() + "/" + item.getType());
        }
    }

    @Test
    public void ordersComeFirstAndEitherUpdateKeepsTheOther() {
        Screen screen = new Screen();
        MergingFavoriteData data = new MergingFavoriteData(screen);
        data.updateFavoriteSongs(Collections.emptyList());
        assertEquals(true, screen.empty);

        data.updateFavoriteSongs(Arrays.asList(new SongItem("102", "Little Star Waltz", "Morning Larks", true, "", "", "", "", "", "", "", "", SongItem.TYPE_OTHER)));
        data.updateOrderSongs(Arrays.asList(new OrderSong("Andy", "", "mail", "me", "", "Moon River", "NEW", "1")));
        assertEquals(Arrays.asList("Moon River/1", "Little Star Waltz/0"), screen.shown);
        assertEquals(2, screen.count);

        data.updateFavoriteSongs(Collections.emptyList());
        assertEquals(Arrays.asList("Moon River/1"), screen.shown);
        assertEquals(false, screen.empty);
        data.updateOrderSongs(Collections.emptyList());
        assertEquals(true, screen.empty);
    }
}
