/*
 * Backs the Artist model with a row of the "Artist" table: each realmGet$/realmSet$ accessor reads
 * or writes one column through the row held in proxyState, using column keys cached in
 * ArtistColumnInfo. Static helpers parse JSON objects and JSON streams into rows, copy, insert or
 * merge unmanaged Artist objects keyed by the guid primary key, and copy managed ones back out to
 * plain objects up to a depth. The songs link list is filled by handing each element to the Song
 * proxy helpers with one shared identity cache, so an object met twice maps to one row. The
 * helpers fill the thread-local object context just before constructing a proxy and clear it right
 * after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;

/**
 * Subclasses Artist, so a managed instance is still an Artist to callers while every accessor goes
 * through the row. The static helpers cast plain Artist objects to the same interface, so they
 * read and write unmanaged and managed objects through the same realmGet$/realmSet$ methods.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy extends ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist
    implements RealmObjectProxy, ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface {

    /**
     * Maps each Artist property to the column key it has in the opened file's schema. Every
     * accessor and every native write passes one of these keys, so a new model property needs a
     * field here, an addColumnDetails call and a line in copy.
     */
    static final class ArtistColumnInfo extends ColumnInfo {

        /**
         * One key per persisted property; the eight fields match the eight addColumnDetails calls
         * and the count of 8 given to super.
         */
        long photoUrlColKey;
        long songsColKey;
        long nameColKey;
        long nameLowerCaseColKey;
        long guidColKey;
        long langColKey;
        long popularityColKey;
        long photoBase64ColKey;

        /**
         * Looks each property up in the "Artist" object schema; the public and internal names
         * passed are the same for every property, and they must match the names declared in
         * createExpectedObjectSchemaInfo.
         */
        ArtistColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Artist");
            this.photoUrlColKey = addColumnDetails("photoUrl", "photoUrl", objectSchemaInfo);
            this.songsColKey = addColumnDetails("songs", "songs", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.nameLowerCaseColKey = addColumnDetails("nameLowerCase", "nameLowerCase", objectSchemaInfo);
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.langColKey = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.popularityColKey = addColumnDetails("popularity", "popularity", objectSchemaInfo);
            this.photoBase64ColKey = addColumnDetails("photoBase64", "photoBase64", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info; mutable is handed on to the ColumnInfo base, and
         * copy(src, this) then fills in the eight keys that the base class does not hold.
         */
        ArtistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ArtistColumnInfo(this, mutable);
        }

        /**
         * Copies the eight keys field by field; both arguments must be ArtistColumnInfo instances
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArtistColumnInfo src = (ArtistColumnInfo) rawSrc;
            final ArtistColumnInfo dst = (ArtistColumnInfo) rawDst;
            dst.photoUrlColKey = src.photoUrlColKey;
            dst.songsColKey = src.songsColKey;
            dst.nameColKey = src.nameColKey;
            dst.nameLowerCaseColKey = src.nameLowerCaseColKey;
            dst.guidColKey = src.guidColKey;
            dst.langColKey = src.langColKey;
            dst.popularityColKey = src.popularityColKey;
            dst.photoBase64ColKey = src.photoBase64ColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; every accessor reads its column
     * key from here.
     */
    private ArtistColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy;
     * isUnderConstruction tells each setter whether it runs while the object is being built or on
     * a finished object.
     */
    private ProxyState<Artist> proxyState;
    /**
     * Wrapper around the row's songs link list, built on the first realmGet$songs call and reused
     * afterwards.
     */
    private RealmList<Song> songsRealmList;

    /**
     * Ends the construction phase; from here on every setter takes the path that checks the realm
     * and writes the row directly instead of the default-value path.
     */
    ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when state is already present, so a second call cannot rebind this proxy to
     * another row or realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds whatever objectContext.set last stored on this thread; the helpers set
        // it immediately before constructing a proxy so this read picks up their realm, row and
        // column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ArtistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Artist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid fails early when the Realm instance is closed or used on a thread other than
     * its own, before the row is touched; a null column comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$photoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoUrlColKey);
    }

    /**
     * Two paths. While the object is under construction, the value is dropped when
     * acceptDefaultValue is false, as set by newProxyInstance and the update lookups that bind to
     * a row already holding data; otherwise it is written through the table with the trailing true
     * that marks it as a default value. After construction the realm is checked and the row is
     * written directly, and null clears the column, which the schema allows because photoUrl is
     * not required.
     */
    @Override
    public void realmSet$photoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters take the object key explicitly, since they run before the
            // proxy is fully set up.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        // Non-default writes need an open write transaction on the owning Realm; the row setter
        // does the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photoUrlColKey, value);
    }

    /**
     * The RealmList is made from the row's OsList once and kept in songsRealmList, so every call
     * returns the same live list, and add or remove on it changes the stored links directly.
     */
    @Override
    public RealmList<Song> realmGet$songs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (songsRealmList != null) {
            return songsRealmList;
        } else {
            // getModelList gives the native list of object keys stored in the songs column of this
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.songsColKey);
            songsRealmList = new RealmList<Song>(Song.class, osList, proxyState.getRealm$realm());
            return songsRealmList;
        }
    }

    /**
     * During construction the value is ignored when defaults are not accepted or when "songs" is
     * among the excluded fields, which createOrUpdateUsingJsonObject adds when its JSON carries
     * its own list. Otherwise construction falls through to the same link-writing code as a
     * finished object.
     */
    @Override
    public void realmSet$songs(RealmList<Song> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("songs")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged Song is first copied into this
            // Realm with copyToRealm; null items and already managed items are kept as they are,
            // in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Song> original = value;
                value = new RealmList<Song>();
                for (Song item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Example: with 3 stored links, a 3-element value gives three setRow calls on the same
        // slots; a 2-element value gives removeAll followed by two addRow calls; null empties the
        // list. checkValidObject rejects each element that is not a valid managed object of this
        // Realm before its key is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.songsColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == links.size()) {
            // For lists of equal lengths, set each element directly.
            int i = 0;
            for (Song linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // The link stores the Song's object key, read from that element's own proxy state,
                // so the element must be a proxy by this point.
                links.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all links
            links.removeAll();
            // Add the links one by one in the right order
            if (value == null) {
                return;
            }
            for (Song linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads go to the nameColKey column; null comes back when the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-path write as realmSet$photoUrl, aimed at the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$nameLowerCase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameLowerCaseColKey);
    }

    /**
     * Same two-path write as realmSet$photoUrl for nameLowerCase; the value is stored as given,
     * with no case change applied here.
     */
    @Override
    public void realmSet$nameLowerCase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameLowerCaseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameLowerCaseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameLowerCaseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameLowerCaseColKey, value);
    }

    /**
     * guid is the primary key, so this value identifies the row in the lookups done by the copy,
     * insert and JSON helpers.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    /**
     * The row is created with its key already set, as the JSON create path and copy show, so
     * during construction the value is dropped. Afterwards every call, even with the current
     * value, throws RealmException once the realm check passes.
     */
    @Override
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langColKey);
    }

    /**
     * Same two-path write as realmSet$photoUrl, aimed at the lang column.
     */
    @Override
    public void realmSet$lang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.langColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.langColKey, value);
    }

    /**
     * The column is nullable, so isNull is checked first and null is returned instead of 0. The
     * stored long is narrowed to int; values written through realmSet$popularity come from an
     * Integer and so fit.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$popularity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.popularityColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.popularityColKey);
    }

    /**
     * Same paths as the string setters but stored with setLong; the Integer is unboxed to long, so
     * null is caught first in both branches.
     */
    @Override
    public void realmSet$popularity(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.popularityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.popularityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.popularityColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.popularityColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$photoBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoBase64ColKey);
    }

    /**
     * Same two-path write as realmSet$photoBase64's siblings; the whole string is stored in one
     * column, however long.
     */
    @Override
    public void realmSet$photoBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoBase64ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoBase64ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoBase64ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photoBase64ColKey, value);
    }

    /**
     * Declares the table this class expects: eight persisted properties and no computed ones,
     * matching the 8 and 0 given to the Builder. guid is the only property whose primary-key flag
     * is true, and no property has the required flag set, so every string column and popularity
     * accept null. songs is a LIST link to the "Song" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Artist", 8, 0);
        builder.addPersistedProperty("photoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("songs", RealmFieldType.LIST, "Song");
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nameLowerCase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("guid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("popularity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("photoBase64", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every call gives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an opened file, so the keys fit that file rather
     * than the expected schema alone.
     */
    public static ArtistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArtistColumnInfo(schemaInfo);
    }

    /**
     * With update set, the existing row is looked up by guid and, if found, wrapped with default
     * values turned off, so stored data is kept except for the keys the JSON names. With no match,
     * or without update, a new object is created with the JSON's guid; a JSON object with no guid
     * key then throws IllegalArgumentException.
     */
    public static Artist createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Artist.class);
            long pkColumnKey = ((ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class)).guidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update a JSON object
            // lacking guid looks for the row whose guid is null before it reaches the missing-key
            // error.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // clear sits in a finally block so the found row is not left in the thread-local
                // context for the next proxy built on this thread, even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Artist.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Marking "songs" as excluded keeps realmSet$songs from writing a list during construction
        // that the JSON array below would replace anyway.
        if (obj == null) {
            if (json.has("songs")) {
                excludeFields.add("songs");
            }
            if (json.has("guid")) {
                // An explicit null guid creates the object with a null primary key; a second such
                // object would clash with the first.
                if (json.isNull("guid")) {
                    obj = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy) realm.createObjectInternal(Artist.class, null, true, excludeFields);
                } else {
                    obj = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy) realm.createObjectInternal(Artist.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }
        // From here each property is set only if its key is present: an explicit null clears the
        // field, an absent key leaves the stored or defaulted value. Example:
        // {"guid":"a","name":null} with update true and an existing row "a" clears name and leaves
        // photoUrl, lang and the rest untouched. guid is not set again because the row was created
        // or found with it.
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface objProxy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) obj;
        if (json.has("photoUrl")) {
            if (json.isNull("photoUrl")) {
                objProxy.realmSet$photoUrl(null);
            } else {
                objProxy.realmSet$photoUrl((String) json.getString("photoUrl"));
            }
        }
        if (json.has("songs")) {
            if (json.isNull("songs")) {
                objProxy.realmSet$songs(null);
            } else {
                // The list is cleared before the array is read, so the JSON array replaces the
                // stored songs instead of adding to them. Each element is created or updated by
                // the Song proxy with the same update flag and appended in array order; an empty
                // array leaves the list empty.
                objProxy.realmGet$songs().clear();
                JSONArray array = json.getJSONArray("songs");
                for (int i = 0; i < array.length(); i++) {
                    Song item = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$songs().add(item);
                }
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("nameLowerCase")) {
            if (json.isNull("nameLowerCase")) {
                objProxy.realmSet$nameLowerCase(null);
            } else {
                objProxy.realmSet$nameLowerCase((String) json.getString("nameLowerCase"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                objProxy.realmSet$lang((String) json.getString("lang"));
            }
        }
        if (json.has("popularity")) {
            if (json.isNull("popularity")) {
                objProxy.realmSet$popularity(null);
            } else {
                // getInt also accepts a numeric string and throws JSONException when the value
                // cannot be read as a number.
                objProxy.realmSet$popularity((int) json.getInt("popularity"));
            }
        }
        if (json.has("photoBase64")) {
            if (json.isNull("photoBase64")) {
                objProxy.realmSet$photoBase64(null);
            } else {
                objProxy.realmSet$photoBase64((String) json.getString("photoBase64"));
            }
        }
        // With update this may be the proxy over the row that already existed, not a newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain unmanaged Artist and copies it into the
     * Realm at the end with copyToRealm. Each null token is consumed with skipValue before the
     * field is set to null, so the reader stays in step. A guid key is required, even with a null
     * value; without one IllegalArgumentException is thrown after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static Artist createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final Artist obj = new ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist();
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface objProxy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("photoUrl")) {
                // peek looks at the next token without consuming it, which lets null and string
                // values take different reads.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoUrl(null);
                }
            } else if (name.equals("songs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songs(null);
                } else {
                    // The list starts empty and is filled in document order; each Song reader call
                    // must consume exactly one array element from the same reader, or hasNext
                    // loses its place in the array.
                    objProxy.realmSet$songs(new RealmList<Song>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Song item = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$songs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("nameLowerCase")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameLowerCase((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameLowerCase(null);
                }
            } else if (name.equals("guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                }
                // Set after either branch, so "guid": null still counts as having the key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lang((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                }
            } else if (name.equals("popularity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$popularity((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$popularity(null);
                }
            } else if (name.equals("photoBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoBase64(null);
                }
            } else {
                // Names the model does not know are skipped along with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // The caller gets the managed copy, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row with default values turned off, so values assigned
     * while the proxy is built do not overwrite the row; the context is cleared right after so it
     * does not carry into the next construction.
     */
    private static ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Artist.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy obj = new ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen object of a Realm at the same path is returned unchanged, and one from
     * a Realm on another thread throws IllegalArgumentException. Otherwise the cache is checked so
     * an object already copied in this pass maps to the same row. With update, the row with the
     * same guid, or with a null guid, is looked up; a match is wrapped, cached and overwritten by
     * update, while no match or update false creates a new row through copy.
     */
    public static Artist copyOrUpdate(Realm realm, ArtistColumnInfo columnInfo, Artist object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path means another Realm file, so the object still
                // has to be copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache check runs before the primary-key lookup so that cycles through songs end
        // here.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Artist) realmObject;
        }

        ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Artist.class);
            long pkColumnKey = columnInfo.guidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$guid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Default values are off so the existing row is not touched while the proxy is
                    // built; caching it before update runs lets a song whose copy leads back to
                    // this artist find it in the cache.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and a stored row with the same guid goes to update; update true
        // with no such row goes to copy with update still true, so songs reached from it are
        // merged too.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every scalar property, guid included, through one OsObjectBuilder with the caller's
     * flags and creates the row; songs come after the row exists. Returns the cached proxy when
     * this object was already copied in the same pass.
     */
    public static Artist copy(Realm realm, ArtistColumnInfo columnInfo, Artist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Artist) realmObject;
        }

        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface unmanagedSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) newObject;

        Table table = realm.getTable(Artist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.photoUrlColKey, unmanagedSource.realmGet$photoUrl());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.nameLowerCaseColKey, unmanagedSource.realmGet$nameLowerCase());
        builder.addString(columnInfo.guidColKey, unmanagedSource.realmGet$guid());
        builder.addString(columnInfo.langColKey, unmanagedSource.realmGet$lang());
        builder.addInteger(columnInfo.popularityColKey, unmanagedSource.realmGet$popularity());
        builder.addString(columnInfo.photoBase64ColKey, unmanagedSource.realmGet$photoBase64());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Song> songsList = unmanagedSource.realmGet$songs();
        if (songsList != null) {
            RealmList<Song> songsManagedCopy = realmObjectCopy.realmGet$songs();
            // clear makes the list start empty, so the copy holds exactly the source's songs in
            // their order; a null source list leaves the new row's list as it was created.
            songsManagedCopy.clear();
            for (int i = 0; i < songsList.size(); i++) {
                Song songsItem = songsList.get(i);
                // A song already copied in this pass reuses its managed copy, so two artists
                // sharing one unmanaged Song link to the same row.
                Song cachesongs = (Song) cache.get(songsItem);
                if (cachesongs != null) {
                    songsManagedCopy.add(cachesongs);
                } else {
                    songsManagedCopy.add(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.SongColumnInfo) realm.getSchema().getColumnInfo(Song.class), songsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged Artist straight through native table calls, without building a proxy,
     * and returns its object key. A managed non-frozen object of a Realm at the same path is not
     * written again; its own key is returned. Only non-null values are written, since the new
     * row's nullable columns start empty.
     */
    public static long insert(Realm realm, Artist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Artist.class);
        long tableNativePtr = table.getNativePtr();
        ArtistColumnInfo columnInfo = (ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // An existing row with this guid makes throwDuplicatePrimaryKeyException throw, so insert
        // never changes a stored artist.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before songs are followed, so a Song that links back to this artist
        // can take the key from the cache.
        cache.put(object, rowIndex);
        String realmGet$photoUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, realmGet$photoUrl, false);
        }

        RealmList<Song> songsList = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$songs();
        if (songsList != null) {
            // Links are appended in source order; a Song not yet in the cache is inserted first
            // through the Song proxy and its returned key appended.
            OsList songsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.songsColKey);
            for (Song songsItem : songsList) {
                Long cacheItemIndexsongs = cache.get(songsItem);
                if (cacheItemIndexsongs == null) {
                    cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insert(realm, songsItem, cache);
                }
                songsOsList.addRow(cacheItemIndexsongs);
            }
        }

        String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        }
        String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        }
        Number realmGet$popularity = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$popularity();
        if (realmGet$popularity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.popularityColKey, rowIndex, realmGet$popularity.longValue(), false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element with one cache for the whole batch. The
     * same instance listed twice is written once, because the second time it is already in the
     * cache. Two different instances with the same guid still throw on the second, since its
     * lookup finds the row the first one created.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Artist.class);
        long tableNativePtr = table.getNativePtr();
        ArtistColumnInfo columnInfo = (ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class);
        long pkColumnKey = columnInfo.guidColKey;
        Artist object = null;
        while (objects.hasNext()) {
            object = (Artist) objects.next();
            // A managed object of this Realm only has its existing key recorded, so later links to
            // it resolve without writing it again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$guid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$photoUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoUrl();
                if (realmGet$photoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, realmGet$photoUrl, false);
                }

                RealmList<Song> songsList = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$songs();
                if (songsList != null) {
                    OsList songsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.songsColKey);
                    for (Song songsItem : songsList) {
                        Long cacheItemIndexsongs = cache.get(songsItem);
                        if (cacheItemIndexsongs == null) {
                            cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insert(realm, songsItem, cache);
                        }
                        songsOsList.addRow(cacheItemIndexsongs);
                    }
                }

                String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$nameLowerCase();
                if (realmGet$nameLowerCase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
                }
                String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$lang();
                if (realmGet$lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
                }
                Number realmGet$popularity = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$popularity();
                if (realmGet$popularity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.popularityColKey, rowIndex, realmGet$popularity.longValue(), false);
                }
                String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoBase64();
                if (realmGet$photoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same guid is reused instead of rejected, and every column is
     * written, with null values cleared by nativeSetNull, so the row ends up matching the source
     * rather than keeping older values.
     */
    public static long insertOrUpdate(Realm realm, Artist object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Artist.class);
        long tableNativePtr = table.getNativePtr();
        ArtistColumnInfo columnInfo = (ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No match creates the row; a match falls through and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$photoUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, realmGet$photoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, false);
        }

        // Follows the same rule as realmSet$songs: equal sizes are overwritten slot by slot,
        // otherwise the list is emptied and refilled, and a null source list leaves the row with
        // no songs. For a new row the stored list is empty, so an empty source takes the
        // equal-size branch and writes nothing.
        OsList songsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.songsColKey);
        RealmList<Song> songsList = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$songs();
        if (songsList != null && songsList.size() == songsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = songsList.size();
            for (int i = 0; i < objectCount; i++) {
                Song songsItem = songsList.get(i);
                Long cacheItemIndexsongs = cache.get(songsItem);
                if (cacheItemIndexsongs == null) {
                    // A song not yet in the cache goes through the Song proxy's insertOrUpdate
                    // first, and the key it returns is the one linked.
                    cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, songsItem, cache);
                }
                songsOsList.setRow(i, cacheItemIndexsongs);
            }
        } else {
            songsOsList.removeAll();
            if (songsList != null) {
                for (Song songsItem : songsList) {
                    Long cacheItemIndexsongs = cache.get(songsItem);
                    if (cacheItemIndexsongs == null) {
                        cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, songsItem, cache);
                    }
                    songsOsList.addRow(cacheItemIndexsongs);
                }
            }
        }

        String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
        }
        String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
        }
        Number realmGet$popularity = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$popularity();
        if (realmGet$popularity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.popularityColKey, rowIndex, realmGet$popularity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.popularityColKey, rowIndex, false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with one shared cache. An instance already in the cache is
     * skipped, and two different instances with the same guid both write into the same row, the
     * later one's values winning.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Artist.class);
        long tableNativePtr = table.getNativePtr();
        ArtistColumnInfo columnInfo = (ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class);
        long pkColumnKey = columnInfo.guidColKey;
        Artist object = null;
        while (objects.hasNext()) {
            object = (Artist) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$guid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Unlike the batch insert, a found row is reused instead of throwing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$photoUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoUrl();
                if (realmGet$photoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, realmGet$photoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlColKey, rowIndex, false);
                }

                OsList songsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.songsColKey);
                RealmList<Song> songsList = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$songs();
                if (songsList != null && songsList.size() == songsOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = songsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Song songsItem = songsList.get(i);
                        Long cacheItemIndexsongs = cache.get(songsItem);
                        if (cacheItemIndexsongs == null) {
                            cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, songsItem, cache);
                        }
                        songsOsList.setRow(i, cacheItemIndexsongs);
                    }
                } else {
                    songsOsList.removeAll();
                    if (songsList != null) {
                        for (Song songsItem : songsList) {
                            Long cacheItemIndexsongs = cache.get(songsItem);
                            if (cacheItemIndexsongs == null) {
                                cacheItemIndexsongs = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, songsItem, cache);
                            }
                            songsOsList.addRow(cacheItemIndexsongs);
                        }
                    }
                }

                String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$nameLowerCase();
                if (realmGet$nameLowerCase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
                }
                String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$lang();
                if (realmGet$lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
                }
                Number realmGet$popularity = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$popularity();
                if (realmGet$popularity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.popularityColKey, rowIndex, realmGet$popularity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.popularityColKey, rowIndex, false);
                }
                String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) object).realmGet$photoBase64();
                if (realmGet$photoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain unmanaged Artist from a managed one, following songs down to maxDepth, and
     * returns null when currentDepth exceeds maxDepth or the object is null. The cache maps each
     * managed object to its copy and the shallowest depth at which it was filled, so an object
     * reached through several paths yields one unmanaged instance.
     */
    public static Artist createDetachedCopy(Artist realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Artist unmanagedObject;
        // Example: an artist first reached at depth 2 through a song and later at depth 0 has
        // minDepth 2; since 0 is smaller, the same instance is filled again from depth 0 so its
        // songs reach further, and minDepth becomes 0.
        if (cachedObject == null) {
            unmanagedObject = new Artist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Artist) cachedObject.object;
            }
            unmanagedObject = (Artist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) unmanagedObject;
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface realmSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$photoUrl(realmSource.realmGet$photoUrl());

        // Deep copy of songs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$songs(null);
        } else {
            RealmList<Song> managedsongsList = realmSource.realmGet$songs();
            RealmList<Song> unmanagedsongsList = new RealmList<Song>();
            // The list is attached before it is filled, and this artist is already cached, so a
            // song leading back to it gets this same instance from the cache.
            unmanagedCopy.realmSet$songs(unmanagedsongsList);
            int nextDepth = currentDepth + 1;
            int size = managedsongsList.size();
            for (int i = 0; i < size; i++) {
                Song item = ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createDetachedCopy(managedsongsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsongsList.add(item);
            }
        }
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$nameLowerCase(realmSource.realmGet$nameLowerCase());
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());
        unmanagedCopy.realmSet$popularity(realmSource.realmGet$popularity());
        unmanagedCopy.realmSet$photoBase64(realmSource.realmGet$photoBase64());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing managed row with the source's values, nulls
     * included, through one OsObjectBuilder. Songs are resolved first, each taken from the cache
     * or passed to the Song proxy's copyOrUpdate with update forced to true. The proxy passed in
     * is returned.
     */
    static Artist update(Realm realm, ArtistColumnInfo columnInfo, Artist realmObject, Artist newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) realmObject;
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxyInterface) newObject;
        Table table = realm.getTable(Artist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.photoUrlColKey, realmObjectSource.realmGet$photoUrl());

        RealmList<Song> songsList = realmObjectSource.realmGet$songs();
        // The list of managed songs is collected in full before being handed to the builder, in
        // the source's order.
        if (songsList != null) {
            RealmList<Song> songsManagedCopy = new RealmList<Song>();
            for (int i = 0; i < songsList.size(); i++) {
                Song songsItem = songsList.get(i);
                Song cachesongs = (Song) cache.get(songsItem);
                if (cachesongs != null) {
                    songsManagedCopy.add(cachesongs);
                } else {
                    songsManagedCopy.add(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.SongColumnInfo) realm.getSchema().getColumnInfo(Song.class), songsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.songsColKey, songsManagedCopy);
        } else {
            // A null source list writes an empty list, so the row loses all its stored songs.
            builder.addObjectList(columnInfo.songsColKey, new RealmList<Song>());
        }

        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.nameLowerCaseColKey, realmObjectSource.realmGet$nameLowerCase());
        // guid is added with the value the row was found by in copyOrUpdate, so it stays the same.
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());
        builder.addInteger(columnInfo.popularityColKey, realmObjectSource.realmGet$popularity());
        builder.addString(columnInfo.photoBase64ColKey, realmObjectSource.realmGet$photoBase64());

        // Nothing reaches the row until this call; the flags given to the builder apply to this
        // whole write.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed Realm instead of reading it.
     * Otherwise it lists every property in schema order and prints "null" for missing values.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Artist = proxy[");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(realmGet$photoUrl() != null ? realmGet$photoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songs:");
        // Only the count of songs is printed, for example {songs:RealmList<Song>[3]}; photoBase64
        // below is printed in full, so the text can be as long as the stored string.
        stringBuilder.append("RealmList<Song>[").append(realmGet$songs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLowerCase:");
        stringBuilder.append(realmGet$nameLowerCase() != null ? realmGet$nameLowerCase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popularity:");
        stringBuilder.append(realmGet$popularity() != null ? realmGet$popularity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoBase64:");
        stringBuilder.append(realmGet$photoBase64() != null ? realmGet$photoBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other Realm code and the static helpers above read this to reach an object's realm and row,
     * for example to compare realm paths or take an object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * "Artist" is also the class name used in the schema builder and the column lookups; the three
     * must stay equal.
     */
    public static String getSimpleClassName() {
        return "Artist";
    }

    /**
     * Holds the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Artist";
    }
}
