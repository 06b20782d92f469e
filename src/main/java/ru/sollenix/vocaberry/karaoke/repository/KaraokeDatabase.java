/*
 * Keeps one Realm instance opened on a default configuration that the constructor installs, and
 * serves artist and song queries, favourite flags, user data and the stored vocal range from it.
 * makeRepository fills an empty database from a bundled raw resource in an asynchronous
 * transaction and then calls the listener; a database that already has data is left as it is. Most
 * search methods combine a case-insensitive substring match on song or artist names with a
 * language filter and sort by name. The top-song variants instead keep the order of a GUID list
 * supplied by the caller. Results are live Realm objects and become invalid once the Realm they
 * came from is closed.
 */
package ru.sollenix.vocaberry.karaoke.repository;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.annimon.stream.Stream;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;
import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.DefaultKaraokeModule;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.repository.ArtistDto;
import ru.sollenix.vocaberry.karaoke.refactored.repository.ArtistWithSongsRealmInserter;
import ru.sollenix.vocaberry.karaoke.refactored.repository.ArtistWithSongsResourceReader;
import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSong;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.utils.UserDataModule;

public class KaraokeDatabase {

    /**
     * Property names used in the Realm queries below; they must match the Song and Artist model
     * properties, or Realm rejects the query at runtime.
     */
    public static final String NAME_LOWERCASE_FIELD = "nameLowerCase";
    public static final String ARTIST_LOWERCASE_NAME_FIELD = "artistNameLowerCase";
    public static final String GUID_FIELD = "guid";
    public static final String LANG_FIELD = "lang";
    public static final String NAME_FIELD = "name";
    public static final String FAVOURITE_FIELD = "isFavourite";

    /**
     * Opened in the constructor from the default configuration; every instance method reads and
     * writes through it, so they must run on the thread that created it.
     */
    private Realm realm;

    /**
     * Set to true only after loadDbFromMySql completes without throwing.
     */
    private Boolean loadedDebugDb = false;

    /**
     * The configuration must be installed before getDefaultInstance, because that call opens
     * whatever configuration is the default at that moment.
     */
    public KaraokeDatabase(Context context) {
        initRealm(context);
        realm = Realm.getDefaultInstance();
        Log.d("MIGRATION", String.format("schemaVersion = %d", realm.getConfiguration().getSchemaVersion()));

    }

