/*
 * Maps the FbExercise model onto a Realm table. Each proxy instance wraps one stored row, and its
 * realmGet$/realmSet$ accessors read and write that row's columns through column keys that
 * FbExerciseColumnInfo resolves from the schema. The static methods move whole object graphs in
 * and out of the database: JSON import (from a JSONObject or a stream), copy and copyOrUpdate for
 * copying objects in, insert and insertOrUpdate for raw writes by object key, and
 * createDetachedCopy for unmanaged copies down to a depth limit. Linked FbTextMapper,
 * VbExerciseUserData and VbUserExerciseStatistic values are handed to their own proxy classes. The
 * copy, insert and detach walks each share an identity cache, so an object reached twice, or
 * through a cycle, maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;
import ru.sollenix.vocaberry.utils.FbTextMapper;

public class ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy extends FbExercise
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface {

    /**
     * Holds the column keys of the FbExercise table, looked up by name at runtime so the accessors
     * never search for a column on each call. The schema constructor, the copying constructor and
     * the copy override all handle the same 13 key fields.
     */
    static final class FbExerciseColumnInfo extends ColumnInfo {
        /**
         * Each key is set by a constructor or by copy and is then read by every accessor and
         * static writer below. A key identifies a column only within this table.
         */
        long guidColKey;
        long textByLangColKey;
        long midiLocalLinkColKey;
        long midiWebUrlColKey;
        long midiBase64ColKey;
        long chordsColKey;
        long typeColKey;
        long exerciseTypeColKey;
        long tonikaColKey;
        long youtubeLinkColKey;
        long numberColKey;
        long userDataColKey;
        long statisticColKey;

        /**
         * Resolves every key from the "FbExercise" object schema. The 13 passed to super matches
         * the number of addColumnDetails calls that follow.
         */
        FbExerciseColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FbExercise");
            // Each call gets the Java field name and the stored column name, which are identical
            // here, and returns the key that the accessors use.
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.textByLangColKey = addColumnDetails("textByLang", "textByLang", objectSchemaInfo);
            this.midiLocalLinkColKey = addColumnDetails("midiLocalLink", "midiLocalLink", objectSchemaInfo);
            this.midiWebUrlColKey = addColumnDetails("midiWebUrl", "midiWebUrl", objectSchemaInfo);
            this.midiBase64ColKey = addColumnDetails("midiBase64", "midiBase64", objectSchemaInfo);
            this.chordsColKey = addColumnDetails("chords", "chords", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.exerciseTypeColKey = addColumnDetails("exerciseType", "exerciseType", objectSchemaInfo);
            this.tonikaColKey = addColumnDetails("tonika", "tonika", objectSchemaInfo);
            this.youtubeLinkColKey = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
            this.numberColKey = addColumnDetails("number", "number", objectSchemaInfo);
            this.userDataColKey = addColumnDetails("userData", "userData", objectSchemaInfo);
            this.statisticColKey = addColumnDetails("statistic", "statistic", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability. copy(src, this) then transfers the keys,
         * because the base constructor cannot know this subclass's fields.
         */
        FbExerciseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FbExerciseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FbExerciseColumnInfo src = (FbExerciseColumnInfo) rawSrc;
            final FbExerciseColumnInfo dst = (FbExerciseColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.textByLangColKey = src.textByLangColKey;
            dst.midiLocalLinkColKey = src.midiLocalLinkColKey;
            dst.midiWebUrlColKey = src.midiWebUrlColKey;
            dst.midiBase64ColKey = src.midiBase64ColKey;
            dst.chordsColKey = src.chordsColKey;
            dst.typeColKey = src.typeColKey;
            dst.exerciseTypeColKey = src.exerciseTypeColKey;
            dst.tonikaColKey = src.tonikaColKey;
            dst.youtubeLinkColKey = src.youtubeLinkColKey;
            dst.numberColKey = src.numberColKey;
            dst.userDataColKey = src.userDataColKey;
            dst.statisticColKey = src.statisticColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Bound per instance in realm$injectObjectContext. Every accessor reads its column keys from
     * here.
     */
    private FbExerciseColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row. Accessors use it to validate the Realm and reach the
     * row, and its under-construction flag decides which branch each setter takes.
     */
    private ProxyState<FbExercise> proxyState;
    /**
     * Caches the textByLang list wrapper after the first read, so later gets return the same
     * RealmList instance.
     */
    private RealmList<FbTextMapper> textByLangRealmList;

    /**
     * The constructor only marks construction as finished. proxyState must already be assigned by
     * realm$injectObjectContext, or this call throws NullPointerException. Until it runs, setters
     * take their under-construction branch.
     */
    ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FbExerciseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FbExercise>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    /**
     * Under construction, the write is dropped when the context was set with acceptDefaultValue
     * false, as newProxyInstance does. Otherwise the value is written through the table with the
     * default flag set to true. After construction, the Realm is validated and the row is written
     * directly.
     */
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is stored as a real null in the nullable string column, not as an empty
                // string.
                row.getTable().setNull(columnInfo.guidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.guidColKey, row.getObjectKey(), value, true);
            return;
        }
        // Only the post-construction path validates the Realm; the construction path relies on the
        // binding that was just made.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.guidColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<FbTextMapper> realmGet$textByLang() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (textByLangRealmList != null) {
            return textByLangRealmList;
        } else {
            // getModelList returns the native list of FbTextMapper object keys held by this row's
            // textByLang column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.textByLangColKey);
            textByLangRealmList = new RealmList<FbTextMapper>(FbTextMapper.class, osList, proxyState.getRealm$realm());
            return textByLangRealmList;
        }
    }

    /**
     * Replaces the stored list with the items of value. Under construction, it returns early when
     * defaults are not accepted, or when textByLang is in the excluded fields, as JSON import
     * arranges so it can fill the list itself.
     */
    public void realmSet$textByLang(RealmList<FbTextMapper> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("textByLang")) {
                return;
            }
            // Only an unmanaged list is rebuilt: null items and already-managed items are kept as
            // they are, and each unmanaged item is replaced by the managed copy from copyToRealm.
            // Execution then falls through to the normal write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FbTextMapper> original = value;
                value = new RealmList<FbTextMapper>();
                for (FbTextMapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path reach this point, so the Realm is
        // validated before the stored list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList backingList = proxyState.getRow$realm().getModelList(columnInfo.textByLangColKey);
        // objects is 0 for a null value, so the size comparison below still works.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes differ, or the value is null, the stored list is cleared and rebuilt. For
        // example, 3 stored items and a value of 2 items give removeAll followed by two addRow
        // calls. A null value just leaves the list empty.
        if (value == null || objects != backingList.size()) {
            backingList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject throws for an item that is not managed by this Realm, so this
                // loop can stop partway, leaving only the items added before the failing one.
                proxyState.checkValidObject(linkedObject);
                backingList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        // Equal sizes: each slot is overwritten in place with setRow. For example, 2 stored items
        // and 2 given items end up as the given 2, in the given order.
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            backingList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$midiLocalLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiLocalLinkColKey);
    }

    /**
     * Same two-path write as realmSet$guid: a write made during construction is stored as a
     * default or dropped, and a later write needs a valid Realm.
     */
    public void realmSet$midiLocalLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midiLocalLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.midiLocalLinkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.midiLocalLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.midiLocalLinkColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$midiWebUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiWebUrlColKey);
    }

    /**
     * An empty string is stored as is and stays distinct from null. Only a null value goes through
     * setNull.
     */
    public void realmSet$midiWebUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midiWebUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.midiWebUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.midiWebUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.midiWebUrlColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$midiBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiBase64ColKey);
    }

    /**
     * The string is passed to setString unchanged. Nothing here decodes or checks its content.
     */
    public void realmSet$midiBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midiBase64ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.midiBase64ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.midiBase64ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.midiBase64ColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$chords() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chordsColKey);
    }

    /**
     * Writes made under construction pass true as the final argument, which marks them as default
     * values. Later writes go through Row and are ordinary changes.
     */
    public void realmSet$chords(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chordsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chordsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chordsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chordsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Outside construction, the Realm check runs first, so a write to a closed Realm throws before
     * the row is touched.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$exerciseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseTypeColKey);
    }

    /**
     * Null and non-null values take separate calls on both paths: setNull for null, setString
     * otherwise.
     */
    public void realmSet$exerciseType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exerciseTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.exerciseTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exerciseTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exerciseTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$tonika() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tonikaColKey);
    }

    /**
     * Same construction-time rules as the other string setters. A dropped default leaves the
     * column as the row already holds it.
     */
    public void realmSet$tonika(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tonikaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tonikaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tonikaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tonikaColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$youtubeLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.youtubeLinkColKey);
    }

    /**
     * The link text is stored as given. Nothing here parses or validates it.
     */
    public void realmSet$youtubeLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.youtubeLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.youtubeLinkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.youtubeLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.youtubeLinkColKey, value);
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int on read. For example, a stored
     * 4294967297 (2^32 + 1) reads back as 1.
     */
    public int realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberColKey);
    }

    /**
     * There is no null branch, because the int parameter cannot be null and the schema marks this
     * column as required. The int widens to long without loss.
     */
    public void realmSet$number(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberColKey, value);
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a VbExerciseUserData object
     * at the linked key, with default values not accepted and no excluded fields. Unlike
     * textByLang, the result is not cached in this proxy.
     */
    @SuppressWarnings("cast")
    public VbExerciseUserData realmGet$userData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userDataColKey)) {
            return null;
        }
        return (VbExerciseUserData) proxyState.getRealm$realm().get(VbExerciseUserData.class, proxyState.getRow$realm().getLink(columnInfo.userDataColKey), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the write is skipped when defaults are not accepted or when userData is
     * excluded, which JSON import arranges when its input carries userData.
     */
    public void realmSet$userData(VbExerciseUserData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userData")) {
                return;
            }
            // An unmanaged value is copied into the Realm first, so that the link can point at a
            // real row. A managed value is linked as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of writing a key.
                row.nullifyLink(columnInfo.userDataColKey);
                return;
            }
            // The link stores the target's object key, taken from the target proxy's row.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.userDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction, nothing is copied: the value must already be managed by this Realm,
        // or checkValidObject throws.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userDataColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public VbUserExerciseStatistic realmGet$statistic() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.statisticColKey)) {
            return null;
        }
        return (VbUserExerciseStatistic) proxyState.getRealm$realm().get(VbUserExerciseStatistic.class, proxyState.getRow$realm().getLink(columnInfo.statisticColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$userData for the statistic link. During construction, an unmanaged value is
     * copied into the Realm before it is linked.
     */
    public void realmSet$statistic(VbUserExerciseStatistic value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Exclusion keeps a JSON import that carries statistic from having a default written
            // here first.
            if (proxyState.getExcludeFields$realm().contains("statistic")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statisticColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.statisticColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Outside construction, a null value removes the link with nullifyLink. The linked
        // statistic row itself is not deleted here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statisticColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.statisticColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table this proxy expects: 13 persisted properties and 0 computed ones. The
     * strings are optional and number is required, per the last flag of each addPersistedProperty
     * call. None of them is flagged as a primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FbExercise", 13, 0);
        builder.addPersistedProperty("guid", RealmFieldType.STRING, false, false, false);
        // textByLang is a list of links to FbTextMapper rows, while userData and statistic are
        // single links. Link properties carry no nullability flag here.
        builder.addPersistedLinkProperty("textByLang", RealmFieldType.LIST, "FbTextMapper");
        builder.addPersistedProperty("midiLocalLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiWebUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chords", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exerciseType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tonika", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("youtubeLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("userData", RealmFieldType.OBJECT, "VbExerciseUserData");
        builder.addPersistedLinkProperty("statistic", RealmFieldType.OBJECT, "VbUserExerciseStatistic");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers share that single instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info from a live schema. Its keys reflect that schema, not the expected
     * one.
     */
    public static FbExerciseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FbExerciseColumnInfo(schemaInfo);
    }

    /**
     * Creates one managed FbExercise from a JSONObject and fills only the keys the JSON contains;
     * absent keys keep what the new object was created with. The update flag is only passed to the
     * imports of linked objects, since this object is always created anew.
     */
    public static FbExercise createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Link and list keys present in the JSON are excluded, so the new object's defaults for
        // them are not written; their values come from the JSON below. The capacity of 3 fits the
        // three link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("textByLang")) {
            excludeFields.add("textByLang");
        }
        if (json.has("userData")) {
            excludeFields.add("userData");
        }
        if (json.has("statistic")) {
            excludeFields.add("statistic");
        }
        FbExercise obj = realm.createObjectInternal(FbExercise.class, true, excludeFields);
        final ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) obj;
        // Each scalar key follows the same pattern: JSON null writes null, any other value is read
        // with getString, and a missing key leaves the column untouched. getString coerces, so a
        // JSON number such as 42 is stored as the text "42".
        if (json.has("guid")) {
            if (json.isNull("guid")) {
                objProxy.realmSet$guid(null);
            } else {
                objProxy.realmSet$guid((String) json.getString("guid"));
            }
        }
        // A textByLang array replaces the list. The list is cleared, then each element is imported
        // by FbTextMapper's proxy and appended in array order. A non-array value makes
        // getJSONArray throw JSONException after the clear has already run.
        if (json.has("textByLang")) {
            if (json.isNull("textByLang")) {
                objProxy.realmSet$textByLang(null);
            } else {
                objProxy.realmGet$textByLang().clear();
                JSONArray array = json.getJSONArray("textByLang");
                for (int i = 0; i < array.length(); i++) {
                    FbTextMapper item = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$textByLang().add(item);
                }
            }
        }
        if (json.has("midiLocalLink")) {
            if (json.isNull("midiLocalLink")) {
                objProxy.realmSet$midiLocalLink(null);
            } else {
                objProxy.realmSet$midiLocalLink((String) json.getString("midiLocalLink"));
            }
        }
        if (json.has("midiWebUrl")) {
            if (json.isNull("midiWebUrl")) {
                objProxy.realmSet$midiWebUrl(null);
            } else {
                objProxy.realmSet$midiWebUrl((String) json.getString("midiWebUrl"));
            }
        }
        if (json.has("midiBase64")) {
            if (json.isNull("midiBase64")) {
                objProxy.realmSet$midiBase64(null);
            } else {
                objProxy.realmSet$midiBase64((String) json.getString("midiBase64"));
            }
        }
        if (json.has("chords")) {
            if (json.isNull("chords")) {
                objProxy.realmSet$chords(null);
            } else {
                objProxy.realmSet$chords((String) json.getString("chords"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("exerciseType")) {
            if (json.isNull("exerciseType")) {
                objProxy.realmSet$exerciseType(null);
            } else {
                objProxy.realmSet$exerciseType((String) json.getString("exerciseType"));
            }
        }
        if (json.has("tonika")) {
            if (json.isNull("tonika")) {
                objProxy.realmSet$tonika(null);
            } else {
                objProxy.realmSet$tonika((String) json.getString("tonika"));
            }
        }
        if (json.has("youtubeLink")) {
            if (json.isNull("youtubeLink")) {
                objProxy.realmSet$youtubeLink(null);
            } else {
                objProxy.realmSet$youtubeLink((String) json.getString("youtubeLink"));
            }
        }
        // number rejects JSON null with IllegalArgumentException. getInt coerces, so "7" gives 7
        // and 7.9 is truncated to 7. A value that cannot be coerced throws JSONException.
        if (json.has("number")) {
            if (json.isNull("number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'number' to null.");
            } else {
                objProxy.realmSet$number((int) json.getInt("number"));
            }
        }
        // A userData object is imported by its own proxy, with the same update flag, and then
        // linked. JSON null clears the link.
        if (json.has("userData")) {
            if (json.isNull("userData")) {
                objProxy.realmSet$userData(null);
            } else {
                VbExerciseUserData userDataObj = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userData"), update);
                objProxy.realmSet$userData(userDataObj);
            }
        }
        // Same handling as userData, using the statistic proxy's JSON import.
        if (json.has("statistic")) {
            if (json.isNull("statistic")) {
                objProxy.realmSet$statistic(null);
            } else {
                VbUserExerciseStatistic statisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("statistic"), update);
                objProxy.realmSet$statistic(statisticObj);
            }
        }
        // The returned object is the managed one from createObjectInternal, so every setter above
        // wrote straight to its row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged FbExercise and copies it into
     * the Realm only at the end, so a parse error before then leaves this object unwritten. Keys
     * may come in any order, and a key that appears twice is overwritten by its last value.
     */
    @SuppressWarnings("cast")
    public static FbExercise createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final FbExercise obj = new FbExercise();
        final ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                // Peeks before reading: a JSON null is consumed with skipValue and stored as null.
                // nextString also accepts a number and returns its text form; other tokens make it
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                } else {
                    objProxy.realmSet$guid((String) reader.nextString());
                }
            } else if (name.equals("textByLang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textByLang(null);
                } else {
                    // A fresh unmanaged list is set before the array is read. Each element is
                    // parsed by FbTextMapper's stream reader and appended. beginArray and endArray
                    // must pair around the loop, or the reader loses its place.
                    objProxy.realmSet$textByLang(new RealmList<FbTextMapper>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FbTextMapper item = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$textByLang().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("midiLocalLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$midiLocalLink(null);
                } else {
                    objProxy.realmSet$midiLocalLink((String) reader.nextString());
                }
            } else if (name.equals("midiWebUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$midiWebUrl(null);
                } else {
                    objProxy.realmSet$midiWebUrl((String) reader.nextString());
                }
            } else if (name.equals("midiBase64")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$midiBase64(null);
                } else {
                    objProxy.realmSet$midiBase64((String) reader.nextString());
                }
            } else if (name.equals("chords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chords(null);
                } else {
                    objProxy.realmSet$chords((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("exerciseType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exerciseType(null);
                } else {
                    objProxy.realmSet$exerciseType((String) reader.nextString());
                }
            } else if (name.equals("tonika")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tonika(null);
                } else {
                    objProxy.realmSet$tonika((String) reader.nextString());
                }
            } else if (name.equals("youtubeLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$youtubeLink(null);
                } else {
                    objProxy.realmSet$youtubeLink((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                // The null token is consumed and then rejected. nextInt reads a JSON number or a
                // numeric string, and throws NumberFormatException for a value that is not exactly
                // an int, such as 2.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'number' to null.");
                } else {
                    objProxy.realmSet$number((int) reader.nextInt());
                }
            } else if (name.equals("userData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userData(null);
                } else {
                    // The nested object is parsed in place by the VbExerciseUserData reader, which
                    // leaves the stream positioned after it.
                    VbExerciseUserData userDataObj = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$userData(userDataObj);
                }
            } else if (name.equals("statistic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statistic(null);
                } else {
                    // Same in-place parsing for statistic, using its own proxy's stream reader.
                    VbUserExerciseStatistic statisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$statistic(statisticObj);
                }
            } else {
                // Unrecognized names are skipped together with any nested content, so extra JSON
                // fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object, with the children attached to it, into managed
        // rows and returns the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy for an existing row. The shared object context holds the realm, row and
     * column info only while the constructor runs and is cleared right after, so a later
     * construction cannot pick up this row.
     */
    private static ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes the setters drop writes made during construction, and the empty
        // list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FbExercise.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is a live managed object in the same Realm file, and throws
     * when it belongs to a Realm on another thread. Frozen objects always take the copy path. A
     * cache hit returns the copy already made for this object during the current walk.
     */
    public static FbExercise copyOrUpdate(Realm realm, FbExerciseColumnInfo columnInfo,
        FbExercise object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object on the same thread but in a different file path falls through to copy,
                // so it is duplicated into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object reached twice in one copyToRealm walk
        // yields one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (FbExercise) cachedProxy;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an unmanaged or foreign FbExercise into a new row. The scalars go through one
     * OsObjectBuilder, so they are set when the row is created; the list and the links are then
     * filled through the new proxy. update is not applied to this row and is only forwarded to the
     * linked objects.
     */
    public static FbExercise copy(Realm realm, FbExerciseColumnInfo columnInfo, FbExercise newObject,
        boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (FbExercise) cachedProxy;
        }
        final ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface source = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) newObject;
        Table table = realm.getTable(FbExercise.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every string is added even when it is null. textByLang, userData and statistic wait
        // until after creation, because their targets may need to be copied first.
        builder.addString(columnInfo.guidColKey, source.realmGet$guid());
        builder.addString(columnInfo.midiLocalLinkColKey, source.realmGet$midiLocalLink());
        builder.addString(columnInfo.midiWebUrlColKey, source.realmGet$midiWebUrl());
        builder.addString(columnInfo.midiBase64ColKey, source.realmGet$midiBase64());
        builder.addString(columnInfo.chordsColKey, source.realmGet$chords());
        builder.addString(columnInfo.typeColKey, source.realmGet$type());
        builder.addString(columnInfo.exerciseTypeColKey, source.realmGet$exerciseType());
        builder.addString(columnInfo.tonikaColKey, source.realmGet$tonika());
        builder.addString(columnInfo.youtubeLinkColKey, source.realmGet$youtubeLink());
        builder.addInteger(columnInfo.numberColKey, source.realmGet$number());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The copy's list is cleared before it is filled, so it ends up holding exactly the
        // source's items in order. A null source list leaves the copy's list as it was created.
        RealmList<FbTextMapper> textByLangList = source.realmGet$textByLang();
        if (textByLangList != null) {
            RealmList<FbTextMapper> textByLangRealmList = realmObjectCopy.realmGet$textByLang();
            textByLangRealmList.clear();
            for (int i = 0; i < textByLangList.size(); i++) {
                FbTextMapper textByLangItem = textByLangList.get(i);
                // An item the cache already maps to a copy is added as that copy. Any other item
                // is copied through FbTextMapper's copyOrUpdate, with the same cache and flags.
                FbTextMapper cachetextByLang = (FbTextMapper) cache.get(textByLangItem);
                if (cachetextByLang != null) {
                    textByLangRealmList.add(cachetextByLang);
                } else {
                    textByLangRealmList.add(ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.FbTextMapperColumnInfo) realm.getSchema().getColumnInfo(FbTextMapper.class), textByLangItem, update, cache, flags));
                }
            }
        }

        // A null source link is written as null explicitly. A set link goes through
        // realmSet$userData, which after construction requires a managed value, so the target is
        // copied first.
        VbExerciseUserData userDataObj = source.realmGet$userData();
        if (userDataObj == null) {
            realmObjectCopy.realmSet$userData(null);
        } else {
            VbExerciseUserData cacheduserData = (VbExerciseUserData) cache.get(userDataObj);
            if (cacheduserData != null) {
                realmObjectCopy.realmSet$userData(cacheduserData);
            } else {
                realmObjectCopy.realmSet$userData(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class), userDataObj, update, cache, flags));
            }
        }

        // Same three-way handling for statistic: null, a cached copy, or a fresh copyOrUpdate of
        // the target.
        VbUserExerciseStatistic statisticObj = source.realmGet$statistic();
        if (statisticObj == null) {
            realmObjectCopy.realmSet$statistic(null);
        } else {
            VbUserExerciseStatistic cachedstatistic = (VbUserExerciseStatistic) cache.get(statisticObj);
            if (cachedstatistic != null) {
                realmObjectCopy.realmSet$statistic(cachedstatistic);
            } else {
                realmObjectCopy.realmSet$statistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), statisticObj, update, cache, flags));
            }
        }

        // Returns the proxy built over the new row, not the source object.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row using raw table calls, without building a proxy, and returns
     * the row's object key. A live managed object of this Realm file short-circuits to its
     * existing key.
     */
    public static long insert(Realm realm, FbExercise object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbExercise.class);
        long tableNativePtr = table.getNativePtr();
        FbExerciseColumnInfo columnInfo = (FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are followed, so a cycle that leads back to this
        // object reuses the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$guid = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$guid();
        // Null strings are skipped rather than written, so those columns keep whatever the new row
        // holds.
        if (realmGet$guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidColKey, objKey, realmGet$guid, false);
        }
        RealmList<FbTextMapper> textByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$textByLang();
        // Each list item's key is taken from the cache or from a fresh insert through
        // FbTextMapper's proxy, then appended in source order. A null list leaves the row's list
        // untouched.
        if (textByLangList != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.textByLangColKey);
            for (FbTextMapper textByLangItem : textByLangList) {
                Long cacheItemIndex = cache.get(textByLangItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insert(realm, textByLangItem, cache);
                }
                osList.addRow(cacheItemIndex);
            }
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, realmGet$midiLocalLink, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, realmGet$midiWebUrl, false);
        }
        String realmGet$midiBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiBase64();
        if (realmGet$midiBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, objKey, realmGet$midiBase64, false);
        }
        String realmGet$chords = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$chords();
        if (realmGet$chords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, objKey, realmGet$chords, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        String realmGet$exerciseType = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$exerciseType();
        if (realmGet$exerciseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, realmGet$exerciseType, false);
        }
        String realmGet$tonika = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$tonika();
        if (realmGet$tonika != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonikaColKey, objKey, realmGet$tonika, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, realmGet$youtubeLink, false);
        }
        // number is always written, because an int has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, objKey, ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$number(), false);
        VbExerciseUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$userData();
        // A null userData is skipped, leaving the link as the new row has it. Otherwise the target
        // key comes from the cache or from a fresh insert.
        if (userDataObj != null) {
            Long cacheuserData = cache.get(userDataObj);
            if (cacheuserData == null) {
                cacheuserData = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insert(realm, userDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, objKey, cacheuserData, false);
        }
        VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$statistic();
        // Same pattern for statistic: a cached key is reused, and otherwise the target is inserted
        // first so its key exists before the link is set.
        if (statisticObj != null) {
            Long cachestatistic = cache.get(statisticObj);
            if (cachestatistic == null) {
                cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, statisticObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, objKey, cachestatistic, false);
        }
        return objKey;
    }

    /**
     * Bulk version of insert: the table, native pointer and column info are fetched once for the
     * whole batch. Objects already in the cache are skipped, so an object listed twice, or already
     * inserted through a link during the same call, produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbExercise.class);
        long tableNativePtr = table.getNativePtr();
        FbExerciseColumnInfo columnInfo = (FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class);
        FbExercise object = null;
        while (objects.hasNext()) {
            object = (FbExercise) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A live managed object of this Realm only records its existing key and adds no row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // The key is cached before any field is written, as in the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$guid = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$guid();
            if (realmGet$guid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guidColKey, objKey, realmGet$guid, false);
            }
            // List items are resolved through the shared cache, so an FbTextMapper inserted for an
            // earlier object in the batch is reused if its key is there.
            RealmList<FbTextMapper> textByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$textByLang();
            if (textByLangList != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.textByLangColKey);
                for (FbTextMapper textByLangItem : textByLangList) {
                    Long cacheItemIndex = cache.get(textByLangItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insert(realm, textByLangItem, cache);
                    }
                    osList.addRow(cacheItemIndex);
                }
            }
            String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiLocalLink();
            if (realmGet$midiLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, realmGet$midiLocalLink, false);
            }
            String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiWebUrl();
            if (realmGet$midiWebUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, realmGet$midiWebUrl, false);
            }
            String realmGet$midiBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiBase64();
            if (realmGet$midiBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, objKey, realmGet$midiBase64, false);
            }
            String realmGet$chords = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$chords();
            if (realmGet$chords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, objKey, realmGet$chords, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            String realmGet$exerciseType = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$exerciseType();
            if (realmGet$exerciseType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, realmGet$exerciseType, false);
            }
            String realmGet$tonika = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$tonika();
            if (realmGet$tonika != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonikaColKey, objKey, realmGet$tonika, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, realmGet$youtubeLink, false);
            }
            // number is written for every new row, even when it is 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, objKey, ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$number(), false);
            VbExerciseUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$userData();
            if (userDataObj != null) {
                Long cacheuserData = cache.get(userDataObj);
                if (cacheuserData == null) {
                    cacheuserData = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insert(realm, userDataObj, cache);
                }
                // Links are only set for non-null targets. A null leaves the new row's link
                // untouched.
                table.setLink(columnInfo.userDataColKey, objKey, cacheuserData, false);
            }
            VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$statistic();
            if (statisticObj != null) {
                Long cachestatistic = cache.get(statisticObj);
                if (cachestatistic == null) {
                    cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, statisticObj, cache);
                }
                table.setLink(columnInfo.statisticColKey, objKey, cachestatistic, false);
            }
        }
    }

    /**
     * Like insert, but every column is written: null strings are stored as null and null links are
     * nullified explicitly. Each call still creates a new row, because no lookup of an existing
     * row is made.
     */
    public static long insertOrUpdate(Realm realm, FbExercise object,
        Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbExercise.class);
        long tableNativePtr = table.getNativePtr();
        FbExerciseColumnInfo columnInfo = (FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$guid = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$guid();
        if (realmGet$guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidColKey, objKey, realmGet$guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guidColKey, objKey, false);
        }
        // A just-created row's list is empty, so the replace branch only runs when the source list
        // is empty too (0 == 0, zero iterations). Any non-empty list takes the removeAll-then-add
        // branch, and a null source list also ends with an empty list.
        OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.textByLangColKey);
        RealmList<FbTextMapper> textByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$textByLang();
        if (textByLangList != null && textByLangList.size() == osList.size()) {
            // Replace all values in the list
            int objects = textByLangList.size();
            for (int i = 0; i < objects; i++) {
                FbTextMapper textByLangItem = textByLangList.get(i);
                Long cacheItemIndex = cache.get(textByLangItem);
                if (cacheItemIndex == null) {
                    // Linked items are written with insertOrUpdate, matching this method, unless
                    // the cache already has their key.
                    cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, textByLangItem, cache);
                }
                osList.setRow(i, cacheItemIndex);
            }
        } else {
            // Insert all
            osList.removeAll();
            if (textByLangList != null) {
                for (FbTextMapper textByLangItem : textByLangList) {
                    Long cacheItemIndex = cache.get(textByLangItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, textByLangItem, cache);
                    }
                    osList.addRow(cacheItemIndex);
                }
            }
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, realmGet$midiLocalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, realmGet$midiWebUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, false);
        }
        String realmGet$midiBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiBase64();
        if (realmGet$midiBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, objKey, realmGet$midiBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiBase64ColKey, objKey, false);
        }
        String realmGet$chords = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$chords();
        if (realmGet$chords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, objKey, realmGet$chords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chordsColKey, objKey, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$exerciseType = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$exerciseType();
        if (realmGet$exerciseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, realmGet$exerciseType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, false);
        }
        String realmGet$tonika = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$tonika();
        if (realmGet$tonika != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonikaColKey, objKey, realmGet$tonika, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tonikaColKey, objKey, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, realmGet$youtubeLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, false);
        }
        // number is written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, objKey, ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$number(), false);
        VbExerciseUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$userData();
        if (userDataObj != null) {
            Long cacheuserData = cache.get(userDataObj);
            if (cacheuserData == null) {
                cacheuserData = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insertOrUpdate(realm, userDataObj, cache);
            }
            // The target key comes from the cache, or from the linked class's insertOrUpdate.
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, objKey, cacheuserData, false);
        } else {
            // A null userData clears the link with nativeNullifyLink instead of leaving it as it
            // is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataColKey, objKey);
        }
        VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$statistic();
        if (statisticObj != null) {
            Long cachestatistic = cache.get(statisticObj);
            if (cachestatistic == null) {
                cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, statisticObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, objKey, cachestatistic, false);
        } else {
            // Same explicit clearing for a null statistic.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statisticColKey, objKey);
        }
        return objKey;
    }

    /**
     * Bulk insertOrUpdate: it shares one cache across the batch, skips cached objects, records the
     * key of live managed objects of this Realm, and writes every other object into a new row with
     * all columns set.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbExercise.class);
        long tableNativePtr = table.getNativePtr();
        FbExerciseColumnInfo columnInfo = (FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class);
        FbExercise object = null;
        while (objects.hasNext()) {
            object = (FbExercise) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$guid = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$guid();
            if (realmGet$guid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.guidColKey, objKey, realmGet$guid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.guidColKey, objKey, false);
            }
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.textByLangColKey);
            RealmList<FbTextMapper> textByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$textByLang();
            // The list of a new row again starts empty, so only an empty source list takes the
            // replace branch. Anything else is cleared and appended.
            if (textByLangList != null && textByLangList.size() == osList.size()) {
                // Replace all values in the list
                int objectsCount = textByLangList.size();
                for (int i = 0; i < objectsCount; i++) {
                    FbTextMapper textByLangItem = textByLangList.get(i);
                    Long cacheItemIndex = cache.get(textByLangItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, textByLangItem, cache);
                    }
                    osList.setRow(i, cacheItemIndex);
                }
            } else {
                // Insert all
                osList.removeAll();
                if (textByLangList != null) {
                    for (FbTextMapper textByLangItem : textByLangList) {
                        Long cacheItemIndex = cache.get(textByLangItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, textByLangItem, cache);
                        }
                        osList.addRow(cacheItemIndex);
                    }
                }
            }
            String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiLocalLink();
            if (realmGet$midiLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, realmGet$midiLocalLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, objKey, false);
            }
            String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiWebUrl();
            if (realmGet$midiWebUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, realmGet$midiWebUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, objKey, false);
            }
            String realmGet$midiBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$midiBase64();
            if (realmGet$midiBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiBase64ColKey, objKey, realmGet$midiBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiBase64ColKey, objKey, false);
            }
            String realmGet$chords = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$chords();
            if (realmGet$chords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chordsColKey, objKey, realmGet$chords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chordsColKey, objKey, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            String realmGet$exerciseType = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$exerciseType();
            if (realmGet$exerciseType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, realmGet$exerciseType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTypeColKey, objKey, false);
            }
            String realmGet$tonika = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$tonika();
            if (realmGet$tonika != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonikaColKey, objKey, realmGet$tonika, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tonikaColKey, objKey, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, realmGet$youtubeLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, objKey, false);
            }
            // Columns are written in the same order as in the single-object method; the order does
            // not change the result.
            Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, objKey, ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$number(), false);
            VbExerciseUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$userData();
            if (userDataObj != null) {
                Long cacheuserData = cache.get(userDataObj);
                if (cacheuserData == null) {
                    cacheuserData = ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insertOrUpdate(realm, userDataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, objKey, cacheuserData, false);
            } else {
                // Null links are nullified explicitly, unlike the bulk insert, which skips them.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataColKey, objKey);
            }
            VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) object).realmGet$statistic();
            if (statisticObj != null) {
                Long cachestatistic = cache.get(statisticObj);
                if (cachestatistic == null) {
                    cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, statisticObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, objKey, cachestatistic, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statisticColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged FbExercise from a managed one, following the list and the links down to
     * maxDepth. It returns null when realmObject is null or currentDepth exceeds maxDepth. cache
     * maps each managed object to its copy and the shallowest depth it was copied at.
     */
    public static FbExercise createDetachedCopy(FbExercise realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, the top object gets its scalars, textByLang is set to null, and
        // userData and statistic are requested at depth 1, which is past the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FbExercise unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FbExercise();
            // The copy is cached before its fields are filled, so a cycle back to realmObject
            // finds it and stops there.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same depth or deeper than before, so the cached copy already has
                // at least this much filled and is returned as it is.
                return (FbExercise)cachedObject.object;
            }
            // Reached at a shallower depth: the same instance is refilled below and minDepth is
            // lowered. For example, with maxDepth 3, an object first copied at depth 3 had a null
            // list; reached now at depth 1, its list items are copied at depth 2.
            unmanagedObject = (FbExercise)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) unmanagedObject;
        final ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());

        // Deep copy of textByLang
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$textByLang(null);
        } else {
            RealmList<FbTextMapper> managedtextByLangList = realmSource.realmGet$textByLang();
            RealmList<FbTextMapper> unmanagedtextByLangList = new RealmList<FbTextMapper>();
            // The empty list is attached before it is filled, so a nested copy that reaches this
            // object through the cache already sees the list in place.
            unmanagedCopy.realmSet$textByLang(unmanagedtextByLangList);
            int nextDepth = currentDepth + 1;
            // Items are copied one level deeper through FbTextMapper's createDetachedCopy, sharing
            // the same cache.
            int size = managedtextByLangList.size();
            for (int i = 0; i < size; i++) {
                FbTextMapper item = ru_sollenix_vocaberry_utils_FbTextMapperRealmProxy.createDetachedCopy(managedtextByLangList.get(i), nextDepth, maxDepth, cache);
                unmanagedtextByLangList.add(item);
            }
        }

        unmanagedCopy.realmSet$midiLocalLink(realmSource.realmGet$midiLocalLink());
        unmanagedCopy.realmSet$midiWebUrl(realmSource.realmGet$midiWebUrl());
        unmanagedCopy.realmSet$midiBase64(realmSource.realmGet$midiBase64());
        unmanagedCopy.realmSet$chords(realmSource.realmGet$chords());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$exerciseType(realmSource.realmGet$exerciseType());
        unmanagedCopy.realmSet$tonika(realmSource.realmGet$tonika());
        unmanagedCopy.realmSet$youtubeLink(realmSource.realmGet$youtubeLink());
        // Scalars are copied at any depth within the limit. Only the list and the links depend on
        // depth.
        unmanagedCopy.realmSet$number(realmSource.realmGet$number());

        // Direct Relationships
        unmanagedCopy.realmSet$userData(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createDetachedCopy(realmSource.realmGet$userData(), currentDepth + 1, maxDepth, cache));
        // statistic, like userData above, is copied one level deeper, and the child's method
        // receives the same cache.
        unmanagedCopy.realmSet$statistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createDetachedCopy(realmSource.realmGet$statistic(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Exposes the binding so that the static methods and other proxies can reach this object's
     * Realm and row.
     */
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // 17 is the seed and 31 the multiplier; each field is mixed into the running result in
        // turn.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // (2^32 + 1) ^ 1 = 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy aFbExercise = (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy)o;

        final String path = proxyState.getRealm$realm().getPath();
        final String otherPath = aFbExercise.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final boolean frozen = proxyState.getRealm$realm().isFrozen();
        final boolean otherIsFrozen = aFbExercise.proxyState.getRealm$realm().isFrozen();
        if (frozen != otherIsFrozen) return false;

        // Two frozen objects for the same row, taken at different versions, are unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aFbExercise.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFbExercise.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once the path, frozen state, version and table are known
        // to match.
        if (proxyState.getRow$realm().getObjectKey() != aFbExercise.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * The name under which this model's table appears in the schema.
     */
    public static String getSimpleClassName() {
        return "FbExercise";
    }

    /**
     * Exposes the same table name as a constant for code that needs it at compile time.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FbExercise";
    }
}
