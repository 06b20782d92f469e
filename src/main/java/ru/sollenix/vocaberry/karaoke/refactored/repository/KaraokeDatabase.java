/*
 * Keeps the karaoke catalogue and user data in one Realm instance and exposes most reads and
 * writes as RxJava Observables. Each of these Observables runs its work in
 * realm.executeTransactionAsync, and the transaction's success and error callbacks complete or
 * fail the stream. makeRepository has to run first: createDb seeds an empty Realm from raw
 * resources (song-to-category links, then categories, then artists and their songs), and
 * returnFavoriteSongs then reapplies the favourite flags kept in preferences by guid. The query
 * methods filter categories, songs and artists by the selected language codes and turn Realm
 * objects into adapter items. setSongFavorite keeps the Realm flag and the preferences list in
 * step.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;
import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryNameItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.ItemWithName;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerModel;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

public class KaraokeDatabase {
    /**
     * Values compared against Category.type. S and XL each select one kind of category, and ALL
     * selects both.
     */
    public static final String ALL = "ALL";
    public static final String S = "S";
    public static final String XL = "XL";

    /**
     * Source-only marker placed on category-type parameters. It declares no list of allowed
     * values, so callers are expected to pass one of the three constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CategoryType{
    }

    /**
     * Field names used in Realm queries. They must match the model field names exactly, because a
     * misspelling shows up only as a runtime query error.
     */
    private static final String ARTIST_LOWERCASE_NAME_FIELD = "artistNameLowerCase";
    private static final String FAVOURITE_FIELD = "isFavourite";
    private static final String GUID_FIELD = "guid";
    private static final String ID_FIELD = "id";
    private static final String LANG_CODE_FIELD = "langCode";
    private static final String LANG_FIELD = "lang";
    private static final String NAME_FIELD = "name";
    private static final String NAME_LOWERCASE_FIELD = "nameLowerCase";
    private static final String POPULARITY_FIELD = "popularity";
    private static final String TYPE_FIELD = "type";

    /**
     * Shared by every Observable built here. Each transaction lambda gets its own background
     * Realm, which shadows this name, so managed objects are mapped to adapter items or copied out
     * before they leave the lambda.
     */
    private final Realm realm;

    private final Context context;

    private final TestSongsApi testSongsApi;

    private final Gson gson;

    private final LanguageUtils languageUtils;

    private final PreferencesUtils preferencesUtils;

    public KaraokeDatabase(Realm realm,
                           Context context,
                           TestSongsApi testSongsApi,
                           Gson gson,
                           LanguageUtils languageUtils,
                           PreferencesUtils preferencesUtils) {
        this.realm = realm;
        this.context = context;
        this.testSongsApi = testSongsApi;
        this.gson = gson;
        this.languageUtils = languageUtils;
        this.preferencesUtils = preferencesUtils;

        // Logs the schema version the configuration was opened with, under the MIGRATION tag.
        Log.d("MIGRATION", String.format("schemaVersion = %d",
                realm.getConfiguration().getSchemaVersion()));
    }

    /**
     * The guard lets close be called more than once without closing an already closed Realm.
     */
    public void close() {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Seeding must finish before favourites are reapplied. createDb emits from inside its
     * background transaction, so subscribeOn(mainThread) moves the second executeTransactionAsync
     * call back onto a Looper thread, which Realm's async API needs.
     */
    public Observable<Boolean> makeRepository() {
        return  createDb()
                .flatMap(isSuccess -> returnFavoriteSongs().subscribeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Drops the upstream flag and delegates to addTestSongs, in a shape that fits a flatMap step.
     */
    private ObservableSource<Boolean> addTestSongsOnSuccess(Boolean isSuccess) throws Exception {
        return addTestSongs();
    }

    /**
     * Replaces the whole catalogue with rows read from a remote SQL database, inside one async
     * Realm transaction. Any exception thrown in the body cancels the transaction, so the
     * deleteAll is rolled back as well and the error reaches emitter.onError.
     */
    private Observable<Boolean> loadDbFromMySql(){
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                realm.deleteAll();
                try {
                    // Loading the driver class registers it with DriverManager. If the driver is
                    // absent, a ClassNotFoundException is raised and rethrown below.
                    Class.forName("com.mysql.jdbc.Driver");
                    // The account name and password come from SharedPreferenceManager.
                    // try-with-resources closes the connection even when a query fails.
                    try (Connection con = DriverManager.getConnection(
                            "jdbc:mysql://db.example:3306",
                            SharedPreferenceManager.getInstance().getDatabaseAccount("VBSONGS_DB_USER"),
                            SharedPreferenceManager.getInstance().getDatabaseAccount("VBSONGS_DB_PASSWORD"))
                    ) {
                        // Artists are loaded into a map before the song rows are read, so the
                        // inserter can look up each song's artist by id. Categories are inserted
                        // first, with their song id lists already attached.
                        Map<Long, ArtistDto> artistDtoMap = getArtistDtoMap(con);
                        List<CategoryDto> categoryList = getCategoryList(con);
                        new CategoryRealmInserter(realm, categoryList, gson).insert();
                        // The song query orders rows by artistId, so all songs of one artist reach
                        // the inserter one after another. The inserter and the statement are both
                        // closed before the artist count is logged.
                        try (ArtistWithSongsRealmInserter inserter = new ArtistWithSongsRealmInserter(realm, artistDtoMap); Statement statement = con.createStatement()) {
                            try (ResultSet resultSet = statement.executeQuery("SELECT id,artistId,name,contentStorageUrl,type,lang,verified,tonality FROM example_vbsongs.songs order by songs.artistId")) {
                                while (resultSet.next()) {
                                    long id = resultSet.getLong(1);
                                    long artistId = resultSet.getLong(2);
                                    String name = resultSet.getString(3);
                                    String contentStorageUrl = resultSet.getString(4);
                                    String type = resultSet.getString(5);
                                    String lang = resultSet.getString(6);
                                    int verified = resultSet.getInt(7);
                                    String tonality = resultSet.getString(8);
                                    // A song without a stored tonality is given "Am".
                                    tonality = tonality == null ? "Am" : tonality;

                                    inserter.insertSong(new SongDto(id, artistId, name, contentStorageUrl, type, lang, verified, tonality));
                                }
                            }
                        }

                        Log.d("DBSIZE", "Artist.count: " + realm.where(Artist.class).count());
                    } catch (Exception e) {
                        // Checked exceptions are wrapped in RuntimeException because the
                        // transaction lambda cannot throw them. The transaction is then cancelled
                        // and the error is reported.
                        Log.e("DB", e.getMessage(), e);
                        throw new RuntimeException(e);
                    }
                    // Emitted before the transaction commits. Completion comes later, from the
                    // success callback.
                    emitter.onNext(true);
                } catch (ClassNotFoundException e) {
                    Log.e("DB", e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Reads every artist row into a map keyed by id. A HashMap does not keep the query's
     * popularity order, and a repeated id keeps only its last row.
     */
    private Map<Long, ArtistDto> getArtistDtoMap(Connection con) throws SQLException {
        HashMap<Long, ArtistDto> artistDtoMap = new HashMap<>();
        try (Statement statement = con.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery("SELECT id,band,photoStorageUrl,lang,popularity FROM example_vbsongs.artists order by artists.popularity desc")) {
                while (resultSet.next()) {
                    long id = resultSet.getLong(1);
                    String band = resultSet.getString(2);
                    String photoStorageUrl = resultSet.getString(3);
                    String lang = resultSet.getString(4);
                    int popularity = resultSet.getInt(5);

                    artistDtoMap.put(id, new ArtistDto(id, band, photoStorageUrl, lang, popularity));
                }
            }
        }
        return artistDtoMap;
    }

    /**
     * Builds one CategoryDto per category row. Each one carries the song ids that
     * SongToCategoryDtoFilter picks from the link rows with that category id.
     */
    private List<CategoryDto> getCategoryList(Connection con) throws SQLException {
        List<CategoryDto> categoryDtoList = new ArrayList<>();
        try (Statement statement = con.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery("SELECT id,nameJson,type,xlPhotoStorageUrl,sPhotoStorageSVG FROM example_vbsongs.categories")) {
                // The whole link table is read once, before the category rows are walked, and each
                // category filters that same list instead of running its own query.
                List<SongToCategoryDto> songToCategoryDtoList = getSongToCategory(con);
                while (resultSet.next()) {
                    long id = resultSet.getLong(1);
                    String nameJson = resultSet.getString(2);
                    String type = resultSet.getString(3);
                    String xlPhotoStorageUrl = resultSet.getString(4);
                    String sPhotoStorageSVG = resultSet.getString(5);
                    List<Long> songIds = new SongToCategoryDtoFilter(songToCategoryDtoList, id).getSongList();
                    categoryDtoList.add(new CategoryDto(id, nameJson, type, xlPhotoStorageUrl, sPhotoStorageSVG, songIds));
                }
            }
        }
        return categoryDtoList;
    }

    /**
     * Reads every song-to-category link row, including its position, with no ordering applied.
     */
    private List<SongToCategoryDto> getSongToCategory(Connection con) throws SQLException {
        List<SongToCategoryDto> songToCategoryDtoList = new ArrayList<>();
        try (Statement statement = con.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery("SELECT songId,categoryId,position FROM example_vbsongs.song2category")) {
                while (resultSet.next()) {
                    long songId = resultSet.getLong(1);
                    long categoryId = resultSet.getLong(2);
                    long position = resultSet.getLong(3);

                    songToCategoryDtoList.add(new SongToCategoryDto(songId, categoryId, position));
                }
            }
        }
        return songToCategoryDtoList;
    }

    /**
     * Seeds the Realm from the bundled raw resources, but only when it holds no objects at all.
     * Otherwise it emits true without touching any data.
     */
    private Observable<Boolean> createDb() {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {
            long startTime = System.currentTimeMillis();
            // Any stored object, in any table, counts as already seeded.
            if (!realm.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                // The links are read first because CategoryResourceReader needs them to attach
                // song ids to each category.
                SongToCategoryResourceReader songToCategoryResourceReader = new SongToCategoryResourceReader(context.getResources().openRawResource(R.raw.song2category));
                List<SongToCategoryDto> songToCategoryDtoList = songToCategoryResourceReader.songToCategoryDtoList();

                CategoryResourceReader categoryResourceReader = new CategoryResourceReader(context.getResources().openRawResource(R.raw.categories), songToCategoryDtoList);

                List<CategoryDto> categoryDtoList = categoryResourceReader.categoryDtoList();

                CategoryRealmInserter categoryRealmInserter = new CategoryRealmInserter(realm, categoryDtoList, gson);
                categoryRealmInserter.insert();

                // The artists resource is read fully into a map before the songs resource is
                // streamed into the inserter.
                ArtistWithSongsResourceReader artistWithSongsResourceReader = new ArtistWithSongsResourceReader(context.getResources().openRawResource(R.raw.artists));

                Log.d("DBSIZE", "1 time: " + (System.currentTimeMillis() - startTime));

                // try-with-resources closes the inserter before the artist count and elapsed time
                // are logged.
                try (ArtistWithSongsRealmInserter inserter = new ArtistWithSongsRealmInserter(realm, artistWithSongsResourceReader.artistDtoMap())) {
                    artistWithSongsResourceReader.readIntoInserter(context.getResources().openRawResource(R.raw.songs), inserter);
                }

                Log.d("DBSIZE", "Artist.count: " + realm.where(Artist.class).count() + " 2 time: " + (System.currentTimeMillis() - startTime));

                emitter.onNext(true);
            }
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Fetches test songs on the io scheduler, then switches to the main thread so the Realm async
     * transaction starts on a Looper thread. onErrorReturn covers both the fetch and the insert,
     * turning any error into true, so this step never fails the chain.
     */
    private Observable<Boolean> addTestSongs() {
        return testSongsApi.getTestSongs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::addTestSongsToDatabase)
                .onErrorReturn(throwable -> {
                    // String.valueOf turns a null exception message into the text "null".
                    Log.e(KaraokeDatabase.class.getSimpleName(), String.valueOf(throwable.getMessage()), throwable);
                    return true;
                });
    }

    /**
     * Sets isFavourite on every song whose guid is listed in preferences. Guids with no matching
     * song are skipped, and flags are only set here, never cleared.
     */
    private Observable<Boolean> returnFavoriteSongs() {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {
            Stream.ofNullable(preferencesUtils.getFavoriteSongsGuid()).forEach(songGuid -> {
                Song song = realm.where(Song.class).equalTo(GUID_FIELD, songGuid).findFirst();
                if (song != null) {
                    song.setFavourite(true);
                }
            });
            emitter.onNext(true);
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Rebuilds the single test artist from the fetched list. Each song's GUID is the fixed artist
     * name, a hyphen and the song name, and its type is "kar".
     */
    private Observable<Boolean> addTestSongsToDatabase(List<TestSong> testSongs) {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {

            Artist artist = realm.where(Artist.class).equalTo(NAME_FIELD, "- Тестовые -").findFirst();
            if (artist != null) {
                // The songs are deleted explicitly because deleting an artist in Realm does not
                // remove the songs it links to.
                artist.getSongs().deleteAllFromRealm();
                artist.deleteFromRealm();
            }

            artist = new Artist();

            artist.setName("- Тестовые -");
            artist.setGuid("- Тестовые -");
            artist.setPhotoUrl("gs://example-bucket.example/karaoke/artist-photos/default_artist.png");

            RealmList<Song> songs = new RealmList<>();

            Song song;
            for (TestSong testSong : testSongs) {
                song = new Song();
                song.setName(testSong.getName());
                song.setMidiBase64(testSong.getBase64());
                song.setNameLowerCase(testSong.getName().toLowerCase());
                song.setLang(Locale.ENGLISH.getLanguage());
                song.setArtistName("- Тестовые -");
                song.setArtistNameLowerCase("- Тестовые -".toLowerCase());
                song.setLocked(false);
                song.setPhotoURL("gs://example-bucket.example/karaoke/artist-photos/default_artist.png");
                song.setGUID(String.format("%s-%s", "- Тестовые -", testSong.getName()));
                song.setType("kar");
                song.setFavourite(false);

                songs.add(song);
            }

            artist.setSongs(songs);
            artist.setLang(Locale.ENGLISH.getLanguage());

            // copyToRealmOrUpdate copies the artist together with its song list and needs a
            // primary key on Artist.
            realm.copyToRealmOrUpdate(artist);

            emitter.onNext(true);
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Emits the distinct language codes of all artists. The TreeSet removes duplicates and sorts
     * them, so artist languages ru, en, en give [en, ru], and the name sort above does not affect
     * the result.
     */
    public Observable<List<String>> getLanguages() {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {
            RealmResults<Artist> allArtists = realm.where(Artist.class).findAll();
            allArtists = allArtists.sort(NAME_FIELD);

            Set<String> languages = new TreeSet<>();
            Stream.ofNullable(allArtists).forEach(artist -> languages.add(artist.getLang()));

            emitter.onNext(new ArrayList<>(languages));
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * The wrapper is created here and is not managed, so it is copied in, replacing any stored row
     * with the same primary key. The original argument is emitted, not the stored copy.
     */
    public Observable<VbUserData> setUserData(VbUserData vbUserData) {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {
            RealmVbUserData realmVbUserData = new RealmVbUserData(vbUserData);
            if (!realmVbUserData.isManaged()) {
                realm.copyToRealmOrUpdate(realmVbUserData);
            }

            emitter.onNext(vbUserData);
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Stores only the vocal range taken from vbUserData, as an upsert, then emits the argument
     * unchanged.
     */
    public Observable<VbUserData> setVocalRange(VbUserData vbUserData) {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {

            RealmVbVocalRange realmVbVocalRange = new RealmVbVocalRange(vbUserData.getVocalRange());
            if (!realmVbVocalRange.isManaged()) {
                realm.copyToRealmOrUpdate(realmVbVocalRange);
            }

            emitter.onNext(vbUserData);
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Emits the first stored vocal range, or C3 to C4 when none is stored. copyFromRealm detaches
     * the stored object before conversion, so the emitted value does not depend on the background
     * Realm.
     */
    public Observable<VbVocalRange> getVocalRange() {
        return Observable.create(emitter -> realm.executeTransactionAsync(realm -> {
            RealmVbVocalRange realmVbVocalRange = realm.where(RealmVbVocalRange.class).findFirst();

            if (realmVbVocalRange == null) {
                VbVocalRange defaultRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_4);

                emitter.onNext(defaultRange);
            } else {
                VbVocalRange vbVocalRange = realm.copyFromRealm(realmVbVocalRange).toVocalRange();
                emitter.onNext(vbVocalRange);
            }
        }, emitter::onComplete, emitter::onError));
    }

    /**
     * Picks categories by type: ALL and any unknown value give the XL categories followed by the S
     * ones, each sorted by id. Categories with no songs in the selected languages are dropped, and
     * the rest become CategoryItems with their song count.
     */
    public Observable<List<CategoryItem>> getCategoriesBySelectedLanguagesAndType(List<String> selectedLanguages, @CategoryType String categoryType) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                // Realm's in() takes arrays, so the language list is converted once and reused for
                // every category.
                String[] convertedSelectedLanguages = selectedLanguages.toArray(new String[]{});

                List<Category> sortedCategoryList;
                switch (categoryType) {
                    case S:
                        sortedCategoryList = getCategoriesS(realm);
                        break;
                    case XL:
                        sortedCategoryList = getCategoriesXL(realm);
                        break;
                    case ALL:
                    default:
                        RealmResults<Category> categoriesS = getCategoriesS(realm);
                        RealmResults<Category> categoriesXL = getCategoriesXL(realm);
                        List<Category> list = new ArrayList<>();
                        list.addAll(categoriesXL);
                        list.addAll(categoriesS);
                        sortedCategoryList = list;
                        break;
                }

                emitter.onNext(Stream.ofNullable(sortedCategoryList)
                        .map(category -> {
                            // The full song query runs for each category just to get its size.
                            int currentCategorySize = getCategorySongsWithLanguages(realm, convertedSelectedLanguages, category).size();

                            if (currentCategorySize == 0) {
                                return null;
                            }

                            // The name in the default locale is preferred. Otherwise the first
                            // name whose language is among the selected ones is used.
                            CategoryName categoryName = category.getCategoryNames().where().equalTo(LANG_CODE_FIELD, languageUtils.getDefaultLocale()).findFirst();

                            if (categoryName == null) {
                                categoryName = category.getCategoryNames().where().in(LANG_CODE_FIELD, convertedSelectedLanguages).findFirst();
                            }

                            // XL categories show their photo URL, and all other types show the SVG
                            // value.
                            return new CategoryItem(
                                    category.getId(),
                                    categoryName.getValue(),
                                    currentCategorySize,
                                    category.getType().equals(XL) ? category.getXlPhotoStorageUrl() : category.getsPhotoStorageSVG()
                            );
                        })
                        .withoutNulls().toList()
                );
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Runs the same filtering and ordering as the method above and wraps each CategoryItem as a
     * CategoryNameItem.
     */
    public Observable<List<CategoryNameItem>> getCategoriesNamesBySelectedLanguages(List<String> selectedLanguages, @CategoryType String categoryType) {
        return getCategoriesBySelectedLanguagesAndType(selectedLanguages, categoryType)
                .map(categoryItems -> Stream.ofNullable(categoryItems).map(CategoryNameItem::new).toList());
    }

    /**
     * Both type lookups sort by id ascending. The ALL branch relies on this to keep a stable order
     * within each type.
     */
    private RealmResults<Category> getCategoriesS(Realm realm) {
        return realm.where(Category.class).equalTo(TYPE_FIELD, S)
                .sort(ID_FIELD, Sort.ASCENDING)
                .findAll();
    }

    private RealmResults<Category> getCategoriesXL(Realm realm) {
        return realm.where(Category.class).equalTo(TYPE_FIELD, XL)
                .sort(ID_FIELD, Sort.ASCENDING)
                .findAll();
    }

    /**
     * Matches Song.guid against the category's numeric song ids written as strings. For example,
     * ids [12, 7] become "12" and "7". Results come back in Realm's order, not the category's.
     */
    private RealmResults<Song> getCategorySongsWithLanguages(Realm realm, String[] languages, Category category) {
        String[] songGuidsList = convertLongListToStringArray(category.getSongsIds());

        return realm.where(Song.class)
                .in(LANG_FIELD, languages)
                .in(GUID_FIELD, songGuidsList)
                .findAll();
    }

    /**
     * A null list gives an empty array, because Stream.ofNullable turns null into an empty stream.
     */
    private String[] convertLongListToStringArray(List<Long> list) {
        return Stream.ofNullable(list).map(Object::toString).toArray(String[]::new);
    }

    /**
     * Emits the category's songs in the selected languages, in the order of the ids stored on the
     * category. An unknown category id throws inside the transaction, so the Observable errors.
     */
    public Observable<List<SongItem>> getCategorySongsWithLanguages(Long categoryId, List<String> selectedLanguages) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                Category selectedCategory = realm.where(Category.class).equalTo(ID_FIELD, categoryId).findFirst();
                if (selectedCategory == null) {
                    throw new NullPointerException("Category must not be null");
                }
                String[] categorySongGuids;
                categorySongGuids = convertLongListToStringArray(selectedCategory.getSongsIds());

                String[] convertedSelectedLanguages = selectedLanguages.toArray(new String[]{});

                List<SongItem> songList = Stream.ofNullable(realm.where(Song.class)
                        .in(LANG_FIELD, convertedSelectedLanguages)
                        .in(GUID_FIELD, categorySongGuids)
                        .findAll())
                        .map(SongItem::new).toList();

                // Keep the order of the song ids stored in the category
                List<SongItem> orderedSongList = new ArrayList<>();
                // The loop walks the category ids and picks the first matching item for each one.
                // Ids ["7", "3"] with found songs 3 and 7 give 7 then 3, and ids with no song in
                // the selected languages are skipped.
                for (String songId : categorySongGuids) {
                    for (SongItem songItem : songList) {
                        if (songItem.getSongId().trim().equals(songId)) {
                            orderedSongList.add(songItem);
                            break;
                        }
                    }
                }

                emitter.onNext(orderedSongList);
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Opens its own default Realm, closed by try-with-resources, so it does not use the shared
     * instance. The first category whose songsIds contains the id is copied out so it stays usable
     * after close, and null is returned when there is no match.
     */
    public static Category getCategoryBySongId(Long songId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Category category = realm.where(Category.class)
                    .equalTo("songsIds", songId)
                    .findFirst();

            if (category == null) {
                return null;
            }

            return realm.copyFromRealm(category);
        }
    }

    /**
     * Flips the song's favourite flag and adds or removes its guid in preferences to match. The
     * preferences write happens in the transaction body, before the Realm change commits, and an
     * unknown guid errors the Observable.
     */
    public Observable<Boolean> setSongFavorite(String songGuid) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                Song song = realm.where(Song.class).equalTo(GUID_FIELD, songGuid).findFirst();
                if (song == null) {
                    throw new NullPointerException("No song found by guid");
                }
                boolean isFavorite = !song.isFavourite();
                song.setFavourite(isFavorite);
                if (isFavorite) {
                    preferencesUtils.addFavoriteSongGuid(songGuid);
                } else {
                    preferencesUtils.removeFavoriteSong(songGuid);
                }
                emitter.onNext(true);
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Emits every song flagged as favourite, converted inside the transaction, in Realm's result
     * order.
     */
    public Observable<List<SongItem>> getFavoriteSongs() {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                List<SongItem> favoriteSongList = Stream.ofNullable(realm.where(Song.class).equalTo(FAVOURITE_FIELD, true).findAll())
                        .map(SongItem::new).toList();
                emitter.onNext(favoriteSongList);
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Emits the songs of the artist with this guid that are in the given languages. If no artist
     * has that guid, findFirst returns null, the chained call throws, and the Observable errors.
     */
    public Observable<List<PerformerSongItem>> getPerformersSongsByLanguages(String performerGuid, List<String> languages) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                List<PerformerSongItem> performerSongs = Stream.ofNullable(realm
                        .where(Artist.class).equalTo(GUID_FIELD, performerGuid).findFirst()
                        .getSongs().where()
                        .in(LANG_FIELD, languages.toArray(new String[]{}))
                        .findAll()
                ).map(PerformerSongItem::new).toList();
                emitter.onNext(performerSongs);
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * findFirst returns null when no artist matches, and that null is passed to PerformerModel as
     * is.
     */
    public Observable<PerformerModel> getPerformerModelByGuid(String performerGuid) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                Artist artist = realm.where(Artist.class).equalTo(GUID_FIELD, performerGuid).findFirst();
                PerformerModel performerModel = new PerformerModel(artist);
                emitter.onNext(performerModel);
            }, emitter::onComplete, emitter::onError);
        });
    }

    /**
     * Popular performers are loaded first so that results can flag them. The flow then returns to
     * the main thread before the next async transaction. An empty query lists all artists in the
     * selected languages by lowercase name, and any other query merges matching artists and songs.
     */
    public Observable<List<PerformerOrSongItem>> getPerformersOrSongBySearchQueryWithLanguages(List<String> selectedLanguages, String searchQuery) {
        return getPopularPerformersByLanguages(selectedLanguages).observeOn(AndroidSchedulers.mainThread())
                .flatMap(popularPerformers -> Observable.create(emitter -> {
                    realm.executeTransactionAsync(realm -> {
                        String[] languages = selectedLanguages.toArray(new String[]{});
                        // The query is lowercased with the default locale and matched
                        // case-insensitively against the stored lowercase names.
                        String query = searchQuery.toLowerCase();
                        if (query.isEmpty()) {
                            emitter.onNext(convertPerformers(realm.where(Artist.class)
                                    .in(LANG_FIELD, languages)
                                    .sort(NAME_LOWERCASE_FIELD)
                                    .findAll(), popularPerformers, languages));
                        } else {
                            RealmResults<Artist> artists = realm.where(Artist.class)
                                    .in(LANG_FIELD, languages)
                                    .contains(NAME_LOWERCASE_FIELD, query, Case.INSENSITIVE)
                                    .findAll();
                            RealmResults<Song> songs = realm.where(Song.class)
                                    .in(LANG_FIELD, languages)
                                    .contains(NAME_LOWERCASE_FIELD, query, Case.INSENSITIVE)
                                    .findAll();

                            List<PerformerOrSongItem> convertedArtists = convertPerformers(artists, popularPerformers, languages);
                            List<PerformerOrSongItem> convertedSongs = Stream.ofNullable(songs)
                                    .map(song -> new PerformerOrSongItem(new SongItem(song)))
                                    .toList();

                            // Artists and songs are merged and then sorted together, so they
                            // interleave by ItemWithName's ordering.
                            List<PerformerOrSongItem> searchResult =
                                    Stream.concat(convertedArtists.iterator(), convertedSongs.iterator())
                                            .sorted(ItemWithName::compareTo).toList();
                            emitter.onNext(searchResult);
                        }
                    }, emitter::onComplete, emitter::onError);
                }));
    }

    /**
     * Each artist becomes an item with a popularity flag and a count of only its songs in the
     * selected languages.
     */
    private List<PerformerOrSongItem> convertPerformers(RealmResults<Artist> artists, List<PerformerItem> popularPerformers, String[] languages) {
        return Stream.ofNullable(artists).map(artist -> new PerformerOrSongItem(new PerformerItem(artist,
                isArtistInPopularPerformers(popularPerformers, artist),
                artist.getSongs().where().in(LANG_FIELD, languages).findAll().size()
        ))).toList();
    }

    /**
     * Matching is by guid against performerId, as a linear scan for each artist.
     */
    private boolean isArtistInPopularPerformers(List<PerformerItem> popularPerformers, Artist artist){
        return Stream.ofNullable(popularPerformers)
                .filter(performerItem -> performerItem.getPerformerId().equals(artist.getGuid()))
                .findFirst().orElse(null) != null;
    }

    /**
     * For each selected language, copies out the artists whose popularity is not -1, most popular
     * first, and drops languages with none. The per-language lists are then interleaved by rank
     * and cut to 50.
     */
    public Observable<List<PerformerItem>> getPopularPerformersByLanguages(List<String> selectedLanguages) {
        return Observable.create(emitter -> {
            realm.executeTransactionAsync(realm -> {
                List<List<Artist>> popularPerformers = Stream.ofNullable(selectedLanguages)
                        .map(selectedLanguage ->
                                realm.copyFromRealm(realm.where(Artist.class)
                                        .equalTo(LANG_FIELD, selectedLanguage)
                                        .sort(POPULARITY_FIELD, Sort.DESCENDING)
                                        .notEqualTo(POPULARITY_FIELD, -1)
                                        .findAll()))
                        .filter(list -> !list.isEmpty()).toList();

                // The longest list sets how many rounds to run. It is 0 when no language has a
                // ranked artist, which gives an empty result.
                int max = Stream.ofNullable(popularPerformers).mapToInt(List::size).max().orElse(0);

                if (max == 0) {
                    emitter.onNext(Collections.emptyList());
                } else {
                    // Interleave the per-language lists by popularity rank
                    List<Artist> comparableList = new ArrayList<>();
                    // Round i takes the i-th artist of each language in turn. Lists [A1, A2, A3]
                    // and [B1] give A1, B1, A2, A3.
                    for (int i = 0; i < max; i++) {
                        for (int j = 0; j < popularPerformers.size(); j++) {
                            List<Artist> artists = popularPerformers.get(j);
                            if (i < artists.size()) {
                                comparableList.add(artists.get(i));
                            }
                        }
                    }

                    // At most 50 performers are emitted after interleaving.
                    int limit = 50;
                    emitter.onNext(Stream.ofNullable(comparableList).map(PerformerItem::new).limit(limit).toList());
                }
            }, emitter::onComplete, emitter::onError);
        });
    }
}
