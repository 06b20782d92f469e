/*
 * Exercises KaraokeDatabase against the seed catalogue in res/raw: seeding, category, performer
 * and song queries filtered by language codes, search, and favourites. Each test builds a store
 * over the default Realm with database(), seeds it by waiting for makeRepository, and reads each
 * Observable's first emission with first(), which waits while the main looper runs posted
 * callbacks. The last test shows a favourite surviving both a new Realm instance and a store that
 * is emptied and seeded again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.realm.Realm;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The catalogue store: seeding from res/raw, the queries by chosen languages, favourites. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeDatabaseTest {

    /**
     * Each call builds a new store on a newly opened default Realm. One PreferencesUtils instance
     * is shared by LanguageUtils and the store.
     */
    private static KaraokeDatabase database() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtils preferences = new PreferencesUtils(context);
        return new KaraokeDatabase(Realm.getDefaultInstance(), context, null, new Gson(),
                new LanguageUtils(context, new ResourcesUtils(context.getResources()), preferences), preferences);
    }

    /** The first value, letting the main looper run the callbacks the store posts there. */
    private static <T> T first(Observable<T> source) throws InterruptedException {
        // Values and errors are collected so await can stop on whichever arrives first.
        List<T> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        source.subscribe(values::add, errors::add);
        FromStart.await(() -> !values.isEmpty() || !errors.isEmpty());
        // An error fails the test, with the collected errors as the message, before the value
        // check runs.
        assertTrue(errors.toString(), errors.isEmpty());
        assertFalse("no value", values.isEmpty());
        // Only the first emission counts; any later ones are ignored.
        return values.get(0);
    }

    /**
     * Each item holds either a performer or a song. A performer gives its name; otherwise the
     * song's name is used.
     */
    private static List<String> names(List<PerformerOrSongItem> items) {
        List<String> names = new ArrayList<>();
        for (PerformerOrSongItem item : items) {
            names.add(item.getPerformerItem() != null ? item.getPerformerItem().getPerformerName()
                    : item.getSongItem().getSongName());
        }
        return names;
    }

    @Test
    public void seedsFromRawCatalogueAndQueriesByChosenLanguages() throws Exception {
        KaraokeDatabase db = database();
        // Seeding must finish before any query, so its first emission is awaited.
        first(db.makeRepository());
        List<String> en = Arrays.asList("en");
        List<String> both = Arrays.asList("en", "ru");

        List<CategoryItem> posters = first(db.getCategoriesBySelectedLanguagesAndType(en, "XL"));
        assertEquals(2, posters.size());
        assertEquals("Summer hits", posters.get(0).getCategoryName());
        // Summer hits lists songs 101, 102 and 301, but only two of them count for English. With
        // both languages, getCategorySongsWithLanguages below returns all three.
        assertEquals(2, posters.get(0).getSongsNumber());
        // the Russian category has no English song
        assertEquals(2, first(db.getCategoriesBySelectedLanguagesAndType(en, "S")).size());
        // Adding ru brings in the third S category.
        assertEquals(3, first(db.getCategoriesBySelectedLanguagesAndType(both, "S")).size());

        List<PerformerItem> popular = first(db.getPopularPerformersByLanguages(both));
        // ranked per language and interleaved; no rank (NULL) stays out
        assertEquals("Morning Larks", popular.get(0).getPerformerName());
        assertEquals("Северный ветер", popular.get(1).getPerformerName());
        // Only two performers, because the one with NULL popularity, read as -1, is left out.
        assertEquals(2, popular.size());

        List<SongItem> summer = first(db.getCategorySongsWithLanguages(1L, both));
        assertEquals(3, summer.size());
        // Both songs of artist 1 count for English.
        assertEquals(2, first(db.getPerformersSongsByLanguages("1", en)).size());

        // search: part of a name in any case, songs and performers, only chosen languages
        assertEquals(Arrays.asList("Quiet Harbour", "Harbour Lights").size(),
                first(db.getPerformersOrSongBySearchQueryWithLanguages(en, "HARB")).size());
        // A Cyrillic query in mixed case still matches, so the search ignores case.
        assertTrue(names(first(db.getPerformersOrSongBySearchQueryWithLanguages(both, "ТиХ"))).contains("Тихая река"));
        // The same Russian text finds nothing when only English is chosen.
        assertTrue(first(db.getPerformersOrSongBySearchQueryWithLanguages(en, "тих")).isEmpty());
        // An empty query returns just the two English performers, with none of their songs.
        assertEquals(Arrays.asList("Morning Larks", "Quiet Harbour"),
                names(first(db.getPerformersOrSongBySearchQueryWithLanguages(en, ""))));
        db.close();
    }

    @Test
    public void categoryListsEachSongOnceWhenOneIdIsPartOfAnother() throws Exception {
        KaraokeDatabase db = database();
        first(db.makeRepository());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // "10" is part of the seeded "101" (Sunny Road), both in Summer hits
        Song ten = realm.copyFromRealm(realm.where(Song.class).equalTo("guid", "101").findFirst());
        ten.setGUID("10");
        ten.setName("Ten Steps");
        realm.copyToRealmOrUpdate(ten);
        // Song id 10 is appended to Summer hits, after 101, 102 and 301.
        realm.where(Category.class).equalTo("id", 1L).findFirst().getSongsIds().add(10L);
        realm.commitTransaction();
        realm.close();

        List<String> summer = new ArrayList<>();
        for (SongItem song : first(db.getCategorySongsWithLanguages(1L, Arrays.asList("en", "ru")))) {
            summer.add(song.getSongName());
        }
        // Four names, each once, in the order of the id list, with 10 last where it was added.
        // This holds even though the text of 10 is contained in 101.
        assertEquals(Arrays.asList("Sunny Road", "Little Star Waltz", "Тихая река", "Ten Steps"), summer);
        db.close();
    }

    @Test
    public void favouriteStaysInANewRealmAndComesBackFromPreferences() throws Exception {
        KaraokeDatabase db = database();
        first(db.makeRepository());
        // Marks song 102 as a favourite and waits for the write to finish.
        first(db.setSongFavorite("102"));
        db.close();

        Realm fresh = Realm.getDefaultInstance();
        // The flag is read through a new Realm instance, so it reached the store and was not only
        // held in the old instance.
        assertTrue(fresh.where(Song.class).equalTo("guid", "102").findFirst().isFavourite());
        // a store emptied (as on reinstall of the catalogue) gets the mark back from preferences
        fresh.beginTransaction();
        fresh.deleteAll();
        fresh.commitTransaction();
        fresh.close();

        KaraokeDatabase again = database();
        first(again.makeRepository());
        List<SongItem> favourites = first(again.getFavoriteSongs());
        assertEquals(1, favourites.size());
        // Seeding the emptied store again restores the mark on 102, Little Star Waltz.
        assertEquals("Little Star Waltz", favourites.get(0).getSongName());

        first(again.setSongFavorite("102"));
        // A second call on 102 clears the mark, so setSongFavorite toggles it rather than always
        // setting it.
        assertTrue(first(again.getFavoriteSongs()).isEmpty());
        assertNotNull(again);
        again.close();
    }
}