    private void initRealm(Context context) {
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a change of schema version wipes the file instead of
        // migrating it, so the next makeRepository finds it empty and rebuilds it from the
        // resource; user data in UserDataModule lives in the same file and is wiped as well.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(C.KARAOKE.KARAOKE_DB_SCHEMA_VERSION.intValue())
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new DefaultKaraokeModule(), new UserDataModule())
                .build();
        // Opening and closing once makes the file exist under this configuration, or be recreated
        // after a schema change, before it becomes the default.
        Realm.getInstance(config).close();
        Realm.setDefaultConfiguration(config);
    }

    public void close() {
        realm.close();
    }


    /**
     * Only the release path runs here; onSuccessCreated fires after the transaction commits,
     * including the case where nothing was written because the data was already there.
     */
    public void makeRepository(OnRepositoryCreatedListener listener) {
        setupReleaseDb(listener);
    }

    /**
     * Wipes the realm and reloads it from MySQL in a background transaction; on success the
     * test-song task is started, and that task calls the listener itself.
     */
    private void setupDebugDb(OnRepositoryCreatedListener listener) {
        realm.executeTransactionAsync(
                this::loadDbFromMySql,
                () -> addTestSongs(realm, listener),
                listener::onError);
    }

    private void setupReleaseDb(OnRepositoryCreatedListener listener) {
        // The lambda parameter shadows the field on purpose: an async transaction runs on a
        // background thread with its own Realm, and that is the one that may be written to.
        realm.executeTransactionAsync(realm -> {
            boolean databaseIsEmpty = realm.isEmpty();
            if (databaseIsEmpty) {
                createDb(realm);
            } else {
                return;
            }
        }, listener::onSuccessCreated, listener::onError);
    }

    /**
     * Called inside an async transaction, so the deleteAll below is rolled back if an exception
     * escapes; each failure is logged and rethrown as a RuntimeException so that it reaches the
     * transaction's error callback.
     */
    private void loadDbFromMySql(Realm realm) {
        realm.deleteAll();
        try {
            // Loading the driver class registers it with DriverManager; without it, getConnection
            // cannot find a driver for the URL.
            Class.forName("com.mysql.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            Log.e("DB", e.getMessage(), e);
            throw new RuntimeException(e);
        }
        // The account name and password are read from SharedPreferenceManager at call time;
        // try-with-resources closes the connection after all rows are read, even on error.
        try (Connection con = DriverManager.getConnection(
                "jdbc:mysql://db.example:3306",
                SharedPreferenceManager.getInstance().getDatabaseAccount("KARAOKE_DB_USER"),
                SharedPreferenceManager.getInstance().getDatabaseAccount("KARAOKE_DB_PASSWORD"))) {
            // The artist table is read in full first and passed to the inserter as a map keyed by
            // id; song rows are ordered by artistId so that each artist's songs arrive next to
            // each other.
            try (ArtistWithSongsRealmInserter inserter = new ArtistWithSongsRealmInserter(realm, getArtistDtoMap(con));
                 Statement stmt = con.createStatement();

                 ResultSet res = stmt.executeQuery("SELECT id,artistId,name,contentStorageUrl,type,lang,verified,tonality FROM karaoke_db.songs order by songs.artistId")) {
                while (res.next()) {
                    Long id = res.getLong(1);
                    Long artistId = res.getLong(2);
                    String name = res.getString(3);
                    String contentStorageUrl = res.getString(4);
                    String type = res.getString(5);
                    String lang = res.getString(6);
                    Integer verified = res.getInt(7);
                    String tonality = res.getString(8);
                }
            }
            Log.d("DBSIZE", "Artist.count: " + realm.where(Artist.class).count());
        } catch (Exception e) {
            Log.e("DB", e.getMessage(), e);
            throw new RuntimeException(e);
        }
        loadedDebugDb = true;
    }

    /**
     * Maps each artist id to its DTO; if an id appeared twice, the later row would replace the
     * earlier one.
     */
    private Map<Long, ArtistDto> getArtistDtoMap(Connection con) throws SQLException {
        Map<Long, ArtistDto> artistDtoMap = new HashMap<>();
        try (Statement stmt = con.createStatement();
             ResultSet res = stmt.executeQuery("SELECT id,band,photoStorageUrl,lang FROM karaoke_db.artists")) {
            while (res.next()) {
                long id = res.getLong(1);
                String band = res.getString(2);
                String photoStorageUrl = res.getString(3);
                String lang = res.getString(4);
                int verified = res.getInt(5);
                ArtistDto dto = new ArtistDto(id, band, photoStorageUrl, lang, verified);
                artistDtoMap.put(id, dto);
            }
        }
        return artistDtoMap;
    }

    /**
     * Reads the artists-with-songs data from R.raw.artists and builds an inserter over its artist
     * map. The try block is empty, so any writing happens in the inserter's constructor or close.
     * The count is logged after close.
     */
    private void createDb(Realm realm) {
        ArtistWithSongsResourceReader reader = new ArtistWithSongsResourceReader(App.context().getResources().openRawResource(R.raw.artists));
        try (ArtistWithSongsRealmInserter inserter = new ArtistWithSongsRealmInserter(realm, reader.artistDtoMap())) {
        }
        Log.d("DBSIZE", "Artist.count: " + realm.where(Artist.class).count());
    }

    /**
     * Fetches test songs over the network in doInBackground, then rebuilds the test artist in
     * onPostExecute on the main thread; the Realm passed in must therefore belong to the main
     * thread.
     */
    static class TestSongAsyncTask extends AsyncTask<Void, Void, List<TestSong>> {

        private OnRepositoryCreatedListener listener;
        private Realm realm;

        public TestSongAsyncTask(Realm realm, OnRepositoryCreatedListener listener) {
            this.listener = listener;
            this.realm = realm;
        }

        @Override
        protected List<TestSong> doInBackground(Void... voids) {
            return new TestSongClient("http://kar-editor.example/recent").songs();
        }

        @Override
        protected void onPostExecute(List<TestSong> testSongs) {
            // Any earlier test artist is deleted together with its songs before the new one is
            // created, so running this again does not leave duplicate test entries.
            realm.beginTransaction();
            Artist testArtist = realm.where(Artist.class).equalTo("name", "- Тестовые -").findFirst();
            if (testArtist != null) {
                testArtist.getSongs().deleteAllFromRealm();
                testArtist.deleteFromRealm();
            }

            testArtist = realm.createObject(Artist.class);
            testArtist.setName("- Тестовые -");
            testArtist.setPhotoUrl("gs://karaoke-storage.example/karaoke/artist-photos/default_artist.png");
            RealmList<Song> songs = new RealmList<>();
            // Each song gets the fixed artist name, English as its language, unlocked and not
            // favourite. Its GUID is the artist name and the song name joined by a hyphen: a song
            // "Intro" gets "<artist name>-Intro", so two test songs with the same name share a
            // GUID.
            for (TestSong testSong : testSongs) {
                Song song = realm.createObject(Song.class);
                song.setName(testSong.getName());
                song.setMidiBase64(testSong.getBase64());
                song.setNameLowerCase(testSong.getName().toLowerCase());
                song.setLang(Locale.ENGLISH.getLanguage());
                song.setArtistName("- Тестовые -");
                song.setArtistNameLowerCase("- Тестовые -".toLowerCase());
                song.setLocked(false);
                song.setPhotoURL("gs://karaoke-storage.example/karaoke/artist-photos/default_artist.png");
                song.setGUID(String.format("%s-%s", "- Тестовые -", testSong.getName()));
                song.setType("kar");
                song.setFavourite(false);
                songs.add(song);
            }
            testArtist.setSongs(songs);
            testArtist.setGuid("- Тестовые -");
            testArtist.setLang(Locale.ENGLISH.getLanguage());
            realm.commitTransaction();

            // The listener is called only after the commit, so code that reacts to it can already
            // see the test songs.
            listener.onSuccessCreated();
        }

    }

    private void addTestSongs(Realm realm, OnRepositoryCreatedListener listener) {
        new TestSongAsyncTask(realm, listener).execute();
    }

    /**
     * Opens and closes its own default Realm, so it needs no KaraokeDatabase instance, and it
     * returns a plain String that stays usable after that close. It scans categories in stored
     * order and returns the "en" name of the first category that lists the id and has such a name;
     * if none does, it returns null.
     */
    public static String getCategoryNameBySongId(Long songId) {
        try (Realm r = Realm.getDefaultInstance()) {
            for (Category category : r.where(Category.class).findAll()) {
                for (Long id : category.getSongsIds()) {
                    if (id.equals(songId)) {
                        CategoryName naming = category.getCategoryNames().where()
                                .equalTo("langCode", "en")
                                .findFirst();
                        if (naming != null) {
                            return naming.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A TreeSet removes repeated languages and orders them alphabetically, so the name sort on the
     * query has no effect on the result.
     */
    public TreeSet<String> getLanguages() {
        RealmResults<Artist> artists = realm.where(Artist.class).findAll().sort(NAME_FIELD);
        TreeSet<String> langs = new TreeSet<>();
        Stream.ofNullable(artists).forEach(artist -> langs.add(artist.getLang()));
        return langs;
    }

    /**
     * Returns live artists whose language is one of the given codes, sorted by name.
     */
    public OrderedRealmCollection<Artist> getArtistsByLangCodes(List<String> languageCodes) {
        return realm.where(Artist.class)
                .in(LANG_FIELD, languageCodes.toArray(new String[languageCodes.size()]))
                .sort(NAME_FIELD)
                .findAll();
    }

    /**
     * A null list means no filter: the artist's own song list is returned in stored order and not
     * sorted. Otherwise the songs are filtered by language and sorted by name.
     */
    public static OrderedRealmCollection<Song> getSongsByLangCodes(Artist artist, List<String> languageCodes) {
        if (languageCodes == null) {
            return artist.getSongs();
        } else {
            return artist.getSongs().where()
                    .in(LANG_FIELD, languageCodes.toArray(new String[languageCodes.size()]))
                    .sort(NAME_FIELD)
                    .findAll();
        }
    }

    public static Integer getSongsByLangCodesSize(Artist artist, List<String> languageCodes) {
        return getSongsByLangCodes(artist, languageCodes).size();
    }

    public Artist findArtistByGUID(String guid) {
        return realm.where(Artist.class).equalTo(GUID_FIELD, guid).findFirst();
    }

    /**
     * Only this artist's songs that are marked favourite, sorted by name.
     */
    public static OrderedRealmCollection<Song> getFavoriteSongs(Artist artist) {
        return artist.getSongs().where().equalTo(FAVOURITE_FIELD, true).sort(NAME_FIELD).findAll();
    }

    /**
     * Realm only allows writes inside a transaction; this one is synchronous and runs on the
     * thread that owns the realm field.
     */
    public void setSongFavourite(Song song, boolean favourite) {
        realm.beginTransaction();
        song.setFavourite(favourite);
        realm.commitTransaction();
    }

    /**
     * Unlike findArtistByGUID, a GUID with no matching song is treated as fatal and throws instead
     * of returning null.
     */
    public Song findSongByGUID(String songGUID) {
        Song song = realm.where(Song.class).equalTo(GUID_FIELD, songGUID).findFirst();
        if (song == null) {
            throw new RuntimeException("CRITICAL. Song not found with songGUID: " + songGUID);
        } else {
            return song;
        }
    }

    /**
     * In this chain the implicit AND binds tighter than or(), so it reads as (song name contains
     * str AND language in codes) OR (artist name contains str AND language in codes). That is why
     * the language filter appears on both sides. Case.INSENSITIVE lets mixed-case input match the
     * lower-cased fields.
     */
    public OrderedRealmCollection<Song> findSongsByNameSubstringWithLang(String str, List<String> languageCodes) {
        return realm.where(Song.class)
                .contains(NAME_LOWERCASE_FIELD, str, Case.INSENSITIVE)
                .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                .or().contains(ARTIST_LOWERCASE_NAME_FIELD, str, Case.INSENSITIVE)
                .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                .sort(NAME_FIELD)
                .findAll();
    }

    public OrderedRealmCollection<Song> findFavouriteSongsByLangCodes(List<String> languageCodes) {
        return realm.where(Song.class)
                .equalTo(FAVOURITE_FIELD, true)
                .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                .sort(NAME_FIELD)
                .findAll();
    }

    /**
     * Same grouping as findSongsByNameSubstringWithLang, with the favourite condition repeated in
     * each branch so that both branches return only favourites.
     */
    public OrderedRealmCollection<Song> findFavouriteSongsByNameSubstringWithLang(String str, List<String> languageCodes) {
        return realm.where(Song.class)
                .contains(NAME_LOWERCASE_FIELD, str, Case.INSENSITIVE)
                .equalTo(FAVOURITE_FIELD, true)
                .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                .or().contains(ARTIST_LOWERCASE_NAME_FIELD, str, Case.INSENSITIVE)
                .equalTo(FAVOURITE_FIELD, true)
                .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                .sort(NAME_FIELD)
                .findAll();
    }

    /**
     * Runs one query per GUID, so the result keeps the order of topSongsGUIDList and skips GUIDs
     * that have no song in the given languages. For example, with [a, b, c] where b is in another
     * language, the result is [a, c].
     */
    public List<Song> findTopSongsByLangCodes(List<String> languageCodes, List<String> topSongsGUIDList) {
        List<Song> songs = new ArrayList<>(topSongsGUIDList.size());
        for (String songGUID : topSongsGUIDList) {
            Song song = realm.where(Song.class)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .equalTo(GUID_FIELD, songGUID)
                    .findFirst();
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * Each per-GUID query uses the OR grouping of findSongsByNameSubstringWithLang, with the GUID
     * condition repeated in both branches, so a song is kept only when its GUID matches and either
     * its name or its artist name contains str.
     */
    public List<Song> findTopSongsByNameSubstringWithLang(String str, List<String> languageCodes, List<String> topSongsGUIDList) {
        List<Song> songs = new ArrayList<>(topSongsGUIDList.size());
        for (String songGUID : topSongsGUIDList) {
            Song song = realm.where(Song.class)
                    .contains(NAME_LOWERCASE_FIELD, str, Case.INSENSITIVE)
                    .equalTo(GUID_FIELD, songGUID)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .or().contains(ARTIST_LOWERCASE_NAME_FIELD, str, Case.INSENSITIVE)
                    .equalTo(GUID_FIELD, songGUID)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .findFirst();
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * Like findTopSongsByNameSubstringWithLang, with the favourite condition also repeated in both
     * OR branches.
     */
    public List<Song> findFavouriteTopSongsByNameSubstringWithLang(String str, List<String> languageCodes, List<String> topSongsGUIDList) {
        List<Song> songs = new ArrayList<>(topSongsGUIDList.size());
        for (String songGUID : topSongsGUIDList) {
            Song song = realm.where(Song.class)
                    .contains(NAME_LOWERCASE_FIELD, str, Case.INSENSITIVE)
                    .equalTo(FAVOURITE_FIELD, true)
                    .equalTo(GUID_FIELD, songGUID)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .or().contains(ARTIST_LOWERCASE_NAME_FIELD, str, Case.INSENSITIVE)
                    .equalTo(FAVOURITE_FIELD, true)
                    .equalTo(GUID_FIELD, songGUID)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .findFirst();
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * The result follows the order of the GUID list and keeps only songs that are favourites and
     * in one of the given languages.
     */
    public List<Song> findTopFavouriteSongsByLangCodes(List<String> languageCodes, List<String> topSongsGUIDList) {
        List<Song> songs = new ArrayList<>(topSongsGUIDList.size());
        for (String songGUID : topSongsGUIDList) {
            Song song = realm.where(Song.class)
                    .equalTo(FAVOURITE_FIELD, true)
                    .equalTo(GUID_FIELD, songGUID)
                    .in(LANG_FIELD, languageCodes.toArray(new String[0]))
                    .findFirst();
            if (song != null) {
                songs.add(song);
            }
        }

        return songs;
    }

    /**
     * Joins a transaction already open on this realm or starts one, but commits in both cases, so
     * a transaction the caller opened is committed here as well.
     */
    public void setUserData(VbUserData vbUserData) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        RealmVbUserData userData = new RealmVbUserData(vbUserData);
        // A RealmVbUserData built with new is unmanaged, so it is copied in; copyToRealmOrUpdate
        // replaces an existing row that has the same primary key.
        if (!userData.isManaged()) {
            realm.copyToRealmOrUpdate(userData);
        }
        realm.commitTransaction();
    }

    /**
     * Returns the first stored vocal range converted to VbVocalRange; when none is stored, it
     * returns C_3 to C_4.
     */
    public VbVocalRange extractVocalRange() {
        RealmVbVocalRange range = realm.where(RealmVbVocalRange.class).findFirst();
        if (range != null) {
            return range.toVocalRange();
        } else {
            return new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
        }
    }
}
