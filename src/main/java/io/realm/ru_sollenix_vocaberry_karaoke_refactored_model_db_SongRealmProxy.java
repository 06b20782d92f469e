/*
 * Maps the Song model onto a Realm database row: each realmGet$/realmSet$ accessor reads or writes
 * one of twenty columns through the row held in proxyState, addressed by column keys cached in
 * SongColumnInfo. Static helpers bring Song data into a Realm: copyOrUpdate chooses between copy,
 * which builds a new row, and update, which rewrites the row matched by guid; insert and
 * insertOrUpdate write columns through native table calls; two JSON readers build objects from a
 * JSONObject or a JsonReader stream. guid is the primary key, searched before rows are created and
 * refused as a change on a constructed proxy. Callers fill BaseRealm.objectContext just before
 * constructing a proxy and clear it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;

/**
 * Subclasses Song so that a managed object can stand wherever a Song is expected, while field
 * reads and writes go to the database row instead of Java fields. An instance can only be used
 * after realm$injectObjectContext has filled columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy extends Song
    implements RealmObjectProxy, ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface {

    /**
     * Holds one column key for each persisted Song field. The keys are resolved from the opened
     * Realm's schema, so accessors address columns by key instead of by name on every call. The
     * twenty key fields must stay in step with createExpectedObjectSchemaInfo, the schema
     * constructor and copy(ColumnInfo, ColumnInfo). Adding or removing a field means changing all
     * of them together.
     */
    static final class SongColumnInfo extends ColumnInfo {
        long contentUrlColKey;
        long nameColKey;
        /**
         * guidColKey is also the primary-key column: copyOrUpdate, createOrUpdateUsingJsonObject,
         * insert and insertOrUpdate pass it to findFirstString, findFirstNull and their native
         * forms to find an existing row for a Song.
         */
        long guidColKey;
        long typeColKey;
        long lockedColKey;
        long langColKey;
        long isFavouriteColKey;
        long artistNameColKey;
        long photoURLColKey;
        long nameLowerCaseColKey;
        long artistNameLowerCaseColKey;
        long lyricsColKey;
        long chordsColKey;
        long youtubeLinkColKey;
        long midiBase64ColKey;
        long photoBase64ColKey;
        long authorColKey;
        long storagePathColKey;
        long tonalityColKey;
        long karaokeTextColKey;

        /**
         * super(20) sizes the base class for the twenty columns registered below. Each
         * addColumnDetails call finds a property of the "Song" object schema by its Java name and
         * its stored name, which are identical here, and returns that column's key. The order of
         * the calls follows the schema declaration, but keys are matched by name, not by position.
         */
        SongColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Song");
            this.contentUrlColKey = addColumnDetails("contentUrl", "contentUrl", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.lockedColKey = addColumnDetails("locked", "locked", objectSchemaInfo);
            this.langColKey = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.isFavouriteColKey = addColumnDetails("isFavourite", "isFavourite", objectSchemaInfo);
            this.artistNameColKey = addColumnDetails("artistName", "artistName", objectSchemaInfo);
            this.photoURLColKey = addColumnDetails("photoURL", "photoURL", objectSchemaInfo);
            this.nameLowerCaseColKey = addColumnDetails("nameLowerCase", "nameLowerCase", objectSchemaInfo);
            this.artistNameLowerCaseColKey = addColumnDetails("artistNameLowerCase", "artistNameLowerCase", objectSchemaInfo);
            this.lyricsColKey = addColumnDetails("lyrics", "lyrics", objectSchemaInfo);
            this.chordsColKey = addColumnDetails("chords", "chords", objectSchemaInfo);
            this.youtubeLinkColKey = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
            this.midiBase64ColKey = addColumnDetails("midiBase64", "midiBase64", objectSchemaInfo);
            this.photoBase64ColKey = addColumnDetails("photoBase64", "photoBase64", objectSchemaInfo);
            this.authorColKey = addColumnDetails("author", "author", objectSchemaInfo);
            this.storagePathColKey = addColumnDetails("storagePath", "storagePath", objectSchemaInfo);
            this.tonalityColKey = addColumnDetails("tonality", "tonality", objectSchemaInfo);
            this.karaokeTextColKey = addColumnDetails("karaokeText", "karaokeText", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone an existing key set. super copies the base details with
         * the requested mutability, then copy(src, this) transfers the twenty Song-specific keys,
         * so the clone addresses the same columns as src.
         */
        SongColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory used through the ColumnInfo base type: it returns a new SongColumnInfo with the
         * same keys and the given mutability, leaving this instance untouched.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SongColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SongColumnInfo src = (SongColumnInfo) rawSrc;
            final SongColumnInfo dst = (SongColumnInfo) rawDst;
            dst.contentUrlColKey = src.contentUrlColKey;
            dst.nameColKey = src.nameColKey;
            dst.guidColKey = src.guidColKey;
            dst.typeColKey = src.typeColKey;
            dst.lockedColKey = src.lockedColKey;
            dst.langColKey = src.langColKey;
            dst.isFavouriteColKey = src.isFavouriteColKey;
            dst.artistNameColKey = src.artistNameColKey;
            dst.photoURLColKey = src.photoURLColKey;
            dst.nameLowerCaseColKey = src.nameLowerCaseColKey;
            dst.artistNameLowerCaseColKey = src.artistNameLowerCaseColKey;
            dst.lyricsColKey = src.lyricsColKey;
            dst.chordsColKey = src.chordsColKey;
            dst.youtubeLinkColKey = src.youtubeLinkColKey;
            dst.midiBase64ColKey = src.midiBase64ColKey;
            dst.photoBase64ColKey = src.photoBase64ColKey;
            dst.authorColKey = src.authorColKey;
            dst.storagePathColKey = src.storagePathColKey;
            dst.tonalityColKey = src.tonalityColKey;
            dst.karaokeTextColKey = src.karaokeTextColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the Song table as this proxy expects it, including guid as the primary key.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the object context. Every accessor
     * dereferences it, so calling one before injection fails with NullPointerException.
     */
    private SongColumnInfo columnInfo;
    /**
     * Carries this instance's realm, row, default-value policy and excluded fields. It stays null
     * until realm$injectObjectContext runs, and that method uses the null as its signal to
     * initialise.
     */
    private ProxyState<Song> proxyState;

    /**
     * Package-private, so only code in io.realm can build instances, and the shown callers do so
     * right after filling BaseRealm.objectContext. The body dereferences proxyState, which only
     * realm$injectObjectContext assigns, so injection must already have happened by the time this
     * line runs. Marking construction finished moves every setter from its under-construction
     * branch to the validity-checked row-write branch.
     */
    ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the caller-prepared context into this instance. Because of the early return, a second
     * call keeps the first realm, row and column info instead of rebinding the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The values read here are whatever the caller placed in the context with set(...) just
        // before constructing this proxy; newProxyInstance and the row-binding branches of
        // copyOrUpdate and createOrUpdateUsingJsonObject show that set, construct, clear sequence.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SongColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Song>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the proxy is still under
        // construction reach the row; newProxyInstance and the other shown binding paths pass
        // false, so such calls are dropped there.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field list is stored on the state, but no method in this class reads it
        // back.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before each read so that a Realm which can no longer be used reports an
     * error instead of reading the native row. The value is fetched from the row on every call;
     * nothing is kept in Java fields, so another write to the row is visible on the next read.
     */
    @Override
    public String realmGet$contentUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentUrlColKey);
    }

    /**
     * Writes contentUrl in two phases. While the proxy is under construction, the write reaches
     * the row only when acceptDefaultValue is true and is otherwise dropped, so the row keeps what
     * its creator stored. After construction the Realm is validity-checked and the row is written
     * directly. null becomes setNull in both phases, which the schema allows because no column is
     * declared required.
     */
    @Override
    public void realmSet$contentUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In the construction phase the write goes through row.getTable() with the row's
            // object key and a trailing true flag, instead of through the row setters used in the
            // else branch.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentUrlColKey, row.getObjectKey(), value, true);
            }
        } else {
            // Validity is checked before writing, so a write after the Realm is closed raises an
            // error instead of touching the native row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contentUrlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contentUrlColKey, value);
            }
        }
    }

    /**
     * Reads the name column fresh from the row after the validity check; a null column yields
     * null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-phase write as realmSet$contentUrl, aimed at nameColKey. The nameLowerCase column
     * is not touched by this setter, so a caller that changes name has to set nameLowerCase
     * separately to keep the two consistent.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    /**
     * Returns the primary key. copyOrUpdate, insert and insertOrUpdate read it through the
     * interface to find an existing row before creating one.
     */
    @Override
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    /**
     * During construction the call is ignored even when acceptDefaultValue is true, because the
     * key value arrives with the row itself through createObjectInternal, createRowWithPrimaryKey
     * or an OsObjectBuilder. After construction checkIfValid runs first, so a Realm that can no
     * longer be used reports that problem before the RealmException about changing the key. To
     * give a Song a different guid, a new row has to be created.
     */
    @Override
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is the primary key and it has already been set
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the type column; this class imposes no set of allowed values, so any stored string, or
     * null, comes back as is.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Two-phase write for the type column, identical in structure to realmSet$contentUrl; null
     * clears the column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
            }
        }
    }

    /**
     * locked is a nullable BOOLEAN column mapped to Boolean, giving three states. isNull is
     * checked first because getBoolean returns a primitive and cannot express a missing value.
     * Example: after insertOrUpdate writes a Song whose locked is null, nativeSetNull leaves the
     * column null and this getter returns null, not false.
     */
    @Override
    public Boolean realmGet$locked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lockedColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.lockedColKey);
    }

    /**
     * Same two phases as the string setters but with setBoolean. The Boolean is unboxed only on
     * the non-null branch, so passing null clears the column instead of throwing
     * NullPointerException.
     */
    @Override
    public void realmSet$locked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lockedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.lockedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lockedColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.lockedColKey, value);
            }
        }
    }

    /**
     * Reads the lang column; the value is stored as given, with no check on its form here.
     */
    @Override
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.langColKey);
    }

    /**
     * Two-phase write for lang following the realmSet$contentUrl pattern; setNull is used for null
     * in both phases.
     */
    @Override
    public void realmSet$lang(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.langColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.langColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.langColKey, value);
            }
        }
    }

    /**
     * Mirrors realmGet$locked: true, false or null, where null means the column holds no value.
     * The isNull test must stay ahead of getBoolean for null to survive.
     */
    @Override
    public Boolean realmGet$isFavourite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFavouriteColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isFavouriteColKey);
    }

    /**
     * Boolean counterpart of the string setters for isFavourite. As with locked, null is routed to
     * setNull before any unboxing can happen.
     */
    @Override
    public void realmSet$isFavourite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFavouriteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isFavouriteColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isFavouriteColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isFavouriteColKey, value);
            }
        }
    }

    /**
     * Reads artistName from the row after the validity check.
     */
    @Override
    public String realmGet$artistName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistNameColKey);
    }

    /**
     * Two-phase write for artistName. Like realmSet$name, it does not update the matching
     * lowercase column; artistNameLowerCase has its own setter.
     */
    @Override
    public void realmSet$artistName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.artistNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.artistNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.artistNameColKey, value);
            }
        }
    }

    /**
     * Reads photoURL as a plain string column; this class does not check or parse its content.
     */
    @Override
    public String realmGet$photoURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoURLColKey);
    }

    /**
     * Two-phase write for photoURL; the string is stored verbatim.
     */
    @Override
    public void realmSet$photoURL(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoURLColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoURLColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoURLColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoURLColKey, value);
            }
        }
    }

    /**
     * Returns whatever string was last stored in nameLowerCase, which is not computed from name in
     * this class.
     */
    @Override
    public String realmGet$nameLowerCase() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameLowerCaseColKey);
    }

    /**
     * Stores the given value verbatim: nothing here lowercases it, so the caller decides what goes
     * into this column.
     */
    @Override
    public void realmSet$nameLowerCase(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameLowerCaseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameLowerCaseColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameLowerCaseColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameLowerCaseColKey, value);
            }
        }
    }

    /**
     * Returns the stored artistNameLowerCase string, independent of artistName as far as this
     * class is concerned.
     */
    @Override
    public String realmGet$artistNameLowerCase() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistNameLowerCaseColKey);
    }

    /**
     * Verbatim two-phase write for artistNameLowerCase; as with nameLowerCase, no case conversion
     * happens here.
     */
    @Override
    public void realmSet$artistNameLowerCase(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistNameLowerCaseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.artistNameLowerCaseColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.artistNameLowerCaseColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.artistNameLowerCaseColKey, value);
            }
        }
    }

    /**
     * Reads lyrics in a single getString call on the row.
     */
    @Override
    public String realmGet$lyrics() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lyricsColKey);
    }

    /**
     * Two-phase write for lyrics; the whole string is stored in one setString call.
     */
    @Override
    public void realmSet$lyrics(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lyricsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lyricsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lyricsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lyricsColKey, value);
            }
        }
    }

    /**
     * Reads the chords column as a single string.
     */
    @Override
    public String realmGet$chords() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.chordsColKey);
    }

    /**
     * Two-phase write for chords following the realmSet$contentUrl pattern.
     */
    @Override
    public void realmSet$chords(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chordsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chordsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.chordsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.chordsColKey, value);
            }
        }
    }

    /**
     * Reads youtubeLink as a plain string; this class does not check its form.
     */
    @Override
    public String realmGet$youtubeLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.youtubeLinkColKey);
    }

    /**
     * Two-phase write for youtubeLink; null clears the column.
     */
    @Override
    public void realmSet$youtubeLink(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.youtubeLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.youtubeLinkColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.youtubeLinkColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.youtubeLinkColKey, value);
            }
        }
    }

    /**
     * midiBase64 is a STRING column, so this returns the text exactly as stored. This class
     * performs no Base64 encoding or decoding.
     */
    @Override
    public String realmGet$midiBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.midiBase64ColKey);
    }

    /**
     * Stores the given text unchanged. Any encoding of the content is up to the caller, since the
     * column is typed STRING in createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$midiBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midiBase64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.midiBase64ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.midiBase64ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.midiBase64ColKey, value);
            }
        }
    }

    /**
     * Like midiBase64, photoBase64 is returned as the stored text, with no decoding here.
     */
    @Override
    public String realmGet$photoBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoBase64ColKey);
    }

    /**
     * Two-phase write for photoBase64; the text is stored unchanged.
     */
    @Override
    public void realmSet$photoBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoBase64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoBase64ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoBase64ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoBase64ColKey, value);
            }
        }
    }

    /**
     * Reads the author column after the validity check.
     */
    @Override
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.authorColKey);
    }

    /**
     * Two-phase write for author following the realmSet$contentUrl pattern.
     */
    @Override
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.authorColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.authorColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.authorColKey, value);
            }
        }
    }

    /**
     * Reads storagePath as a string; this class does not resolve or check it.
     */
    @Override
    public String realmGet$storagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storagePathColKey);
    }

    /**
     * Two-phase write for storagePath; null clears the column.
     */
    @Override
    public void realmSet$storagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storagePathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.storagePathColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.storagePathColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.storagePathColKey, value);
            }
        }
    }

    /**
     * Reads tonality as a plain string column.
     */
    @Override
    public String realmGet$tonality() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tonalityColKey);
    }

    /**
     * Two-phase write for tonality following the realmSet$contentUrl pattern.
     */
    @Override
    public void realmSet$tonality(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tonalityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tonalityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tonalityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tonalityColKey, value);
            }
        }
    }

    /**
     * Reads karaokeText, the last of the twenty columns; toString also lists it last.
     */
    @Override
    public String realmGet$karaokeText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.karaokeTextColKey);
    }

    /**
     * Two-phase write for karaokeText, the same as the other string setters.
     */
    @Override
    public void realmSet$karaokeText(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.karaokeTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.karaokeTextColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.karaokeTextColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.karaokeTextColKey, value);
            }
        }
    }

    /**
     * Declares the Song table with 20 persisted properties and 0 computed ones. The three booleans
     * after each type mark primary key, indexed and required, in that order. Only guid is the
     * primary key, and no property is separately indexed or required, which is why every setter,
     * insert path and JSON reader accepts null. Property names here must match the
     * addColumnDetails calls in SongColumnInfo.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Song", 20, 0);
        builder.addPersistedProperty("contentUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("guid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isFavourite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("artistName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nameLowerCase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artistNameLowerCase", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lyrics", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chords", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("youtubeLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photoBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tonality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("karaokeText", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller shares the same schema
     * description object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of an opened Realm; each call builds a new
     * SongColumnInfo.
     */
    public static SongColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SongColumnInfo(schemaInfo);
    }

    /**
     * Table name for this model, matching the "Song" used by the schema builder, SongColumnInfo
     * and ClassNameHelper; all four must agree.
     */
    public static String getSimpleClassName() {
        return "Song";
    }

    /**
     * Exposes the same table name as a compile-time constant; it has to change together with
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Song";
    }

    /**
     * Creates or updates a managed Song from a JSONObject. With update true it first searches for
     * a row with the JSON guid and binds a proxy to it. org.json's isNull is also true for an
     * absent key, so a missing guid searches for the row whose guid is null. If nothing matched, a
     * row keyed by the JSON guid is created, and a JSON object without a guid key throws
     * IllegalArgumentException. Then each field present in the JSON is written: absent fields are
     * left unchanged and JSON nulls clear the column.
     */
    @SuppressWarnings("cast")
    public static Song createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the object is created through createObjectInternal below.
        final List<String> excludeFields = Collections.<String> emptyList();
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Song.class);
            long pkColumnKey = ((SongColumnInfo) realm.getSchema().getColumnInfo(Song.class)).guidColKey;
            long rowIndex = Table.NO_MATCH;
            // Example: with update true and {"name":"X"} (no guid key), isNull is true, so
            // findFirstNull looks for a row with a null key. If one exists it is updated; if not,
            // obj stays null and the has("guid") test below throws.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            // Example: {"guid":"a1","lyrics":null} with update true and an existing row a1 binds a
            // proxy to that row; lyrics is then cleared, and every other column keeps its stored
            // value because its key is absent from the JSON.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // try/finally clears the shared context even if construction throws, so a later
                // proxy construction cannot pick up this row by mistake.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Song.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // A JSON null guid creates a row whose primary key is null, which the schema
                    // allows because guid is not marked required.
                    obj = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy) realm.createObjectInternal(Song.class, null, true, excludeFields);
                } else {
                    obj = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy) realm.createObjectInternal(Song.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                // Reached when update is false, or when no row matched, and the JSON lacks guid
                // entirely; nothing has been written at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }
        // Writes go through the interface so they reach this proxy's setters. obj has finished
        // construction, so each write takes the validity-checked row branch, not the default-value
        // branch.
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface objProxy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) obj;
        // guid is deliberately absent from the field list below: it was used to find or create the
        // row, and its setter would throw on a constructed proxy.
        if (json.has("contentUrl")) {
            if (json.isNull("contentUrl")) {
                objProxy.realmSet$contentUrl(null);
            } else {
                objProxy.realmSet$contentUrl((String) json.getString("contentUrl"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                objProxy.realmSet$locked(null);
            } else {
                // org.json getBoolean accepts a JSON boolean or the strings "true" and "false" in
                // any case, and throws JSONException otherwise. The primitive result is boxed into
                // the Boolean setter.
                objProxy.realmSet$locked((boolean) json.getBoolean("locked"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                objProxy.realmSet$lang((String) json.getString("lang"));
            }
        }
        if (json.has("isFavourite")) {
            if (json.isNull("isFavourite")) {
                objProxy.realmSet$isFavourite(null);
            } else {
                // Same conversion as for locked: a JSON string "false" is accepted and stored as
                // false, while a number throws JSONException.
                objProxy.realmSet$isFavourite((boolean) json.getBoolean("isFavourite"));
            }
        }
        if (json.has("artistName")) {
            if (json.isNull("artistName")) {
                objProxy.realmSet$artistName(null);
            } else {
                objProxy.realmSet$artistName((String) json.getString("artistName"));
            }
        }
        if (json.has("photoURL")) {
            if (json.isNull("photoURL")) {
                objProxy.realmSet$photoURL(null);
            } else {
                objProxy.realmSet$photoURL((String) json.getString("photoURL"));
            }
        }
        if (json.has("nameLowerCase")) {
            if (json.isNull("nameLowerCase")) {
                objProxy.realmSet$nameLowerCase(null);
            } else {
                objProxy.realmSet$nameLowerCase((String) json.getString("nameLowerCase"));
            }
        }
        if (json.has("artistNameLowerCase")) {
            if (json.isNull("artistNameLowerCase")) {
                objProxy.realmSet$artistNameLowerCase(null);
            } else {
                objProxy.realmSet$artistNameLowerCase((String) json.getString("artistNameLowerCase"));
            }
        }
        if (json.has("lyrics")) {
            if (json.isNull("lyrics")) {
                objProxy.realmSet$lyrics(null);
            } else {
                objProxy.realmSet$lyrics((String) json.getString("lyrics"));
            }
        }
        if (json.has("chords")) {
            if (json.isNull("chords")) {
                objProxy.realmSet$chords(null);
            } else {
                objProxy.realmSet$chords((String) json.getString("chords"));
            }
        }
        if (json.has("youtubeLink")) {
            if (json.isNull("youtubeLink")) {
                objProxy.realmSet$youtubeLink(null);
            } else {
                objProxy.realmSet$youtubeLink((String) json.getString("youtubeLink"));
            }
        }
        if (json.has("midiBase64")) {
            if (json.isNull("midiBase64")) {
                objProxy.realmSet$midiBase64(null);
            } else {
                objProxy.realmSet$midiBase64((String) json.getString("midiBase64"));
            }
        }
        if (json.has("photoBase64")) {
            if (json.isNull("photoBase64")) {
                objProxy.realmSet$photoBase64(null);
            } else {
                objProxy.realmSet$photoBase64((String) json.getString("photoBase64"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                objProxy.realmSet$author(null);
            } else {
                objProxy.realmSet$author((String) json.getString("author"));
            }
        }
        if (json.has("storagePath")) {
            if (json.isNull("storagePath")) {
                objProxy.realmSet$storagePath(null);
            } else {
                objProxy.realmSet$storagePath((String) json.getString("storagePath"));
            }
        }
        if (json.has("tonality")) {
            if (json.isNull("tonality")) {
                objProxy.realmSet$tonality(null);
            } else {
                objProxy.realmSet$tonality((String) json.getString("tonality"));
            }
        }
        if (json.has("karaokeText")) {
            if (json.isNull("karaokeText")) {
                objProxy.realmSet$karaokeText(null);
            } else {
                objProxy.realmSet$karaokeText((String) json.getString("karaokeText"));
            }
        }
        // Returns a managed proxy bound to the found or newly created row, not an unmanaged Song.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Song and then stores it with
     * copyToRealm. Keys may come in any order, and unknown keys are skipped whole. Unlike the
     * JSONObject variant, it never searches for or updates an existing row; the copy into the
     * Realm happens only after the full object has been read.
     */
    @SuppressWarnings("cast")
    public static Song createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Song, not this proxy, so the setters below are Song's own and write no
        // row. In particular, realmSet$guid here is not the proxy setter that throws.
        Song obj = new Song();
        final ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface objProxy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasGuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("contentUrl")) {
                // A JSON null must be consumed with skipValue before null is stored; calling
                // nextString on a NULL token would make JsonReader throw IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contentUrl(null);
                } else {
                    objProxy.realmSet$contentUrl((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("guid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                } else {
                    objProxy.realmSet$guid((String) reader.nextString());
                }
                // hasGuid is set even for a JSON null, so {"guid":null} passes the check after the
                // loop and yields a Song whose key is null.
                hasGuid = true;
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locked(null);
                } else {
                    // nextBoolean accepts only a JSON true or false literal; a quoted "true" makes
                    // JsonReader throw IllegalStateException, unlike the more lenient JSONObject
                    // path.
                    objProxy.realmSet$locked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                } else {
                    objProxy.realmSet$lang((String) reader.nextString());
                }
            } else if (name.equals("isFavourite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isFavourite(null);
                } else {
                    objProxy.realmSet$isFavourite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("artistName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistName(null);
                } else {
                    objProxy.realmSet$artistName((String) reader.nextString());
                }
            } else if (name.equals("photoURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photoURL(null);
                } else {
                    objProxy.realmSet$photoURL((String) reader.nextString());
                }
            } else if (name.equals("nameLowerCase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nameLowerCase(null);
                } else {
                    objProxy.realmSet$nameLowerCase((String) reader.nextString());
                }
            } else if (name.equals("artistNameLowerCase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistNameLowerCase(null);
                } else {
                    objProxy.realmSet$artistNameLowerCase((String) reader.nextString());
                }
            } else if (name.equals("lyrics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lyrics(null);
                } else {
                    objProxy.realmSet$lyrics((String) reader.nextString());
                }
            } else if (name.equals("chords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chords(null);
                } else {
                    objProxy.realmSet$chords((String) reader.nextString());
                }
            } else if (name.equals("youtubeLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$youtubeLink(null);
                } else {
                    objProxy.realmSet$youtubeLink((String) reader.nextString());
                }
            } else if (name.equals("midiBase64")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$midiBase64(null);
                } else {
                    objProxy.realmSet$midiBase64((String) reader.nextString());
                }
            } else if (name.equals("photoBase64")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photoBase64(null);
                } else {
                    objProxy.realmSet$photoBase64((String) reader.nextString());
                }
            } else if (name.equals("author")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$author(null);
                } else {
                    objProxy.realmSet$author((String) reader.nextString());
                }
            } else if (name.equals("storagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storagePath(null);
                } else {
                    objProxy.realmSet$storagePath((String) reader.nextString());
                }
            } else if (name.equals("tonality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tonality(null);
                } else {
                    objProxy.realmSet$tonality((String) reader.nextString());
                }
            } else if (name.equals("karaokeText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$karaokeText(null);
                } else {
                    objProxy.realmSet$karaokeText((String) reader.nextString());
                }
            } else {
                // skipValue consumes a whole value, including a nested object or array, so an
                // unknown key never desynchronises the reader.
                reader.skipValue();
            }
        }
        // endObject requires the reader to be at the closing brace, which holds once hasNext
        // reports no more members.
        reader.endObject();
        // The key check runs only after the whole object has been consumed, so a missing guid is
        // reported after all other fields have been read; nothing has reached the Realm yet.
        if (!hasGuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // copyToRealm stores the filled unmanaged Song, and its result, the managed object, is
        // what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. It fills the shared context with this realm, the row,
     * the Song column info from the realm's schema, acceptDefaultValue false and no excluded
     * fields. It then constructs the proxy, whose injection reads that context, and clears the
     * context. Because acceptDefaultValue is false, setter calls made while the proxy is under
     * construction are dropped instead of overwriting the row.
     */
    private static ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Song.class), false, Collections.<String> emptyList());
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy obj = new ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Song into this Realm. A live proxy already in the same Realm file
     * is returned unchanged, and one owned by a Realm on another thread is rejected. The cache
     * maps each source object to its managed result, so a source seen earlier in the same
     * operation yields the same proxy. With update true the guid decides the path: a matching row
     * is bound and overwritten through update, otherwise copy creates a new row.
     */
    public static Song copyOrUpdate(Realm realm, SongColumnInfo columnInfo, Song object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block because of the isFrozen test and are handled below like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A proxy whose state has no realm is treated as unmanaged and falls through to
            // copying.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so the object is already stored here
                // and is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked before any search, so a second reference to the same source returns the proxy
        // created or bound earlier in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        }

        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy realmObject = null;
        // Example: update true and an object with guid "a1". If a row a1 exists, a proxy is bound
        // to it and update rewrites it. If not, update becomes false and copy inserts a new row. A
        // null guid searches with findFirstNull instead.
        if (update) {
            Table table = realm.getTable(Song.class);
            long pkColumnKey = columnInfo.guidColKey;
            String value = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context gets acceptDefaultValue false, so setter calls during this
                    // construction do not overwrite the existing row; the finally block clears it
                    // even on failure.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy();
                    // Caching before update runs lets other references to the same source within
                    // this operation resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row matched, so the object is treated as new and copied instead of updated.
                update = false;
            }
        }

        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all twenty values of newObject in one builder, guid included, so the
     * primary key is supplied together with the row. OsObjectBuilder also receives the import
     * flags. The row is wrapped by newProxyInstance and cached under newObject. If a row with the
     * same guid already exists, it is the builder that decides the outcome, since this method
     * performs no search of its own.
     */
    public static Song copy(Realm realm, SongColumnInfo columnInfo, Song newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when the same source object was already copied in this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Song) cachedRealmObject;
        }

        // Values are read through the interface, so an unmanaged Song or a proxy from another
        // Realm can both serve as the source.
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) newObject;

        Table table = realm.getTable(Song.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.contentUrlColKey, realmObjectSource.realmGet$contentUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        // addBoolean receives the Boolean as is, so a null locked value is passed to the builder
        // as null.
        builder.addBoolean(columnInfo.lockedColKey, realmObjectSource.realmGet$locked());
        builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());
        builder.addBoolean(columnInfo.isFavouriteColKey, realmObjectSource.realmGet$isFavourite());
        builder.addString(columnInfo.artistNameColKey, realmObjectSource.realmGet$artistName());
        builder.addString(columnInfo.photoURLColKey, realmObjectSource.realmGet$photoURL());
        builder.addString(columnInfo.nameLowerCaseColKey, realmObjectSource.realmGet$nameLowerCase());
        builder.addString(columnInfo.artistNameLowerCaseColKey, realmObjectSource.realmGet$artistNameLowerCase());
        builder.addString(columnInfo.lyricsColKey, realmObjectSource.realmGet$lyrics());
        builder.addString(columnInfo.chordsColKey, realmObjectSource.realmGet$chords());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());
        builder.addString(columnInfo.midiBase64ColKey, realmObjectSource.realmGet$midiBase64());
        builder.addString(columnInfo.photoBase64ColKey, realmObjectSource.realmGet$photoBase64());
        builder.addString(columnInfo.authorColKey, realmObjectSource.realmGet$author());
        builder.addString(columnInfo.storagePathColKey, realmObjectSource.realmGet$storagePath());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addString(columnInfo.karaokeTextColKey, realmObjectSource.realmGet$karaokeText());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        // newProxyInstance binds the proxy with acceptDefaultValue false, so the values just
        // written are not replaced during proxy construction.
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so later references to it in this operation map to this
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes a Song straight into the table through native calls, without building a proxy, and
     * returns the object key of its row. A live proxy already in this Realm file returns its own
     * key and writes nothing. Otherwise the guid is searched: a match triggers
     * Table.throwDuplicatePrimaryKeyException, no match creates a row keyed by guid. Only non-null
     * fields are written afterwards, so a null value leaves that column as the row was created.
     */
    public static long insert(Realm realm, Song object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Song.class);
        // The native pointer is fetched once and reused by every set call that follows.
        long tableNativePtr = table.getNativePtr();
        SongColumnInfo columnInfo = (SongColumnInfo) realm.getSchema().getColumnInfo(Song.class);
        long pkColumnKey = columnInfo.guidColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$guid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Example: inserting a Song with guid "a1" when row a1 already exists goes through
            // this duplicate-key path, and none of the field writes below run.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written; the stored value is the row's object key, the same
        // value this method returns.
        cache.put(object, rowIndex);
        // Each field is read once into a local and written only when non-null, which is what
        // separates insert from insertOrUpdate.
        String realmGet$contentUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$contentUrl();
        if (realmGet$contentUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, realmGet$contentUrl, false);
        }
        String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        Boolean realmGet$locked = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$locked();
        // Unboxed only inside the null check, so a null Boolean is skipped instead of throwing.
        if (realmGet$locked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lockedColKey, rowIndex, realmGet$locked, false);
        }
        String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        }
        Boolean realmGet$isFavourite = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$isFavourite();
        if (realmGet$isFavourite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, realmGet$isFavourite, false);
        }
        String realmGet$artistName = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistName();
        if (realmGet$artistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowIndex, realmGet$artistName, false);
        }
        String realmGet$photoURL = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoURL();
        if (realmGet$photoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoURLColKey, rowIndex, realmGet$photoURL, false);
        }
        String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        }
        String realmGet$artistNameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistNameLowerCase();
        if (realmGet$artistNameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, realmGet$artistNameLowerCase, false);
        }
        String realmGet$lyrics = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lyrics();
        if (realmGet$lyrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lyricsColKey, rowIndex, realmGet$lyrics, false);
        }
        String realmGet$chords = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$chords();
        if (realmGet$chords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, rowIndex, realmGet$chords, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        }
        String realmGet$midiBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$midiBase64();
        if (realmGet$midiBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, realmGet$midiBase64, false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        }
        String realmGet$author = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
        }
        String realmGet$storagePath = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$storagePath();
        if (realmGet$storagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storagePathColKey, rowIndex, realmGet$storagePath, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        }
        String realmGet$karaokeText = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$karaokeText();
        if (realmGet$karaokeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, realmGet$karaokeText, false);
        }
        // The returned key lets a caller link to or look up the written row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in the cache are skipped, so a Song instance that appears
     * twice is written once. Live proxies of this Realm file are cached with their existing key
     * and skipped. Example: two different unmanaged Songs with guid "a1": the first creates the
     * row, and the second finds it and hits the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Song.class);
        long tableNativePtr = table.getNativePtr();
        SongColumnInfo columnInfo = (SongColumnInfo) realm.getSchema().getColumnInfo(Song.class);
        long pkColumnKey = columnInfo.guidColKey;
        Song object = null;
        while (objects.hasNext()) {
            object = (Song) objects.next();
            // Identity of the object, as seen by the cache map, is what is tested here, not its
            // guid; two distinct Song instances with the same guid are both processed.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects already in this file need no write; recording their key lets
                    // later links in the same batch resolve to them.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A new row is created with only the primary key set; the non-null fields are
                // written just below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached per object as it is processed, so a later repeat of the same instance in the
            // iterator is skipped by the containsKey test.
            cache.put(object, rowIndex);
            String realmGet$contentUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$contentUrl();
            if (realmGet$contentUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, realmGet$contentUrl, false);
            }
            String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            Boolean realmGet$locked = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$locked();
            if (realmGet$locked != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lockedColKey, rowIndex, realmGet$locked, false);
            }
            String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
            }
            Boolean realmGet$isFavourite = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$isFavourite();
            if (realmGet$isFavourite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, realmGet$isFavourite, false);
            }
            String realmGet$artistName = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistName();
            if (realmGet$artistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowIndex, realmGet$artistName, false);
            }
            String realmGet$photoURL = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoURL();
            if (realmGet$photoURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoURLColKey, rowIndex, realmGet$photoURL, false);
            }
            String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$nameLowerCase();
            if (realmGet$nameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
            }
            String realmGet$artistNameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistNameLowerCase();
            if (realmGet$artistNameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, realmGet$artistNameLowerCase, false);
            }
            String realmGet$lyrics = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lyrics();
            if (realmGet$lyrics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lyricsColKey, rowIndex, realmGet$lyrics, false);
            }
            String realmGet$chords = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$chords();
            if (realmGet$chords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, rowIndex, realmGet$chords, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
            }
            String realmGet$midiBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$midiBase64();
            if (realmGet$midiBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, realmGet$midiBase64, false);
            }
            String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoBase64();
            if (realmGet$photoBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
            }
            String realmGet$author = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
            }
            String realmGet$storagePath = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$storagePath();
            if (realmGet$storagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storagePathColKey, rowIndex, realmGet$storagePath, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            }
            String realmGet$karaokeText = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$karaokeText();
            if (realmGet$karaokeText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, realmGet$karaokeText, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same guid is reused instead of rejected, and every
     * column is written. Null values are written explicitly with nativeSetNull, so a null field
     * clears a value stored earlier. Example: row a1 holds lyrics "la"; insertOrUpdate with a Song
     * whose guid is "a1" and lyrics null leaves that row's lyrics null. Returns the row's object
     * key.
     */
    public static long insertOrUpdate(Realm realm, Song object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Song.class);
        long tableNativePtr = table.getNativePtr();
        SongColumnInfo columnInfo = (SongColumnInfo) realm.getSchema().getColumnInfo(Song.class);
        long pkColumnKey = columnInfo.guidColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$guid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check here: when a row is found it is simply overwritten by the writes
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$contentUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$contentUrl();
        if (realmGet$contentUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, realmGet$contentUrl, false);
        } else {
            // The explicit null write is what lets an update erase an old value; insert omits this
            // branch because its rows are new.
            Table.nativeSetNull(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, false);
        }
        String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        Boolean realmGet$locked = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$locked();
        if (realmGet$locked != null) {
            // The Boolean columns follow the same rule: null is written as null, otherwise the
            // unboxed value is stored.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lockedColKey, rowIndex, realmGet$locked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lockedColKey, rowIndex, false);
        }
        String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
        }
        Boolean realmGet$isFavourite = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$isFavourite();
        if (realmGet$isFavourite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, realmGet$isFavourite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, false);
        }
        String realmGet$artistName = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistName();
        if (realmGet$artistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowIndex, realmGet$artistName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistNameColKey, rowIndex, false);
        }
        String realmGet$photoURL = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoURL();
        if (realmGet$photoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoURLColKey, rowIndex, realmGet$photoURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoURLColKey, rowIndex, false);
        }
        String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$nameLowerCase();
        if (realmGet$nameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
        }
        String realmGet$artistNameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistNameLowerCase();
        if (realmGet$artistNameLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, realmGet$artistNameLowerCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, false);
        }
        String realmGet$lyrics = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lyrics();
        if (realmGet$lyrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lyricsColKey, rowIndex, realmGet$lyrics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lyricsColKey, rowIndex, false);
        }
        String realmGet$chords = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$chords();
        if (realmGet$chords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, rowIndex, realmGet$chords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chordsColKey, rowIndex, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
        }
        String realmGet$midiBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$midiBase64();
        if (realmGet$midiBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, realmGet$midiBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
        }
        String realmGet$author = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColKey, rowIndex, false);
        }
        String realmGet$storagePath = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$storagePath();
        if (realmGet$storagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storagePathColKey, rowIndex, realmGet$storagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storagePathColKey, rowIndex, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
        }
        String realmGet$karaokeText = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$karaokeText();
        if (realmGet$karaokeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, realmGet$karaokeText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, false);
        }
        // Returns the object key whether the row was created or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with lookups of table, pointer and column info done once. The
     * cache skips repeated instances and live proxies of this file. Two different Songs with the
     * same guid in one iterator end up on the same row; since every column is rewritten, the later
     * object's values, nulls included, replace the earlier ones.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Song.class);
        long tableNativePtr = table.getNativePtr();
        SongColumnInfo columnInfo = (SongColumnInfo) realm.getSchema().getColumnInfo(Song.class);
        long pkColumnKey = columnInfo.guidColKey;
        Song object = null;
        while (objects.hasNext()) {
            object = (Song) objects.next();
            // Repeats of the same instance are skipped; distinct instances sharing a guid are not,
            // and overwrite each other as described above.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only a missing guid creates a row; a found row is reused without complaint.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$contentUrl = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$contentUrl();
            if (realmGet$contentUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, realmGet$contentUrl, false);
            } else {
                // Clearing with nativeSetNull keeps the row equal to the object, so values left
                // from an earlier write cannot survive.
                Table.nativeSetNull(tableNativePtr, columnInfo.contentUrlColKey, rowIndex, false);
            }
            String realmGet$name = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            Boolean realmGet$locked = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$locked();
            if (realmGet$locked != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lockedColKey, rowIndex, realmGet$locked, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lockedColKey, rowIndex, false);
            }
            String realmGet$lang = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
            }
            Boolean realmGet$isFavourite = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$isFavourite();
            if (realmGet$isFavourite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, realmGet$isFavourite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isFavouriteColKey, rowIndex, false);
            }
            String realmGet$artistName = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistName();
            if (realmGet$artistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowIndex, realmGet$artistName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistNameColKey, rowIndex, false);
            }
            String realmGet$photoURL = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoURL();
            if (realmGet$photoURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoURLColKey, rowIndex, realmGet$photoURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoURLColKey, rowIndex, false);
            }
            String realmGet$nameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$nameLowerCase();
            if (realmGet$nameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, realmGet$nameLowerCase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameLowerCaseColKey, rowIndex, false);
            }
            String realmGet$artistNameLowerCase = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$artistNameLowerCase();
            if (realmGet$artistNameLowerCase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, realmGet$artistNameLowerCase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistNameLowerCaseColKey, rowIndex, false);
            }
            String realmGet$lyrics = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$lyrics();
            if (realmGet$lyrics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lyricsColKey, rowIndex, realmGet$lyrics, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lyricsColKey, rowIndex, false);
            }
            String realmGet$chords = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$chords();
            if (realmGet$chords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, rowIndex, realmGet$chords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chordsColKey, rowIndex, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
            }
            String realmGet$midiBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$midiBase64();
            if (realmGet$midiBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, realmGet$midiBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiBase64ColKey, rowIndex, false);
            }
            String realmGet$photoBase64 = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$photoBase64();
            if (realmGet$photoBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
            }
            String realmGet$author = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorColKey, rowIndex, false);
            }
            String realmGet$storagePath = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$storagePath();
            if (realmGet$storagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storagePathColKey, rowIndex, realmGet$storagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storagePathColKey, rowIndex, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
            }
            String realmGet$karaokeText = ((ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) object).realmGet$karaokeText();
            if (realmGet$karaokeText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, realmGet$karaokeText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.karaokeTextColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Song holding the current values of a managed one. It returns null for
     * null input or when currentDepth exceeds maxDepth. The cache remembers each source together
     * with the smallest depth it was copied at. A later visit at the same or a deeper depth
     * returns that copy, while a shallower visit reuses the same Song, records the new depth and
     * copies the values again. Example: maxDepth 1 with currentDepth 0 copies; currentDepth 2
     * returns null.
     */
    public static Song createDetachedCopy(Song realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Song unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Song();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached with minDepth 1, a visit at depth 1 or 2 returns the cached Song as
            // is, while a visit at depth 0 falls through, lowers minDepth to 0 and refills the
            // same object.
            if (currentDepth >= cachedObject.minDepth) {
                return (Song) cachedObject.object;
            }
            unmanagedObject = (Song) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain Song, so the realmSet$ calls below run Song's own setters,
        // while each realmGet$ on realmSource reads the row after a validity check.
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface realmSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$contentUrl(realmSource.realmGet$contentUrl());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // guid can be copied here because the target is not a proxy; the throwing primary-key
        // setter belongs only to constructed proxies.
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$locked(realmSource.realmGet$locked());
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());
        unmanagedCopy.realmSet$isFavourite(realmSource.realmGet$isFavourite());
        unmanagedCopy.realmSet$artistName(realmSource.realmGet$artistName());
        unmanagedCopy.realmSet$photoURL(realmSource.realmGet$photoURL());
        unmanagedCopy.realmSet$nameLowerCase(realmSource.realmGet$nameLowerCase());
        unmanagedCopy.realmSet$artistNameLowerCase(realmSource.realmGet$artistNameLowerCase());
        unmanagedCopy.realmSet$lyrics(realmSource.realmGet$lyrics());
        unmanagedCopy.realmSet$chords(realmSource.realmGet$chords());
        unmanagedCopy.realmSet$youtubeLink(realmSource.realmGet$youtubeLink());
        unmanagedCopy.realmSet$midiBase64(realmSource.realmGet$midiBase64());
        unmanagedCopy.realmSet$photoBase64(realmSource.realmGet$photoBase64());
        unmanagedCopy.realmSet$author(realmSource.realmGet$author());
        unmanagedCopy.realmSet$storagePath(realmSource.realmGet$storagePath());
        unmanagedCopy.realmSet$tonality(realmSource.realmGet$tonality());
        unmanagedCopy.realmSet$karaokeText(realmSource.realmGet$karaokeText());

        return unmanagedObject;
    }

    /**
     * Rewrites an existing row with all twenty values from newObject and returns realmObject.
     * realmObject is not handed to the builder, which works from the values it receives, guid
     * included, together with the import flags. copyOrUpdate calls this only after finding a row
     * for newObject's guid and binding realmObject to it.
     */
    static Song update(Realm realm, SongColumnInfo columnInfo, Song realmObject, Song newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxyInterface) newObject;
        Table table = realm.getTable(Song.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.contentUrlColKey, realmObjectSource.realmGet$contentUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.lockedColKey, realmObjectSource.realmGet$locked());
        builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());
        builder.addBoolean(columnInfo.isFavouriteColKey, realmObjectSource.realmGet$isFavourite());
        builder.addString(columnInfo.artistNameColKey, realmObjectSource.realmGet$artistName());
        builder.addString(columnInfo.photoURLColKey, realmObjectSource.realmGet$photoURL());
        builder.addString(columnInfo.nameLowerCaseColKey, realmObjectSource.realmGet$nameLowerCase());
        builder.addString(columnInfo.artistNameLowerCaseColKey, realmObjectSource.realmGet$artistNameLowerCase());
        builder.addString(columnInfo.lyricsColKey, realmObjectSource.realmGet$lyrics());
        builder.addString(columnInfo.chordsColKey, realmObjectSource.realmGet$chords());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());
        builder.addString(columnInfo.midiBase64ColKey, realmObjectSource.realmGet$midiBase64());
        builder.addString(columnInfo.photoBase64ColKey, realmObjectSource.realmGet$photoBase64());
        builder.addString(columnInfo.authorColKey, realmObjectSource.realmGet$author());
        builder.addString(columnInfo.storagePathColKey, realmObjectSource.realmGet$storagePath());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addString(columnInfo.karaokeTextColKey, realmObjectSource.realmGet$karaokeText());
        // Applies the collected values through the builder's update call; nulls are passed along,
        // so a null source field clears the matching column.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns the fixed text "Invalid object" when the object is no longer valid, instead of
     * letting the getters fail their validity checks. Otherwise it lists each field as
     * {name:value} in schema order, with the text null for missing values. Each non-null value is
     * read twice, once for the test and once to append, and each read goes back to the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Song = proxy[");
        stringBuilder.append("{contentUrl:");
        stringBuilder.append(realmGet$contentUrl() != null ? realmGet$contentUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        // Boolean values go through append(Object), so they print as true or false, and a null
        // column prints as the text null.
        stringBuilder.append(realmGet$locked() != null ? realmGet$locked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavourite:");
        stringBuilder.append(realmGet$isFavourite() != null ? realmGet$isFavourite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistName:");
        stringBuilder.append(realmGet$artistName() != null ? realmGet$artistName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoURL:");
        stringBuilder.append(realmGet$photoURL() != null ? realmGet$photoURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLowerCase:");
        stringBuilder.append(realmGet$nameLowerCase() != null ? realmGet$nameLowerCase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistNameLowerCase:");
        stringBuilder.append(realmGet$artistNameLowerCase() != null ? realmGet$artistNameLowerCase() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lyrics:");
        stringBuilder.append(realmGet$lyrics() != null ? realmGet$lyrics() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chords:");
        stringBuilder.append(realmGet$chords() != null ? realmGet$chords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeLink:");
        stringBuilder.append(realmGet$youtubeLink() != null ? realmGet$youtubeLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiBase64:");
        stringBuilder.append(realmGet$midiBase64() != null ? realmGet$midiBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoBase64:");
        stringBuilder.append(realmGet$photoBase64() != null ? realmGet$photoBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storagePath:");
        stringBuilder.append(realmGet$storagePath() != null ? realmGet$storagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tonality:");
        stringBuilder.append(realmGet$tonality() != null ? realmGet$tonality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{karaokeText:");
        stringBuilder.append(realmGet$karaokeText() != null ? realmGet$karaokeText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the static helpers: copyOrUpdate, insert and insertOrUpdate
     * use it to find the owning realm, compare file paths and read the row key. It returns null
     * before realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
