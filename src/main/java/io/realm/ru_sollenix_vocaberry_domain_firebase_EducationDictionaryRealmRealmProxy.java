/*
 * Maps the EducationDictionaryRealm model onto a Realm table keyed by the string column
 * vocalDictionaryName, with a second column holding a list of links to EducationDictionary rows. A
 * proxy instance is built only after a thread-local object context has been loaded with a realm, a
 * row and column info; realm$injectObjectContext moves that context into proxyState, and the
 * accessors then read and write that row. Static methods move data in and out of the table:
 * copyOrUpdate chooses between copy (new row) and update (existing row found by key), insert and
 * insertOrUpdate write rows straight from a cache of object keys, the JSON methods build rows from
 * a JSONObject or a JsonReader, and createDetachedCopy builds an unmanaged tree down to a depth
 * limit. Linked EducationDictionary items are taken from the shared cache when present, otherwise
 * handed to the matching EducationDictionary proxy methods with the same cache, so each source
 * object is written once per call.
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

import ru.sollenix.vocaberry.domain.firebase.EducationDictionary;
import ru.sollenix.vocaberry.domain.firebase.EducationDictionaryRealm;

@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy extends EducationDictionaryRealm
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface {

    /**
     * Holds the column keys of the two columns, looked up by name in the
     * "EducationDictionaryRealm" object schema; every accessor and static writer reads columns
     * through these keys rather than by name.
     */
    static final class EducationDictionaryRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the string column that the setter, the JSON methods and the insert methods all
         * treat as the primary key.
         */
        long vocalDictionaryNameColKey;
        /**
         * Key of the column holding the list of links to EducationDictionary rows.
         */
        long educationDictionaryColKey;

        EducationDictionaryRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the base info for the two columns registered just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EducationDictionaryRealm");
            this.vocalDictionaryNameColKey = this.addColumnDetails("vocalDictionaryName", "vocalDictionaryName", objectSchemaInfo);
            this.educationDictionaryColKey = this.addColumnDetails("educationDictionary", "educationDictionary", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the requested mutability,
         * then copy(src, this) carries over the two keys.
         */
        EducationDictionaryRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EducationDictionaryRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EducationDictionaryRealmColumnInfo src = (EducationDictionaryRealmColumnInfo) rawSrc;
            final EducationDictionaryRealmColumnInfo dst = (EducationDictionaryRealmColumnInfo) rawDst;
            dst.vocalDictionaryNameColKey = src.vocalDictionaryNameColKey;
            dst.educationDictionaryColKey = src.educationDictionaryColKey;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the thread-local context and then used by every
     * accessor to find columns in the row.
     */
    private EducationDictionaryRealmColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row; null until realm$injectObjectContext has run.
     */
    private ProxyState<EducationDictionaryRealm> proxyState;
    /**
     * Lazily built wrapper around the native link list, reused by every later call to
     * realmGet$educationDictionary.
     */
    private RealmList<EducationDictionary> educationDictionaryRealmList;

    /**
     * Dereferences proxyState, so the object context must already have been injected when this
     * body runs; every construction site in this class loads the thread-local context first.
     * Marking construction finished turns off the early-return branches in the setters.
     */
    ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EducationDictionaryRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EducationDictionaryRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$vocalDictionaryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vocalDictionaryNameColKey);
    }

    /**
     * While the object is still under construction the value is dropped, so default field values
     * never reach the row; afterwards every call throws, because the primary key is fixed once the
     * row exists.
     */
    public void realmSet$vocalDictionaryName(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'vocalDictionaryName' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<EducationDictionary> realmGet$educationDictionary() {
        proxyState.getRealm$realm().checkIfValid();
        if (educationDictionaryRealmList != null) {
            return educationDictionaryRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.educationDictionaryColKey);
        educationDictionaryRealmList = new RealmList<EducationDictionary>(EducationDictionary.class, osList, proxyState.getRealm$realm());
        return educationDictionaryRealmList;
    }

    /**
     * Replaces the stored link list with the given items. During construction the call is ignored
     * unless default values are accepted and the field is not excluded, and an unmanaged list is
     * rebuilt so that each unmanaged item is first copied into the realm. After that, a list of
     * the same length overwrites slot by slot, and any other length clears the stored list and
     * appends every item.
     */
    public void realmSet$educationDictionary(RealmList<EducationDictionary> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("educationDictionary")) {
                return;
            }
            // Only an unmanaged list needs rebuilding; null items and items already managed are
            // kept as they are, and each other item is replaced by the managed copy that
            // copyToRealm returns.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EducationDictionary> original = value;
                value = new RealmList<EducationDictionary>();
                for (EducationDictionary item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.educationDictionaryColKey);
        // Example: with 3 stored links and a new list of 3, three setRow calls overwrite slots 0
        // to 2; a new list of 2 takes the else branch, which removes all 3 links and then appends
        // 2.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EducationDictionary linkedObject = value.get(i);
                // checkValidObject vets each element before its object key is read through the
                // proxy cast below.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing comes before the null check, so passing null leaves the stored list empty
            // instead of unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EducationDictionary linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two persisted properties added below, one string and one link list.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EducationDictionaryRealm", 2, 0);
        // The string column that the rest of this class treats as the primary key.
        builder.addPersistedProperty("vocalDictionaryName", RealmFieldType.STRING, true, false, false);
        // List column whose entries are links to rows of the EducationDictionary table.
        builder.addPersistedLinkProperty("educationDictionary", RealmFieldType.LIST, "EducationDictionary");
        return builder.build();
    }

    /**
     * Returns the cached schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a fresh column info holding keys resolved against the given schema.
     */
    public static EducationDictionaryRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EducationDictionaryRealmColumnInfo(schemaInfo);
    }

    /**
     * The name returned here is the same literal used as the table and schema name throughout this
     * class.
     */
    public static String getSimpleClassName() {
        return "EducationDictionaryRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EducationDictionaryRealm";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, a row whose key
     * matches the JSON key is reused; otherwise a new row is created with that key and throws
     * IllegalArgumentException when the key is absent. The list field is then replaced from the
     * JSON array, with each element created or updated through the EducationDictionary proxy, and
     * an explicit null clears it.
     */
    @SuppressWarnings("cast")
    public static EducationDictionaryRealm createOrUpdateUsingJsonObject(Realm realm,
        JSONObject json, boolean update)
        throws JSONException {
        // At most one field, the link list, is ever excluded, hence the capacity of 1.
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EducationDictionaryRealm.class);
            EducationDictionaryRealmColumnInfo columnInfo = (EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class);
            long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for a missing key, so JSON
            // without the key looks up the row whose key is null; if no such row exists, the
            // create branch below still throws because the key is missing.
            if (json.isNull("vocalDictionaryName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("vocalDictionaryName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused and nothing is excluded when wrapping an existing
                    // row; the finally block clears the thread-local context even if construction
                    // throws, so later constructions cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EducationDictionaryRealm.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps default values from filling it when the object is created,
            // since the JSON array rewrites it below.
            if (json.has("educationDictionary")) {
                excludeFields.add("educationDictionary");
            }
            if (json.has("vocalDictionaryName")) {
                // An explicit JSON null becomes a null primary key on the new object.
                if (json.isNull("vocalDictionaryName")) {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy) realm.createObjectInternal(EducationDictionaryRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy) realm.createObjectInternal(EducationDictionaryRealm.class, json.getString("vocalDictionaryName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'vocalDictionaryName'.");
            }
        }

        final ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) obj;
        // A JSON object without the list key leaves the stored list untouched.
        if (json.has("educationDictionary")) {
            if (json.isNull("educationDictionary")) {
                objProxy.realmSet$educationDictionary(null);
            } else {
                // Clearing first means the resulting list holds only the JSON elements, in array
                // order.
                objProxy.realmGet$educationDictionary().clear();
                JSONArray array = json.getJSONArray("educationDictionary");
                for (int i = 0; i < array.length(); i++) {
                    EducationDictionary item = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$educationDictionary().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static EducationDictionaryRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final EducationDictionaryRealm obj = new EducationDictionaryRealm();
        final ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("vocalDictionaryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$vocalDictionaryName((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find it in the way.
                    reader.skipValue();
                    objProxy.realmSet$vocalDictionaryName(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("educationDictionary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$educationDictionary(null);
                } else {
                    // A fresh list is set before the array is read so that each parsed element can
                    // be appended through the getter.
                    objProxy.realmSet$educationDictionary(new RealmList<EducationDictionary>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EducationDictionary item = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$educationDictionary().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the reader is left past the object even when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'vocalDictionaryName'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with default values refused and no excluded fields; the
     * context is cleared right after construction so later constructions cannot pick up this row.
     */
    private static ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted here
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EducationDictionaryRealm.class), false, Collections.<String> emptyList());
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A non-frozen proxy already in a realm with the
     * same path is returned as is, and one from another thread's realm is rejected. A cache hit is
     * returned directly. With update set, a row with the same key is wrapped, cached and passed to
     * update; when no row matches, or update is off, copy creates a new row.
     */
    public static EducationDictionaryRealm copyOrUpdate(Realm realm, EducationDictionaryRealmColumnInfo columnInfo, EducationDictionaryRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EducationDictionaryRealm) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EducationDictionaryRealm.class);
            long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
            // The key is read through the proxy interface, so both managed and unmanaged sources
            // work.
            String value = ((ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) object).realmGet$vocalDictionaryName();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // When no row has this key the update request falls back to a plain copy, which
                // creates the row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy();
                    // The wrapper is cached before update runs, so links that cycle back to this
                    // source resolve to the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source and returns its proxy. The key string is written
     * first, the row is created and cached, and only then is the link list filled, each item taken
     * from the cache or passed to EducationDictionary copyOrUpdate with the same update flag.
     */
    public static EducationDictionaryRealm copy(Realm realm, EducationDictionaryRealmColumnInfo columnInfo, EducationDictionaryRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EducationDictionaryRealm) cachedRealmObject;
        }

        final ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface unmanagedSource = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(EducationDictionaryRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.vocalDictionaryNameColKey, unmanagedSource.realmGet$vocalDictionaryName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<EducationDictionary> educationDictionaryList = unmanagedSource.realmGet$educationDictionary();
        if (educationDictionaryList != null) {
            RealmList<EducationDictionary> educationDictionaryManagedList = realmObjectCopy.realmGet$educationDictionary();
            // Clearing the managed list first makes the result match the source list exactly, in
            // order.
            educationDictionaryManagedList.clear();
            for (int i = 0; i < educationDictionaryList.size(); i++) {
                EducationDictionary educationDictionaryItem = educationDictionaryList.get(i);
                EducationDictionary cacheeducationDictionary = (EducationDictionary) cache.get(educationDictionaryItem);
                if (cacheeducationDictionary != null) {
                    educationDictionaryManagedList.add(cacheeducationDictionary);
                } else {
                    educationDictionaryManagedList.add(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.EducationDictionaryColumnInfo) realm.getSchema().getColumnInfo(EducationDictionary.class), educationDictionaryItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building proxies and returns its object
     * key. A non-frozen proxy already in a realm with the same path only reports its key. An
     * existing row with the same key makes throwDuplicatePrimaryKeyException throw. Linked items
     * come from the cache or are inserted recursively, and their keys are appended to the new
     * row's list.
     */
    public static long insert(Realm realm, EducationDictionaryRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EducationDictionaryRealm.class);
        long tableNativePtr = table.getNativePtr();
        EducationDictionaryRealmColumnInfo columnInfo = (EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class);
        long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = objProxy.realmGet$vocalDictionaryName();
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
        // The key is cached before the links are written, so a child that links back to this
        // object finds it instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<EducationDictionary> educationDictionaryList = objProxy.realmGet$educationDictionary();
        if (educationDictionaryList != null) {
            // The row was just created, so its list starts empty and addRow only appends, keeping
            // the source order.
            OsList educationDictionaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.educationDictionaryColKey);
            for (EducationDictionary educationDictionaryItem : educationDictionaryList) {
                Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                if (cacheItemIndexeducationDictionary == null) {
                    cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insert(realm, educationDictionaryItem, cache);
                }
                educationDictionaryOsList.addRow(cacheItemIndexeducationDictionary);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table and column keys are resolved once for all objects. Objects
     * already in the cache are skipped, so a source seen twice is written once, and managed
     * objects in a realm with the same path only record their existing keys. A repeated primary
     * key still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EducationDictionaryRealm.class);
        long tableNativePtr = table.getNativePtr();
        EducationDictionaryRealmColumnInfo columnInfo = (EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class);
        long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
        EducationDictionaryRealm object = null;
        while (objects.hasNext()) {
            object = (EducationDictionaryRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$vocalDictionaryName();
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
                RealmList<EducationDictionary> educationDictionaryList = objProxy.realmGet$educationDictionary();
                if (educationDictionaryList != null) {
                    OsList educationDictionaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.educationDictionaryColKey);
                    for (EducationDictionary educationDictionaryItem : educationDictionaryList) {
                        Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                        if (cacheItemIndexeducationDictionary == null) {
                            cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insert(realm, educationDictionaryItem, cache);
                        }
                        educationDictionaryOsList.addRow(cacheItemIndexeducationDictionary);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused instead of rejected,
     * and its list is made to match the source. Equal lengths overwrite slot by slot, any other
     * length clears and re-appends, and a null source list leaves the stored list empty. Linked
     * items go through EducationDictionary insertOrUpdate unless already cached.
     */
    public static long insertOrUpdate(Realm realm, EducationDictionaryRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EducationDictionaryRealm.class);
        long tableNativePtr = table.getNativePtr();
        EducationDictionaryRealmColumnInfo columnInfo = (EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class);
        long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = objProxy.realmGet$vocalDictionaryName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links are processed so cycles back to this object resolve to this row.
        cache.put(object, rowIndex);
        OsList educationDictionaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.educationDictionaryColKey);
        RealmList<EducationDictionary> educationDictionaryList = objProxy.realmGet$educationDictionary();
        // Example: a stored list of 4 and a source list of 4 gives four setRow calls; a source of
        // 5 or a null list takes the else branch, which first removes all 4 links.
        if (educationDictionaryList != null && educationDictionaryList.size() == educationDictionaryOsList.size()) {
            int objectsCount = educationDictionaryList.size();
            for (int i = 0; i < objectsCount; i++) {
                EducationDictionary educationDictionaryItem = educationDictionaryList.get(i);
                Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                if (cacheItemIndexeducationDictionary == null) {
                    cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, educationDictionaryItem, cache);
                }
                educationDictionaryOsList.setRow(i, cacheItemIndexeducationDictionary);
            }
        } else {
            educationDictionaryOsList.removeAll();
            if (educationDictionaryList != null) {
                for (EducationDictionary educationDictionaryItem : educationDictionaryList) {
                    Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                    if (cacheItemIndexeducationDictionary == null) {
                        cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, educationDictionaryItem, cache);
                    }
                    educationDictionaryOsList.addRow(cacheItemIndexeducationDictionary);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table and column keys are resolved once. Already cached
     * objects are skipped, and same-realm managed objects only record their keys. Every other
     * object reuses or creates its row by key, and its stored list is made to match the source.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EducationDictionaryRealm.class);
        long tableNativePtr = table.getNativePtr();
        EducationDictionaryRealmColumnInfo columnInfo = (EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(EducationDictionaryRealm.class);
        long pkColumnKey = columnInfo.vocalDictionaryNameColKey;
        EducationDictionaryRealm object = null;
        while (objects.hasNext()) {
            object = (EducationDictionaryRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$vocalDictionaryName();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList educationDictionaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.educationDictionaryColKey);
                RealmList<EducationDictionary> educationDictionaryList = objProxy.realmGet$educationDictionary();
                if (educationDictionaryList != null && educationDictionaryList.size() == educationDictionaryOsList.size()) {
                    int objectsCount = educationDictionaryList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        EducationDictionary educationDictionaryItem = educationDictionaryList.get(i);
                        Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                        if (cacheItemIndexeducationDictionary == null) {
                            cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, educationDictionaryItem, cache);
                        }
                        educationDictionaryOsList.setRow(i, cacheItemIndexeducationDictionary);
                    }
                } else {
                    educationDictionaryOsList.removeAll();
                    if (educationDictionaryList != null) {
                        for (EducationDictionary educationDictionaryItem : educationDictionaryList) {
                            Long cacheItemIndexeducationDictionary = cache.get(educationDictionaryItem);
                            if (cacheItemIndexeducationDictionary == null) {
                                cacheItemIndexeducationDictionary = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, educationDictionaryItem, cache);
                            }
                            educationDictionaryOsList.addRow(cacheItemIndexeducationDictionary);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null object or once currentDepth passes
     * maxDepth. The cache keeps one copy per source together with the smallest depth it was
     * reached at. A copy reached again at the same or a greater depth is returned unchanged. One
     * reached at a smaller depth is refilled, so its list is copied further down.
     */
    public static EducationDictionaryRealm createDetachedCopy(EducationDictionaryRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EducationDictionaryRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EducationDictionaryRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EducationDictionaryRealm) cachedObject.object;
            }
            unmanagedObject = (EducationDictionaryRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$vocalDictionaryName(realmSource.realmGet$vocalDictionaryName());

        // Deep copy of educationDictionary
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$educationDictionary(null);
        } else {
            RealmList<EducationDictionary> managededucationDictionaryList = realmSource.realmGet$educationDictionary();
            RealmList<EducationDictionary> unmanageededucationDictionaryList = new RealmList<EducationDictionary>();
            unmanagedCopy.realmSet$educationDictionary(unmanageededucationDictionaryList);
            int nextDepth = currentDepth + 1;
            int size = managededucationDictionaryList.size();
            for (int i = 0; i < size; i++) {
                // Items go through EducationDictionary createDetachedCopy with the same cache, so
                // an item shared by several lists yields one unmanaged object.
                EducationDictionary item = ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.createDetachedCopy(managededucationDictionaryList.get(i), nextDepth, maxDepth, cache);
                unmanageededucationDictionaryList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes the source's fields onto the existing row behind realmObject and returns that same
     * proxy. The key is written again with the value used to find the row. The list is rebuilt
     * from cached items or from EducationDictionary copyOrUpdate with update forced on. A null
     * source list is written as an empty list, so null clears the stored links.
     */
    static EducationDictionaryRealm update(Realm realm, EducationDictionaryRealmColumnInfo columnInfo, EducationDictionaryRealm realmObject, EducationDictionaryRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(EducationDictionaryRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.vocalDictionaryNameColKey, realmObjectSource.realmGet$vocalDictionaryName());
        RealmList<EducationDictionary> educationDictionaryList = realmObjectSource.realmGet$educationDictionary();
        if (educationDictionaryList != null) {
            RealmList<EducationDictionary> managedCopy = new RealmList<EducationDictionary>();
            for (int i = 0; i < educationDictionaryList.size(); i++) {
                EducationDictionary educationDictionaryItem = educationDictionaryList.get(i);
                EducationDictionary cacheeducationDictionary = (EducationDictionary) cache.get(educationDictionaryItem);
                if (cacheeducationDictionary != null) {
                    managedCopy.add(cacheeducationDictionary);
                } else {
                    managedCopy.add(ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmProxy.EducationDictionaryColumnInfo) realm.getSchema().getColumnInfo(EducationDictionary.class), educationDictionaryItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.educationDictionaryColKey, managedCopy);
        } else {
            builder.addObjectList(columnInfo.educationDictionaryColKey, new RealmList<EducationDictionary>());
        }
        // Nothing is written to the row until this call, so every field value and list item is
        // gathered first.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EducationDictionaryRealm = proxy[");
        stringBuilder.append("{vocalDictionaryName:");
        stringBuilder.append(realmGet$vocalDictionaryName() != null ? realmGet$vocalDictionaryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{educationDictionary:");
        stringBuilder.append("RealmList<EducationDictionary>[").append(realmGet$educationDictionary().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example, key 5
        // contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy aEducationDictionaryRealm = (ru_sollenix_vocaberry_domain_firebase_EducationDictionaryRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEducationDictionaryRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEducationDictionaryRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEducationDictionaryRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
