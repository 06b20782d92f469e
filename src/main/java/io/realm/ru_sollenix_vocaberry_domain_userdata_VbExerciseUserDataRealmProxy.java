/*
 * Maps the VbExerciseUserData model onto a Realm table that has a string primary key,
 * exerciseGuid, and one link, accuracy, to a VbUserExerciseAccuracy row. Each proxy instance is a
 * managed view: realm$injectObjectContext binds it to a row and to column keys taken from the
 * thread-local object context, and every accessor reads or writes through that row. The static
 * entry points import from JSON, copy unmanaged objects in (copyOrUpdate picks update or copy),
 * bulk insert through native table calls, or build detached copies. Each of them threads a cache
 * keyed by source object, so a shared or circular accuracy reference resolves to one target row. A
 * primary-key lookup decides whether a row is created, updated or rejected as a duplicate.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseAccuracy;

public class ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy extends VbExerciseUserData
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted properties as resolved in the opened Realm's
     * schema; the accessors index rows by these keys, not by property name.
     */
    static final class VbExerciseUserDataColumnInfo extends ColumnInfo {
        long exerciseGuidColKey;
        long accuracyColKey;

        VbExerciseUserDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbExerciseUserData");
            this.exerciseGuidColKey = this.addColumnDetails("exerciseGuid", "exerciseGuid", objectSchemaInfo);
            this.accuracyColKey = this.addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state, and copy(src, this) then copies the two
         * keys this subclass adds, so the new instance carries the same column keys as src.
         */
        VbExerciseUserDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbExerciseUserDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume column info of this model; passing another model's ColumnInfo
            // throws ClassCastException.
            final VbExerciseUserDataColumnInfo src = (VbExerciseUserDataColumnInfo) rawSrc;
            final VbExerciseUserDataColumnInfo dst = (VbExerciseUserDataColumnInfo) rawDst;
            dst.exerciseGuidColKey = src.exerciseGuidColKey;
            dst.accuracyColKey = src.accuracyColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor relies on it to turn property names
     * into column keys.
     */
    private VbExerciseUserDataColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, and the default-value and exclusion settings that the
     * construction-time setter paths consult.
     */
    private ProxyState<VbExerciseUserData> proxyState;

    /**
     * Marking construction as finished changes the setters' behaviour: afterwards
     * realmSet$exerciseGuid throws, and realmSet$accuracy writes straight to the row instead of
     * obeying the default-value and exclusion settings.
     */
    ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind the proxy to whatever row
        // the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and is filled by objectContext.set just before each proxy
        // constructor call in this class, then cleared right after, so injection sees only the row
        // meant for this instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbExerciseUserDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VbExerciseUserData>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$exerciseGuid() {
        // Fails fast if the owning Realm can no longer be read, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.exerciseGuidColKey);
    }

    @Override
    public void realmSet$exerciseGuid(String value) {
        // While the row is being created its key was already supplied at creation, so a write here
        // is ignored instead of rejected.
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created; nothing to do here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once constructed, any write throws, even one that repeats the current value, because the
        // key identifies the row.
        throw new io.realm.exceptions.RealmException("Primary key field 'exerciseGuid' cannot be changed after object was created.");
    }

    @Override
    public VbUserExerciseAccuracy realmGet$accuracy() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null, not a proxy over an empty row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.accuracyColKey)) {
            return null;
        }
        // Wraps the linked row in a new proxy on each call, so two calls return distinct objects
        // that equals() still treats as equal, since they share path, version, table and object
        // key.
        return proxyState.getRealm$realm().get(VbUserExerciseAccuracy.class, proxyState.getRow$realm().getLink(columnInfo.accuracyColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$accuracy(VbUserExerciseAccuracy value) {
        // The construction path honours acceptDefaultValue and excludeFields; JSON import puts
        // accuracy in excludeFields when the JSON carries it, so a model default is not written
        // here and then overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accuracy")) {
                return;
            }
            // A link must point at an existing row, so an unmanaged value is first copied into the
            // Realm; the cast means this path expects a Realm, not some other BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.accuracyColKey);
            } else {
                proxyState.checkValidObject(value);
                // The target row is identified by the object key read from the value's own proxy
                // state.
                row.getTable().setLink(columnInfo.accuracyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }

            return;
        }

        // Outside construction, an unmanaged value is not copied in here; checkValidObject is
        // called before the link is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.accuracyColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.accuracyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Declares one class with 2 persisted properties and 0 computed ones, which must agree with
     * the column info built from the opened schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbExerciseUserData", 2, 0);
        // exerciseGuid is a string column flagged as the primary key; the lookups in this class
        // also search for a null key, so null is handled as a distinct key value.
        builder.addPersistedProperty("exerciseGuid", RealmFieldType.STRING, true, false, false);
        // The link names its target by class name, which must equal VbUserExerciseAccuracy's
        // internal name in the schema.
        builder.addPersistedLinkProperty("accuracy", RealmFieldType.OBJECT, "VbUserExerciseAccuracy");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of an opened Realm; the keys can differ from
     * file to file, so they are not hard-coded.
     */
    public static VbExerciseUserDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbExerciseUserDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VbExerciseUserData";
    }

    /**
     * Exposes the table name as a compile-time constant for code that needs it without calling
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbExerciseUserData";
    }

    /**
     * With update, finds an existing row by exerciseGuid and wraps it; otherwise creates a row
     * with the JSON key and throws IllegalArgumentException when the key is absent. Example:
     * {"exerciseGuid":"a1","accuracy":null} with update false creates row "a1" with accuracy
     * excluded from defaults, then clears the link.
     */
    public static VbExerciseUserData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VbExerciseUserData.class);
            final VbExerciseUserDataColumnInfo columnInfo = (VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class);
            long pkColumnKey = columnInfo.exerciseGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing name, so with
            // update and no key at all this looks for the row whose key is null, and if one exists
            // it is updated without the missing-key exception.
            if (json.isNull("exerciseGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("exerciseGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The try/finally clears the thread-local context even if construction throws,
                    // so a stale row never reaches a later proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VbExerciseUserData.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // accuracy is excluded from construction defaults because the JSON value is applied
            // below.
            if (json.has("accuracy")) {
                excludeFields.add("accuracy");
            }
            if (json.has("exerciseGuid")) {
                if (json.isNull("exerciseGuid")) {
                    obj = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy) realm.createObjectInternal(VbExerciseUserData.class, null, true, excludeFields);
                } else {
                    obj = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy) realm.createObjectInternal(VbExerciseUserData.class, json.getString("exerciseGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
            }
        }
        final ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) obj;
        // A missing accuracy name leaves an existing link untouched on update; a nested object is
        // created or updated through the accuracy proxy with the same update flag.
        if (json.has("accuracy")) {
            if (json.isNull("accuracy")) {
                objProxy.realmSet$accuracy(null);
            } else {
                VbUserExerciseAccuracy accuracyObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("accuracy"), update);
                objProxy.realmSet$accuracy(accuracyObj);
            }
        }
        return obj;
    }

    /**
     * Reads the JSON into an unmanaged object and copies it into the Realm only after the whole
     * object has been read; unknown names are skipped, and an explicit null key counts as present.
     */
    @SuppressWarnings("cast")
    public static VbExerciseUserData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean foundPrimaryKey = false;
        final VbExerciseUserData obj = new VbExerciseUserData();
        final ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("exerciseGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exerciseGuid((String) reader.nextString());
                } else {
                    // A JSON null must be consumed with skipValue, or the reader stays on that
                    // token and the next nextName call fails.
                    reader.skipValue();
                    objProxy.realmSet$exerciseGuid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("accuracy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accuracy(null);
                } else {
                    // The nested call reads the whole nested object from the same reader, leaving
                    // it at the next name of this object.
                    VbUserExerciseAccuracy accuracyObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$accuracy(accuracyObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check runs after endObject, so the entire object has been consumed
        // before the exception.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
        }
        // copyToRealm returns the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a proxy to an existing row by filling the thread-local context, constructing the
     * proxy, then clearing the context.
     */
    private static ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VbExerciseUserData.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy obj = new ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is live and managed by a Realm at the same path; a managed
     * object from another thread throws. A cache hit returns the earlier result. With update, a
     * row with the same key is updated; otherwise copy creates one. Example: update true and key
     * "a1" not in the table sets canUpdate to false, so copy creates row "a1".
     */
    public static VbExerciseUserData copyOrUpdate(Realm realm, VbExerciseUserDataColumnInfo columnInfo, VbExerciseUserData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the same Realm file, so the object is already
                // where it needs to be.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbExerciseUserData) cachedRealmObject;
        }

        VbExerciseUserData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VbExerciseUserData.class);
            long pkColumnKey = columnInfo.exerciseGuidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$exerciseGuid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy();
                    // The proxy is cached before update runs, so a nested copyOrUpdate that
                    // reaches this object again gets this proxy rather than recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the primary key through the builder, creates the row, caches the new proxy, and only
     * then resolves the accuracy link, so cycles back to this object end at the cache.
     */
    public static VbExerciseUserData copy(Realm realm, VbExerciseUserDataColumnInfo columnInfo, VbExerciseUserData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbExerciseUserData) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) newObject;

        Table table = realm.getTable(VbExerciseUserData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.exerciseGuidColKey, realmObjectSource.realmGet$exerciseGuid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        VbUserExerciseAccuracy accuracyObj = realmObjectSource.realmGet$accuracy();
        if (accuracyObj == null) {
            realmObjectCopy.realmSet$accuracy(null);
        } else {
            // The cache lets many sources that share one accuracy object link to a single copied
            // row.
            VbUserExerciseAccuracy cachedaccuracy = (VbUserExerciseAccuracy) cache.get(accuracyObj);
            if (cachedaccuracy != null) {
                realmObjectCopy.realmSet$accuracy(cachedaccuracy);
            } else {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.VbUserExerciseAccuracyColumnInfo accuracyColumnInfo = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.VbUserExerciseAccuracyColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseAccuracy.class);
                // The nested call receives the caller's update flag, so an existing accuracy row
                // with a matching key is updated instead of duplicated.
                realmObjectCopy.realmSet$accuracy(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.copyOrUpdate(realm, accuracyColumnInfo, accuracyObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Works on object keys through native table calls and builds no proxies; an object already
     * managed by this Realm path just returns its key. Any existing row with the same key, null
     * included, ends in throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, VbExerciseUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbExerciseUserData.class);
        long tableNativePtr = table.getNativePtr();
        VbExerciseUserDataColumnInfo columnInfo = (VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$exerciseGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row's object key becomes rowIndex and is both cached and returned.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before the link is resolved lets a nested insert that comes back to this object
        // reuse its key.
        cache.put(object, rowIndex);
        VbUserExerciseAccuracy accuracyObj = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$accuracy();
        if (accuracyObj != null) {
            Long cacheaccuracy = cache.get(accuracyObj);
            if (cacheaccuracy == null) {
                // The nested insert's returned key is used directly as the link target.
                cacheaccuracy = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insert(realm, accuracyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accuracyColKey, rowIndex, cacheaccuracy, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so an object repeated in the iterator is written
     * once; managed objects of this Realm are only recorded. A key that matches a row written
     * earlier in the same loop throws as a duplicate, because that row is now in the table.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbExerciseUserData.class);
        long tableNativePtr = table.getNativePtr();
        VbExerciseUserDataColumnInfo columnInfo = (VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        VbExerciseUserData object = null;
        while (objects.hasNext()) {
            object = (VbExerciseUserData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$exerciseGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                VbUserExerciseAccuracy accuracyObj = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$accuracy();
                if (accuracyObj != null) {
                    Long cacheaccuracy = cache.get(accuracyObj);
                    if (cacheaccuracy == null) {
                        cacheaccuracy = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insert(realm, accuracyObj, cache);
                    }
                    table.setLink(columnInfo.accuracyColKey, rowIndex, cacheaccuracy, false);
                }
            }
        }
    }

    /**
     * Like insert, except a row with the same key is reused instead of rejected; its accuracy link
     * is always rewritten, set or cleared.
     */
    public static long insertOrUpdate(Realm realm, VbExerciseUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbExerciseUserData.class);
        long tableNativePtr = table.getNativePtr();
        VbExerciseUserDataColumnInfo columnInfo = (VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$exerciseGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache entry is written before the link is resolved, for the same reason as in
        // insert.
        cache.put(object, rowIndex);
        VbUserExerciseAccuracy accuracyObj = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$accuracy();
        if (accuracyObj != null) {
            Long cacheaccuracy = cache.get(accuracyObj);
            if (cacheaccuracy == null) {
                cacheaccuracy = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insertOrUpdate(realm, accuracyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accuracyColKey, rowIndex, cacheaccuracy, false);
        } else {
            // Clearing the link matters because the row may already exist with an old link; insert
            // needs no such step since its rows are always new.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accuracyColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; a repeated key in
     * the batch reuses the row, so the later object's accuracy link wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbExerciseUserData.class);
        long tableNativePtr = table.getNativePtr();
        VbExerciseUserDataColumnInfo columnInfo = (VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        VbExerciseUserData object = null;
        while (objects.hasNext()) {
            object = (VbExerciseUserData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$exerciseGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                VbUserExerciseAccuracy accuracyObj = ((ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) object).realmGet$accuracy();
                if (accuracyObj != null) {
                    Long cacheaccuracy = cache.get(accuracyObj);
                    if (cacheaccuracy == null) {
                        cacheaccuracy = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insertOrUpdate(realm, accuracyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accuracyColKey, rowIndex, cacheaccuracy, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.accuracyColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links, returning null past the limit or for a null
     * input. Example: maxDepth 0 copies exerciseGuid, but the accuracy call runs at depth 1,
     * returns null, so the copy has no accuracy.
     */
    public static VbExerciseUserData createDetachedCopy(VbExerciseUserData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy with the shallowest depth it was reached at, so an object
        // reached along several paths is copied once.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        VbExerciseUserData standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new VbExerciseUserData();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (VbExerciseUserData) cachedObject.object;
        } else {
            // Reached earlier only at a greater depth; the same copy is refilled from this
            // shallower depth so its links can be followed further.
            standaloneObject = (VbExerciseUserData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface standaloneObjectProxy = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) standaloneObject;
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$exerciseGuid(realmObjectSource.realmGet$exerciseGuid());

        standaloneObjectProxy.realmSet$accuracy(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createDetachedCopy(realmObjectSource.realmGet$accuracy(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }
    
    /**
     * Writes every field of newObject onto the existing row found by copyOrUpdate, then returns
     * that managed proxy. The key written is the same one the lookup matched, and nested accuracy
     * objects always go through copyOrUpdate with update true.
     */
    static VbExerciseUserData update(Realm realm, VbExerciseUserDataColumnInfo columnInfo, VbExerciseUserData realmObject, VbExerciseUserData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxyInterface) newObject;
        Table table = realm.getTable(VbExerciseUserData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.exerciseGuidColKey, realmObjectSource.realmGet$exerciseGuid());

        VbUserExerciseAccuracy accuracyObj = realmObjectSource.realmGet$accuracy();
        if (accuracyObj == null) {
            // A null accuracy on the source clears the link on the existing row instead of leaving
            // the old one.
            builder.addNull(columnInfo.accuracyColKey);
        } else {
            VbUserExerciseAccuracy cachedaccuracy = (VbUserExerciseAccuracy) cache.get(accuracyObj);
            if (cachedaccuracy != null) {
                builder.addObject(columnInfo.accuracyColKey, cachedaccuracy);
            } else {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.VbUserExerciseAccuracyColumnInfo accuracyColumnInfo = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.VbUserExerciseAccuracyColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseAccuracy.class);
                builder.addObject(columnInfo.accuracyColKey, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.copyOrUpdate(realm, accuracyColumnInfo, accuracyObj, true, cache, flags));
            }
        }

        // The collected values are applied in one step; realmObject remains the managed view of
        // the updated row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below would fail on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbExerciseUserData = proxy[");
        stringBuilder.append("{exerciseGuid:");
        stringBuilder.append(realmGet$exerciseGuid() != null ? realmGet$exerciseGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accuracy:");
        // Prints only the linked type's name, so toString never walks into the nested object or
        // loops on cycles.
        stringBuilder.append(realmGet$accuracy() != null ? "VbUserExerciseAccuracy" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Uses path, table name and object key, the same identity that equals compares, so equal
     * proxies produce equal hashes; frozen state and version are left out, which only makes
     * unequal objects share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half; for example
        // key 1 and key 1 plus 2 to the power 32 fold to values differing only by that high bit's
        // contribution.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an unmanaged VbExerciseUserData is never equal to a
        // proxy, even with the same key.
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy aVbExerciseUserData = (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVbExerciseUserData.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at different Realm versions, such as two frozen snapshots, compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbExerciseUserData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after path, frozen state, version and table already
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aVbExerciseUserData.proxyState.getRow$realm().getObjectKey())  return false;

        return true;
    }
}
