/*
 * Lets the Realm runtime read, write, copy and import RealmVbUserData objects whose rows have an
 * integer primary key and one link to a RealmVbVocalRange. A managed instance reads and writes its
 * row through proxyState and the column keys in columnInfo, which realm$injectObjectContext takes
 * from the per-thread object context. The static methods (JSON import, copyOrUpdate, copy, update,
 * insert, insertOrUpdate, createDetachedCopy) move data between unmanaged objects, JSON and the
 * table. Each of them passes an identity cache down into the matching RealmVbVocalRange proxy
 * methods, so an object reached twice maps to one row or one detached copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy extends ru.sollenix.vocaberry.domain.userdata.RealmVbUserData
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface {

    /**
     * Holds the column keys for the "RealmVbUserData" table so field access needs no name lookup;
     * one instance is shared by every proxy of the same schema.
     */
    static final class RealmVbUserDataColumnInfo extends ColumnInfo {
        long primaryKeyColKey;
        long vocalRangeColKey;

        /**
         * Looks up both columns by name in the live schema; super(2) sizes the base class for
         * exactly the two columns registered below.
         */
        RealmVbUserDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVbUserData");
            // addColumnDetails maps the Java field name to the internal column name (identical
            // here) and returns the key stored in this field.
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.vocalRangeColKey = addColumnDetails("vocalRange", "vocalRange", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class records the mutable flag and
         * copy(src, this) then carries over the two keys.
         */
        RealmVbUserDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVbUserDataColumnInfo(this, mutable);
        }

        /**
         * Must assign every key field; a column added to the class but left out here would keep
         * its default value in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVbUserDataColumnInfo src = (RealmVbUserDataColumnInfo) rawSrc;
            final RealmVbUserDataColumnInfo dst = (RealmVbUserDataColumnInfo) rawDst;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.vocalRangeColKey = src.vocalRangeColKey;
        }
    }

    /**
     * Built once at class load and handed out by getExpectedObjectSchemaInfo, so the schema
     * description is never rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor below
     * dereferences proxyState without a null check.
     */
    private RealmVbUserDataColumnInfo columnInfo;
    private ProxyState<ru.sollenix.vocaberry.domain.userdata.RealmVbUserData> proxyState;

    /**
     * Only reaches its body if realm$injectObjectContext has already set proxyState, otherwise
     * this line throws a NullPointerException; marking construction finished makes setters write
     * to the row instead of applying default-value rules.
     */
    ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * context, which callers such as newProxyInstance must set before constructing the proxy and
     * clear afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so state injected once is never replaced by a later, possibly
        // cleared, context.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVbUserDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ru.sollenix.vocaberry.domain.userdata.RealmVbUserData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast narrows it back to the int field type.
        return (int) proxyState.getRow$realm().getLong(columnInfo.primaryKeyColKey);
    }

    @Override
    public void realmSet$primaryKey(int value) {
        // During construction the primary key is already fixed when the row is created, so a field
        // initializer's value is dropped here rather than overwriting it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call fails, even with the current value, because primary keys are
        // immutable once the row exists.
        throw new io.realm.exceptions.RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange realmGet$vocalRange() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null instead of a proxy on an empty key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.vocalRangeColKey)) {
            return null;
        }
        // Builds a managed RealmVbVocalRange proxy for the linked object key; each call creates a
        // new proxy instance rather than returning a stored one.
        return proxyState.getRealm$realm().get(ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange.class, proxyState.getRow$realm().getLink(columnInfo.vocalRangeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$vocalRange(ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the value comes from a field initializer; it is ignored
            // unless the context allows defaults and the caller did not list vocalRange as
            // excluded, as createOrUpdateUsingJsonObject does when JSON supplies that field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vocalRange")) {
                return;
            }
            // An unmanaged default value is first copied into the same Realm, since a link can
            // only point at a row in this database.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vocalRangeColKey);
            } else {
                proxyState.checkValidObject(value);
                // The final true flag marks the link as a default value, unlike the ordinary
                // setLink path below.
                row.getTable().setLink(columnInfo.vocalRangeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction the realm must still be open and on its thread before touching the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vocalRangeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // checkValidObject on the line above rejects objects that are invalid or from another
        // Realm before the target's object key is linked.
        proxyState.getRow$realm().setLink(columnInfo.vocalRangeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with two persisted properties and zero computed ones; the counts must
        // match the addPersisted calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmVbUserData", 2, 0);
        // Integer column used as the primary key by every lookup in this class.
        builder.addPersistedProperty("primaryKey", RealmFieldType.INTEGER, true, true, true);
        // OBJECT link to the "RealmVbVocalRange" table, which is nullable and read through
        // isNullLink above.
        builder.addPersistedLinkProperty("vocalRange", RealmFieldType.OBJECT, "RealmVbVocalRange");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmVbUserDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVbUserDataColumnInfo(schemaInfo);
    }

    /**
     * The returned name must equal the table name used in the schema info and column lookups, or
     * the table would not be found.
     */
    public static String getSimpleClassName() {
        return "RealmVbUserData";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVbUserData";
    }

    /**
     * Creates or, with update true, reuses the object whose primaryKey matches the JSON, then
     * applies the vocalRange value if the key is present; for example, {"primaryKey":5} with
     * update true and an existing row 5 returns a proxy on that row, otherwise a new row with key
     * 5 is created.
     */
    @SuppressWarnings("cast")
    public static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one because vocalRange is the only field that can be excluded from default
        // values.
        final List<String> excludeFields = new ArrayList<String>(1);
        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData obj = null;
        if (update) {
            Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
            RealmVbUserDataColumnInfo columnInfo = (RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so a JSON without primaryKey skips
            // the lookup and later reaches the exception below.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the duration of the constructor and cleared in
                    // finally so no stale row leaks into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding vocalRange stops a field-initializer default from being written and
            // linked, because the JSON value set below replaces it anyway.
            if (json.has("vocalRange")) {
                excludeFields.add("vocalRange");
            }
            if (json.has("primaryKey")) {
                // A JSON null primary key is passed on as null to createObjectInternal rather than
                // rejected here.
                if (json.isNull("primaryKey")) {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy) realm.createObjectInternal(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy) realm.createObjectInternal(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class, json.getInt("primaryKey"), true, excludeFields);
                }
            } else {
                // Without a primaryKey entry no row can be created, so the whole import fails
                // before any link is touched.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) obj;
        // A missing vocalRange key leaves the link unchanged, which matters when an existing row
        // is being updated; an explicit null clears it.
        if (json.has("vocalRange")) {
            if (json.isNull("vocalRange")) {
                objProxy.realmSet$vocalRange(null);
            } else {
                // The nested object is imported with the same update flag, so it can itself be
                // matched by its own key or created.
                ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vocalRange"), update);
                objProxy.realmSet$vocalRange(vocalRangeObj);
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged object first and copies it into the Realm only after the
     * whole JSON object has been consumed and checked for a primary key.
     */
    @SuppressWarnings("cast")
    public static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, so the realmSet$ calls below set its fields in memory, not on a
        // row.
        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData obj = new ru.sollenix.vocaberry.domain.userdata.RealmVbUserData();
        final ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The order of keys in the stream does not matter; each is dispatched by name.
            if (name.equals("primaryKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is skipped before throwing so the reader is not left on the
                    // value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'primaryKey' to null.");
                } else {
                    objProxy.realmSet$primaryKey((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("vocalRange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vocalRange(null);
                } else {
                    // The nested object is read from the same reader and is already managed when
                    // it is assigned here.
                    ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vocalRange(vocalRangeObj);
                }
            } else {
                // Unknown keys are skipped value by value, so extra JSON fields do not break the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject because the key may appear anywhere in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealm does the actual row creation; if the primary key already exists in the table
        // the behavior is that of copyToRealm, not an update.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, constructs the proxy so realm$injectObjectContext picks up
     * the row, and clears the context; callers use it for rows they have just created.
     */
    private static ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy obj = new ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy();
        // Unlike the JSON path this clear is not in a finally block, so a failure in the
        // constructor leaves the context set.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmVbUserData for object: itself if already managed by this Realm file,
     * a cached copy if seen earlier in this operation, the existing row updated when update is
     * true and the key is found, or a fresh copy otherwise.
     */
    public static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData copyOrUpdate(Realm realm, RealmVbUserDataColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies fall through and are copied like unmanaged objects; a live proxy
            // owned by another thread is rejected because its row cannot be read here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same database file, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole call tree, so a graph
        // where an object is reached twice is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) cachedRealmObject;
        }

        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            // Looks up the row by the source's primary key; for example, key 7 with no row 7 sets
            // canUpdate false and the object is copied instead.
            long rowIndex = table.findFirstLong(pkColumnKey, ((ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy();
                    // The proxy is cached before update runs so any nested reference back to this
                    // object resolves to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one and still receives the original
        // update flag so nested objects can be matched by key.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's primary key and then links vocalRange, reusing a cached
     * managed copy when one exists.
     */
    public static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData copy(Realm realm, RealmVbUserDataColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) newObject;

        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // The row exists before any link is set, which lets nested copies refer back to it.
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before recursing into vocalRange so that a cycle leading back to newObject
        // stops at this copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        // realmSet$vocalRange on the finished proxy writes the link directly; null clears it.
        ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = realmObjectSource.realmGet$vocalRange();
        if (vocalRangeObj == null) {
            realmObjectCopy.realmSet$vocalRange(null);
        } else {
            // The cached value is already managed, so it can be linked without another copy.
            ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange cachedvocalRange = (ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange) cache.get(vocalRangeObj);
            if (cachedvocalRange != null) {
                realmObjectCopy.realmSet$vocalRange(cachedvocalRange);
            } else {
                // Uncached nested objects go through copyOrUpdate with the caller's update flag
                // and the same cache and import flags.
                realmObjectCopy.realmSet$vocalRange(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.RealmVbVocalRangeColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange.class), vocalRangeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row by raw table calls without building proxies and returns its
     * object key; the cache maps each written object to its row key.
     */
    public static long insert(Realm realm, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this Realm file is not written again; its existing key
            // is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long tableNativePtr = table.getNativePtr();
        RealmVbUserDataColumnInfo columnInfo = (RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) object;
        // The int key is boxed for the lookup and for the duplicate-key exception.
        Integer primaryKeyValue = objProxy.realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$primaryKey());
        }
        // A new row is created only when no row has this key; a match means the key is taken.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$primaryKey());
        } else {
            // Throws, so insert never overwrites an existing row; insertOrUpdate is the variant
            // that reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the nested insert so a reference back to this object finds the
        // row instead of inserting it twice.
        cache.put(object, rowIndex);
        ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = objProxy.realmGet$vocalRange();
        // A null vocalRange leaves the link unset, since the row was just created.
        if (vocalRangeObj != null) {
            Long cacheVocalRange = cache.get(vocalRangeObj);
            if (cacheVocalRange == null) {
                cacheVocalRange = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insert(realm, vocalRangeObj, cache);
            }
            // Links by raw row keys through the native table pointer; a nested object inserted
            // earlier in the batch is reused through the cache.
            Table.nativeSetLink(tableNativePtr, columnInfo.vocalRangeColKey, rowIndex, cacheVocalRange, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column keys are fetched once for the whole
     * iterator, then each object follows the same rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long tableNativePtr = table.getNativePtr();
        RealmVbUserDataColumnInfo columnInfo = (RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData object = null;
        while (objects.hasNext()) {
            object = (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) objects.next();
            // Objects already in the cache were written earlier in this batch or as a nested
            // object and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Managed objects of this Realm file only record their existing key and are
                    // not rewritten.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) object;
                Integer primaryKeyValue = objProxy.realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$primaryKey());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$primaryKey());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = objProxy.realmGet$vocalRange();
                if (vocalRangeObj != null) {
                    Long cacheVocalRange = cache.get(vocalRangeObj);
                    if (cacheVocalRange == null) {
                        cacheVocalRange = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insert(realm, vocalRangeObj, cache);
                    }
                    table.setLink(columnInfo.vocalRangeColKey, rowIndex, cacheVocalRange, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same primary key is reused and overwritten instead of
     * causing an exception; returns the row key.
     */
    public static long insertOrUpdate(Realm realm, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long tableNativePtr = table.getNativePtr();
        RealmVbUserDataColumnInfo columnInfo = (RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objProxy.realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$primaryKey());
        }
        // Only a missing key creates a row; a found row keeps its key and gets its link rewritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$primaryKey());
        }
        // Cached before the nested call so back-references resolve to this row.
        cache.put(object, rowIndex);
        ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = objProxy.realmGet$vocalRange();
        if (vocalRangeObj != null) {
            Long cacheVocalRange = cache.get(vocalRangeObj);
            if (cacheVocalRange == null) {
                cacheVocalRange = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insertOrUpdate(realm, vocalRangeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vocalRangeColKey, rowIndex, cacheVocalRange, false);
        } else {
            // The link is cleared explicitly because a reused row may still hold a link from
            // earlier data.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vocalRangeColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing the table lookups across all objects and skipping any
     * already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long tableNativePtr = table.getNativePtr();
        RealmVbUserDataColumnInfo columnInfo = (RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData object = null;
        while (objects.hasNext()) {
            object = (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) objects.next();
            // Same skip and same-file shortcut as the batch insert, followed by the insertOrUpdate
            // rules per object.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = objProxy.realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$primaryKey());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$primaryKey());
                }
                cache.put(object, rowIndex);
                ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = objProxy.realmGet$vocalRange();
                if (vocalRangeObj != null) {
                    Long cacheVocalRange = cache.get(vocalRangeObj);
                    if (cacheVocalRange == null) {
                        cacheVocalRange = ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insertOrUpdate(realm, vocalRangeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vocalRangeColKey, rowIndex, cacheVocalRange, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vocalRangeColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth levels of links, reusing copies
     * through the cache so shared objects stay shared in the result.
     */
    public static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData createDetachedCopy(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit or a null source returns null, which becomes a null field in the
        // parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry stores the copy and the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ru.sollenix.vocaberry.domain.userdata.RealmVbUserData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ru.sollenix.vocaberry.domain.userdata.RealmVbUserData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at depth 0 is reused as is when reached again at depth 2, since it
            // is already filled at least as deeply.
            if (currentDepth >= cachedObject.minDepth) {
                return (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) cachedObject.object;
            }
            unmanagedObject = (ru.sollenix.vocaberry.domain.userdata.RealmVbUserData) cachedObject.object;
            // Reached at a shallower depth than before, the existing copy is refilled so its links
            // go as deep as this new path allows.
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) realmObject;

        // Copy of primaryKey
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        // Deep copy of vocalRange
        unmanagedCopy.realmSet$vocalRange(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createDetachedCopy(realmSource.realmGet$vocalRange(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Writes newObject's values onto the existing managed realmObject through one builder and
     * returns realmObject itself.
     */
    static ru.sollenix.vocaberry.domain.userdata.RealmVbUserData update(Realm realm, RealmVbUserDataColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData realmObject, ru.sollenix.vocaberry.domain.userdata.RealmVbUserData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written with the other values; it equals the target's key because
        // copyOrUpdate found the row by it.
        builder.addInteger(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange vocalRangeObj = realmObjectSource.realmGet$vocalRange();
        if (vocalRangeObj == null) {
            // addNull clears the link when the source has none.
            builder.addNull(columnInfo.vocalRangeColKey);
        } else {
            ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange cachevocalRange = (ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange) cache.get(vocalRangeObj);
            if (cachevocalRange != null) {
                builder.addObject(columnInfo.vocalRangeColKey, cachevocalRange);
            } else {
                // Nested objects are always copied with update true here, so a RealmVbVocalRange
                // with an existing key is updated rather than duplicated.
                builder.addObject(columnInfo.vocalRangeColKey, ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.RealmVbVocalRangeColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange.class), vocalRangeObj, true, cache, flags));
            }
        }

        // All values collected in the builder are applied to the existing object only at this
        // point.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVbUserData = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vocalRange:");
        // The linked object is shown only by its type name, so printing never walks into nested
        // objects.
        stringBuilder.append(realmGet$vocalRange() != null ? "RealmVbVocalRange" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; for key 1 the term is 1, for key 2^32 it is also 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * Realm file, with matching frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy aRealmVbUserData = (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmVbUserData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy on the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are unequal even if they name the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVbUserData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after path, state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmVbUserData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
