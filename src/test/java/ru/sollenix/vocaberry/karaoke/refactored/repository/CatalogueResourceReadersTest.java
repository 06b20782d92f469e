/*
 * Reads the raw seed files with the catalogue readers and checks the resulting objects. The
 * song-to-category rows are read first because CategoryResourceReader takes them to fill each
 * category's song ids. The artists are read into a map keyed by id, which
 * ArtistWithSongsRealmInserter uses while the songs file is streamed into the default Realm.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sollenix.vocaberry.karaoke.R;

/** The seed catalogue in res/raw, read the way KaraokeDatabase.makeRepository reads it. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueResourceReadersTest {

    @Test
    public void readsEveryCategoryRowWithItsSongsByPosition() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<SongToCategoryDto> songsToCategories =
                new SongToCategoryResourceReader(res.openRawResource(R.raw.song2category)).songToCategoryDtoList();
        // Twelve rows in song2category, counted over all categories together.
        assertEquals(12, songsToCategories.size());

        List<CategoryDto> categories =
                new CategoryResourceReader(res.openRawResource(R.raw.categories), songsToCategories).categoryDtoList();
        assertEquals(5, categories.size());
        // Index 1 is the second category row read.
        CategoryDto posters = categories.get(1);
        assertEquals("XL", posters.getType());
        assertEquals("{\"en\":\"Summer hits\",\"ru\":\"Летние хиты\"}", posters.getNameJson());
        assertEquals("gs://example-bucket.example/karaoke/category-photos/summer_hits.png", posters.getXlPhotoStorageUrl());
        // This XL category has no SVG, and the S category checked below has no XL photo URL.
        assertNull(posters.getSPhotoStorageSVG());
        // highest position first
        assertEquals(Arrays.asList(101L, 102L, 301L), posters.getSongsIds());
        CategoryDto other = categories.get(4);
        assertEquals("S", other.getType());
        assertNull(other.getXlPhotoStorageUrl());
        assertEquals(Arrays.asList(301L, 302L), other.getSongsIds());
    }

    @Test
    public void readsArtistsAndTheirSongs() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        ArtistWithSongsResourceReader reader = new ArtistWithSongsResourceReader(res.openRawResource(R.raw.artists));
        // Artists are keyed by id as a Long, so the lookups below use 1L, 2L and 3L.
        java.util.Map<Long, ArtistDto> artists = reader.artistDtoMap();
        assertEquals(3, artists.size());
        assertEquals("Северный ветер", artists.get(3L).getBand());
        assertEquals("ru", artists.get(3L).getLang());
        assertEquals(12, artists.get(1L).getPopularity());
        // NULL popularity: never among the popular performers
        assertEquals(-1, artists.get(2L).getPopularity());

        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing the default Realm in the same transaction as the insert means the counts below
        // see only this seed, not data left by other tests.
        realm.deleteAll();
        // Try-with-resources closes the inserter before commitTransaction runs.
        try (ArtistWithSongsRealmInserter inserter = new ArtistWithSongsRealmInserter(realm, artists)) {
            reader.readIntoInserter(res.openRawResource(R.raw.songs), inserter);
        }
        realm.commitTransaction();
        ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist larks = realm
                .where(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class).equalTo("guid", "1").findFirst();
        // Artist 1 has two songs linked from the songs file.
        assertEquals(2, larks.getSongs().size());
        ru.sollenix.vocaberry.karaoke.refactored.model.db.Song harbour = realm
                .where(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class).equalTo("guid", "201").findFirst();
        assertEquals("Harbour Lights", harbour.getName());
        assertEquals("Quiet Harbour", harbour.getArtistName());
        assertEquals("Am", harbour.getTonality());
        assertEquals("gs://example-bucket.example/karaoke/songs/harbour_lights.kar", harbour.getContentUrl());
        // This instance was opened outside a try block, so it is closed by hand.
        realm.close();
    }
}
