/*
 * Maps the SectionFromZero model onto a Realm table with four columns: a string primary key
 * sectionName, two more strings sectionGuid and sectionTonality, and an ordered list of links to
 * LessonFromZero rows. Each proxy instance wraps one stored row. Its accessors read and write that
 * row through ProxyState and the column keys in SectionFromZeroColumnInfo, both taken from the
 * thread-local object context when realm$injectObjectContext runs. The static methods bring data
 * in: copyOrUpdate routes to copy or update, insert and insertOrUpdate write straight to the
 * native table, and two readers build sections from an org.json object or an Android JsonReader,
 * while createDetachedCopy copies data out into plain unmanaged objects. The copy, insert and
 * detach paths hand each lesson to the LessonFromZero proxy's counterpart method and share one
 * cache map with it, so an object reached twice is handled once.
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

import ru.sollenix.vocaberry.domain.firebase.LessonFromZero;
import ru.sollenix.vocaberry.domain.firebase.SectionFromZero;

/**
 * Extends the model class so it can stand in for a SectionFromZero, but the overridden accessors
 * below read and write the stored row instead of Java fields; a proxy is usable only after
 * realm$injectObjectContext has filled proxyState and columnInfo.
 */
public class ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy extends SectionFromZero
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the table shape this proxy expects, four persisted properties and no computed
     * ones.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to, taken from the object context, so they
     * match the table behind the row held in proxyState.
     */
    private SectionFromZeroColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the row's lesson list; once set it is reused for the life of
     * the proxy, so every call to the getter returns the same RealmList instance.
     */
    private RealmList<LessonFromZero> lessonsFromZeroRealmList;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy; null until
     * realm$injectObjectContext runs, and that method uses the null check to run only once.
     */
    private ProxyState<SectionFromZero> proxyState;

    /**
     * Package-private, so only code in io.realm creates proxies, and the factory methods below do
     * so only after placing the realm, row and column info in BaseRealm.objectContext.
     */
    ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy() {
        // Requires proxyState to be non-null, so realm$injectObjectContext must have run by this
        // point; marking construction finished switches the setters from their default-value
        // branch to their normal branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm and row instead of
        // rereading a context that may since have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and holds meaningful values only between objectContext.set and
        // clear in the creating code, so everything needed is copied out of it here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SectionFromZeroColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SectionFromZero>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are consulted by the setters only during
        // construction; the wrapping paths in this file pass false and an empty list so defaults
        // never overwrite an existing row, while createObjectInternal below is called with true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$sectionName() {
        // Validity is checked before the read, so a closed or otherwise unusable realm is reported
        // here instead of when the native row is touched; the other getters follow the same order.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionNameColKey);
    }

    @Override
    public void realmSet$sectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key value is ignored while the object is being constructed.
            return;
        }

        // After construction every call ends in an exception, even when value equals the current
        // key, because sectionName identifies the row and the lookups in copyOrUpdate, insert and
        // the JSON reader rely on it staying fixed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'sectionName' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$sectionGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionGuidColKey);
    }

    @Override
    public void realmSet$sectionGuid(String value) {
        // During construction this branch writes only when the context accepts default values;
        // otherwise the call is ignored and the row keeps what the creating code stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the table with a trailing true flag that only this
            // construction path uses; the normal path below uses the row's own setters instead.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sectionGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column rather than storing an empty string, so
        // realmGet$sectionGuid then returns null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sectionGuidColKey, value);
    }

    @Override
    public String realmGet$sectionTonality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionTonalityColKey);
    }

    @Override
    public void realmSet$sectionTonality(String value) {
        // Same construction rules as realmSet$sectionGuid: ignored without acceptDefaultValue,
        // otherwise written through the table with the true flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionTonalityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sectionTonalityColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction null becomes setNull and any other string, an empty one included,
        // is stored exactly as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionTonalityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sectionTonalityColKey, value);
    }

    @Override
    public RealmList<LessonFromZero> realmGet$lessonsFromZero() {
        proxyState.getRealm$realm().checkIfValid();
        // Reuse the cached list wrapper if it was already created
        if (lessonsFromZeroRealmList != null) {
            return lessonsFromZeroRealmList;
        }
        // The wrapper is built from this row's lesson link column and this proxy's realm, so items
        // added through it become links stored in that row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsFromZeroColKey);
        lessonsFromZeroRealmList = new RealmList<LessonFromZero>(LessonFromZero.class, osList, proxyState.getRealm$realm());
        return lessonsFromZeroRealmList;
    }

    @Override
    public void realmSet$lessonsFromZero(RealmList<LessonFromZero> value) {
        // The whole construction branch is skipped without acceptDefaultValue, and also when
        // lessonsFromZero is in excludeFields, which createOrUpdateUsingJsonObject uses so that
        // the JSON array alone decides the list contents.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lessonsFromZero")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before being linked
            if (value != null && !value.isManaged()) {
                // The realm is cast to Realm so unmanaged lessons can be copied into it one by
                // one; null and already-managed items are kept as they are, so the rebuilt list
                // has the same length and order as the original.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LessonFromZero> original = value;
                value = new RealmList<LessonFromZero>();
                for (LessonFromZero item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Both branches below need every element managed, because each link is stored as the
        // element's object key read from its proxy state.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsFromZeroColKey);
        // Example: with 3 links stored and 3 items passed, positions 0 to 2 are overwritten by
        // setRow; with 3 stored and 2 passed, or with null, the list is emptied first and refilled
        // by addRow, leaving 2 or 0 links.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LessonFromZero linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy; if it throws partway
                // through, positions already set keep their new links.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null leaves the section with an
            // empty lesson list instead of its old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LessonFromZero linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the four add calls below, and the class name comes from ClassNameHelper so
        // the schema and column lookups use the same table name.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(ClassNameHelper.INTERNAL_CLASS_NAME, 4, 0);
        // sectionName is the only property added with the first flag set, marking it as the
        // primary key that every lookup in this class searches; the other two strings have all
        // three flags false.
        builder.addPersistedProperty("sectionName", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("sectionGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sectionTonality", RealmFieldType.STRING, false, false, false);
        // A LIST link property to the LessonFromZero class, so the column stores ordered links to
        // rows of that table rather than copies of their values.
        builder.addPersistedLinkProperty("lessonsFromZero", RealmFieldType.LIST, "LessonFromZero");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Always the single instance built at class load; callers share it.
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved against the given schema, so the result only fits realms that use
     * that schema.
     */
    public static SectionFromZeroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SectionFromZeroColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * INTERNAL_CLASS_NAME feeds both the schema builder and getSimpleClassName, and
     * SectionFromZeroColumnInfo looks the schema up by the same literal, so the two strings must
     * stay equal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SectionFromZero";
    }

    /**
     * With update true it first looks for an existing row by sectionName and fills that one;
     * otherwise it creates a new row keyed by the JSON value, and in both cases then sets
     * whichever other fields the JSON contains.
     */
    public static SectionFromZero createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Holds at most lessonsFromZero, the one field that should receive no default value during
        // creation when the JSON is going to supply it.
        final List<String> excludeFields = new ArrayList<String>(1);
        io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SectionFromZero.class);
            SectionFromZeroColumnInfo columnInfo = (SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class);
            long pkColumnKey = columnInfo.sectionNameColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports an absent key as null too, so JSON without sectionName searches for
            // the row whose key is null; if such a row exists it is updated, otherwise the
            // creation branch below throws for the missing key.
            if (json.isNull("sectionName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("sectionName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with acceptDefaultValue false and no exclusions so
                    // construction cannot overwrite stored fields, and clear sits in finally so a
                    // failed construction does not leave this thread's context set.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SectionFromZero.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the key has to be passed to
        // createObjectInternal because realmSet$sectionName rejects changes after construction.
        if (obj == null) {
            if (json.has("lessonsFromZero")) {
                excludeFields.add("lessonsFromZero");
            }
            if (json.has("sectionName")) {
                if (json.isNull("sectionName")) {
                    // createObjectInternal is called with acceptDefaultValue true, so construction
                    // may apply default values to every field except the excluded lesson list.
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy) realm.createObjectInternal(SectionFromZero.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy) realm.createObjectInternal(SectionFromZero.class, json.getString("sectionName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sectionName'.");
            }
        }
        // From here on the same steps fill either the found or the new object; fields absent from
        // the JSON are left untouched, while an explicit JSON null stores null.
        final ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) obj;
        if (json.has("sectionGuid")) {
            if (json.isNull("sectionGuid")) {
                objProxy.realmSet$sectionGuid(null);
            } else {
                objProxy.realmSet$sectionGuid((String) json.getString("sectionGuid"));
            }
        }
        if (json.has("sectionTonality")) {
            if (json.isNull("sectionTonality")) {
                objProxy.realmSet$sectionTonality(null);
            } else {
                objProxy.realmSet$sectionTonality((String) json.getString("sectionTonality"));
            }
        }
        if (json.has("lessonsFromZero")) {
            if (json.isNull("lessonsFromZero")) {
                // A JSON null goes through realmSet$lessonsFromZero, which empties the stored
                // list.
                objProxy.realmSet$lessonsFromZero(null);
            } else {
                // The list is cleared before adding, so the JSON array replaces the stored lessons
                // rather than extending them; each element is built by the LessonFromZero proxy
                // with the same update flag and appended in array order.
                objProxy.realmGet$lessonsFromZero().clear();
                JSONArray array = json.getJSONArray("lessonsFromZero");
                for (int i = 0; i < array.length(); i++) {
                    LessonFromZero item = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lessonsFromZero().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged SectionFromZero and copies it into the realm at
     * the end; unlike the JSONObject reader it never looks for an existing row to update.
     */
    public static SectionFromZero createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the sectionName key appears, even with a null value, so only a missing key
        // is rejected after parsing.
        boolean jsonHasPrimaryKey = false;
        final SectionFromZero obj = new SectionFromZero();
        final ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sectionName")) {
                // peek decides between reading a string and consuming the null token, because
                // nextString does not accept a JSON null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionName(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("sectionGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionGuid(null);
                }
            } else if (name.equals("sectionTonality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionTonality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionTonality(null);
                }
            } else if (name.equals("lessonsFromZero")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lessonsFromZero(null);
                } else {
                    // A fresh list is set before the array is read so the loop below has a list to
                    // append to; an empty array thus differs from the null case above.
                    objProxy.realmSet$lessonsFromZero(new RealmList<LessonFromZero>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed from the same reader by the LessonFromZero proxy,
                        // which has to consume exactly one array element per call for hasNext to
                        // stay in step.
                        LessonFromZero item = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lessonsFromZero().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields in the JSON do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object has been consumed before a missing
        // key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sectionName'.");
        }
        // copyToRealm writes the section and its parsed lessons into the realm and returns the
        // managed copy, which is what the caller receives instead of obj.
        return realm.copyToRealm(obj);
    }

    private static io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set only around the constructor call so realm$injectObjectContext picks
        // up this row and column info, then cleared so later construction on this thread does not
        // see a stale row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SectionFromZero.class), false, Collections.<String> emptyList());
        io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy obj = new io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object: the object itself if it already lives in this
     * realm file, a cached result if this import already handled it, the matching row updated in
     * place when update is true and the key exists, or otherwise a new copy.
     */
    public static SectionFromZero copyOrUpdate(Realm realm, SectionFromZeroColumnInfo columnInfo, SectionFromZero object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block and go on to be copied; a live managed
        // object from another thread is rejected before anything is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the same stored data, so the source object itself is
            // returned and nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole import, so a
        // section reached through several paths is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SectionFromZero) cachedRealmObject;
        }

        SectionFromZero realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this key, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SectionFromZero.class);
            long pkColumnKey = columnInfo.sectionNameColKey;
            long rowIndex = Table.NO_MATCH;
            // Example: a source whose sectionName is null matches only a row whose key is also
            // null, found through findFirstNull instead of findFirstString.
            String value = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$sectionName();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy();
                    // The wrapping proxy is cached before update runs, so any later lookup of this
                    // object in the shared cache during the same import finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's original update flag and forwards it to the lesson copies it
        // makes.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values without searching for an existing row with the
     * same sectionName; that search belongs to copyOrUpdate.
     */
    public static SectionFromZero copy(Realm realm, SectionFromZeroColumnInfo columnInfo, SectionFromZero newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it checks the cache itself rather than relying on copyOrUpdate having
        // done so.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SectionFromZero) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) newObject;

        Table table = realm.getTable(SectionFromZero.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.sectionNameColKey, realmObjectSource.realmGet$sectionName());
        builder.addString(columnInfo.sectionGuidColKey, realmObjectSource.realmGet$sectionGuid());
        builder.addString(columnInfo.sectionTonalityColKey, realmObjectSource.realmGet$sectionTonality());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with default values disabled, so the fields the
        // builder just wrote are not overwritten.
        io.realm.ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<LessonFromZero> lessonsFromZeroList = realmObjectSource.realmGet$lessonsFromZero();
        // A null source list adds no links, leaving the new row's lesson list as the builder
        // created it.
        if (lessonsFromZeroList != null) {
            RealmList<LessonFromZero> lessonsFromZeroRealmList = realmObjectCopy.realmGet$lessonsFromZero();
            lessonsFromZeroRealmList.clear();
            // Lessons are added in source order, each taken from the cache when present and
            // otherwise passed to the LessonFromZero proxy's copyOrUpdate with the same update
            // flag and cache.
            for (int i = 0; i < lessonsFromZeroList.size(); i++) {
                LessonFromZero lessonsFromZeroItem = lessonsFromZeroList.get(i);
                LessonFromZero cachelessonsFromZero = (LessonFromZero) cache.get(lessonsFromZeroItem);
                if (cachelessonsFromZero != null) {
                    lessonsFromZeroRealmList.add(cachelessonsFromZero);
                } else {
                    lessonsFromZeroRealmList.add(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class), lessonsFromZeroItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one section straight to the native table without creating proxies and returns its
     * object key; the cache maps each written object to its key so links can reuse it.
     */
    public static long insert(Realm realm, SectionFromZero object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SectionFromZero.class);
        long tableNativePtr = table.getNativePtr();
        SectionFromZeroColumnInfo columnInfo = (SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class);
        long pkColumnKey = columnInfo.sectionNameColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$sectionName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Null and non-null keys use different native searches, and Table.NO_MATCH from either
            // means the key is not yet in the table.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insertOrUpdate, a found key is never reused here; only a missing key leads to
        // createRowWithPrimaryKey, which creates the row with sectionName already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lessons are written, so any later lookup of this object in the shared
        // cache during the same call finds the new row.
        cache.put(object, rowIndex);
        String realmGet$sectionGuid = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionGuid();
        // Only non-null strings are written because the row is new; a null field is simply left as
        // the new row holds it.
        if (realmGet$sectionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, realmGet$sectionGuid, false);
        }
        String realmGet$sectionTonality = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionTonality();
        if (realmGet$sectionTonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, realmGet$sectionTonality, false);
        }

        RealmList<LessonFromZero> lessonsFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$lessonsFromZero();
        if (lessonsFromZeroList != null) {
            // Lessons are only appended, never cleared, since this row was just created; each one
            // comes from the cache or is inserted by the LessonFromZero proxy, which returns the
            // key to link.
            OsList lessonsFromZeroOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsFromZeroColKey);
            for (LessonFromZero lessonsFromZeroItem : lessonsFromZeroList) {
                Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                if (cacheItemIndexlessonsFromZero == null) {
                    cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insert(realm, lessonsFromZeroItem, cache);
                }
                lessonsFromZeroOsList.addRow(cacheItemIndexlessonsFromZero);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key column are looked up once for all
     * objects rather than once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SectionFromZero.class);
        long tableNativePtr = table.getNativePtr();
        SectionFromZeroColumnInfo columnInfo = (SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class);
        long pkColumnKey = columnInfo.sectionNameColKey;
        SectionFromZero object = null;
        while (objects.hasNext()) {
            object = (SectionFromZero) objects.next();
            // Skipping objects already in the cache means the same instance appearing twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects managed by this realm file just record their existing key, so
                        // links from other objects in the batch can point at them.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$sectionName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Per object the steps match the single-object insert, including that an existing
                // sectionName is not reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sectionGuid = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionGuid();
                if (realmGet$sectionGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, realmGet$sectionGuid, false);
                }
                String realmGet$sectionTonality = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionTonality();
                if (realmGet$sectionTonality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, realmGet$sectionTonality, false);
                }

                RealmList<LessonFromZero> lessonsFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$lessonsFromZero();
                if (lessonsFromZeroList != null) {
                    OsList lessonsFromZeroOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsFromZeroColKey);
                    for (LessonFromZero lessonsFromZeroItem : lessonsFromZeroList) {
                        Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                        if (cacheItemIndexlessonsFromZero == null) {
                            cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insert(realm, lessonsFromZeroItem, cache);
                        }
                        lessonsFromZeroOsList.addRow(cacheItemIndexlessonsFromZero);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same sectionName is reused and overwritten, so two calls
     * with the same key leave one row holding the second call's values.
     */
    public static long insertOrUpdate(Realm realm, SectionFromZero object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SectionFromZero.class);
        long tableNativePtr = table.getNativePtr();
        SectionFromZeroColumnInfo columnInfo = (SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class);
        long pkColumnKey = columnInfo.sectionNameColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$sectionName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing key creates the row; a found key keeps rowIndex as it is, with no duplicate
        // check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$sectionGuid = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionGuid();
        // Null strings are written as null explicitly, unlike insert, because a reused row may
        // still hold an older value that has to be cleared.
        if (realmGet$sectionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, realmGet$sectionGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, false);
        }
        String realmGet$sectionTonality = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionTonality();
        if (realmGet$sectionTonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, realmGet$sectionTonality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, false);
        }

        // The stored list is opened before the source list is read so its current size can decide
        // between an in-place overwrite and a full rebuild.
        OsList lessonsFromZeroOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsFromZeroColKey);
        RealmList<LessonFromZero> lessonsFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$lessonsFromZero();
        // Example: 2 stored links and a source of 2 overwrite positions 0 and 1; a source of 3, of
        // 0, or a null source empties the stored list and then appends the source items, if any.
        if (lessonsFromZeroList != null && lessonsFromZeroList.size() == lessonsFromZeroOsList.size()) {
            // Equal lengths: overwrite each element in place.
            int objects = lessonsFromZeroList.size();
            for (int i = 0; i < objects; i++) {
                LessonFromZero lessonsFromZeroItem = lessonsFromZeroList.get(i);
                Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                if (cacheItemIndexlessonsFromZero == null) {
                    // A lesson not yet in the cache goes through LessonFromZero's insertOrUpdate
                    // with the same cache, which returns the key to link at this position.
                    cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, lessonsFromZeroItem, cache);
                }
                lessonsFromZeroOsList.setRow(i, cacheItemIndexlessonsFromZero);
            }
        } else {
            lessonsFromZeroOsList.removeAll();
            if (lessonsFromZeroList != null) {
                for (LessonFromZero lessonsFromZeroItem : lessonsFromZeroList) {
                    Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                    if (cacheItemIndexlessonsFromZero == null) {
                        cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, lessonsFromZeroItem, cache);
                    }
                    lessonsFromZeroOsList.addRow(cacheItemIndexlessonsFromZero);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; cached objects are skipped and objects managed by this realm
     * file only record their existing key, as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SectionFromZero.class);
        long tableNativePtr = table.getNativePtr();
        SectionFromZeroColumnInfo columnInfo = (SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(SectionFromZero.class);
        long pkColumnKey = columnInfo.sectionNameColKey;
        SectionFromZero object = null;
        while (objects.hasNext()) {
            object = (SectionFromZero) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$sectionName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Found keys are reused, so two different objects in one batch sharing a
                // sectionName end up in one row holding the later object's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sectionGuid = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionGuid();
                if (realmGet$sectionGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, realmGet$sectionGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionGuidColKey, rowIndex, false);
                }
                String realmGet$sectionTonality = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface)object).realmGet$sectionTonality();
                if (realmGet$sectionTonality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, realmGet$sectionTonality, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionTonalityColKey, rowIndex, false);
                }

                // Same overwrite-or-rebuild rule as the single-object insertOrUpdate, decided by
                // comparing the stored and source list sizes.
                OsList lessonsFromZeroOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsFromZeroColKey);
                RealmList<LessonFromZero> lessonsFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) object).realmGet$lessonsFromZero();
                if (lessonsFromZeroList != null && lessonsFromZeroList.size() == lessonsFromZeroOsList.size()) {
                    // Equal lengths: overwrite each element in place.
                    int objectCount = lessonsFromZeroList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LessonFromZero lessonsFromZeroItem = lessonsFromZeroList.get(i);
                        Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                        if (cacheItemIndexlessonsFromZero == null) {
                            cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, lessonsFromZeroItem, cache);
                        }
                        lessonsFromZeroOsList.setRow(i, cacheItemIndexlessonsFromZero);
                    }
                } else {
                    lessonsFromZeroOsList.removeAll();
                    if (lessonsFromZeroList != null) {
                        for (LessonFromZero lessonsFromZeroItem : lessonsFromZeroList) {
                            Long cacheItemIndexlessonsFromZero = cache.get(lessonsFromZeroItem);
                            if (cacheItemIndexlessonsFromZero == null) {
                                cacheItemIndexlessonsFromZero = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, lessonsFromZeroItem, cache);
                            }
                            lessonsFromZeroOsList.addRow(cacheItemIndexlessonsFromZero);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed section, following lesson links down to maxDepth,
     * where depth counts links followed from the starting object.
     */
    public static SectionFromZero createDetachedCopy(SectionFromZero realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, no copy is made and null is returned for the
        // caller to store.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SectionFromZero unmanagedObject;
        // Each managed object maps to one unmanaged copy plus the smallest depth it was reached
        // at, so shared or circular links reuse one copy.
        if (cachedObject == null) {
            unmanagedObject = new SectionFromZero();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SectionFromZero)cachedObject.object;
            }
            unmanagedObject = (SectionFromZero)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) realmObject;
        // unmanagedObject is a plain SectionFromZero, not this proxy, so these calls bypass the
        // construction and primary-key rules of the proxy setters and the key is copied like any
        // field.
        unmanagedCopy.realmSet$sectionName(realmSource.realmGet$sectionName());
        unmanagedCopy.realmSet$sectionGuid(realmSource.realmGet$sectionGuid());
        unmanagedCopy.realmSet$sectionTonality(realmSource.realmGet$sectionTonality());

        // Deep copy of lessonsFromZero
        if (currentDepth == maxDepth) {
            // At maxDepth itself the lesson list is set to null, which differs from the empty list
            // a section with no lessons gets below the limit.
            unmanagedCopy.realmSet$lessonsFromZero(null);
        } else {
            RealmList<LessonFromZero> managedlessonsFromZeroList = realmSource.realmGet$lessonsFromZero();
            RealmList<LessonFromZero> unmanagedlessonsFromZeroList = new RealmList<LessonFromZero>();
            unmanagedCopy.realmSet$lessonsFromZero(unmanagedlessonsFromZeroList);
            // Lessons are copied one level deeper by the LessonFromZero proxy, which receives the
            // same cache and maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlessonsFromZeroList.size();
            for (int i = 0; i < size; i++) {
                LessonFromZero item = ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.createDetachedCopy(managedlessonsFromZeroList.get(i), nextDepth, maxDepth, cache);
                unmanagedlessonsFromZeroList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with every field of newObject, the key and full
     * lesson list included, and returns realmObject itself.
     */
    static SectionFromZero update(Realm realm, SectionFromZeroColumnInfo columnInfo, SectionFromZero realmObject, SectionFromZero newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxyInterface) newObject;
        Table table = realm.getTable(SectionFromZero.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // sectionName is written as well; it equals the stored key because copyOrUpdate found this
        // row by that value.
        builder.addString(columnInfo.sectionNameColKey, realmObjectSource.realmGet$sectionName());
        builder.addString(columnInfo.sectionGuidColKey, realmObjectSource.realmGet$sectionGuid());
        builder.addString(columnInfo.sectionTonalityColKey, realmObjectSource.realmGet$sectionTonality());

        RealmList<LessonFromZero> lessonsFromZeroList = realmObjectSource.realmGet$lessonsFromZero();
        // Each source lesson comes from the cache or LessonFromZero's copyOrUpdate with update
        // forced to true, building a managed list that replaces the stored one.
        if (lessonsFromZeroList != null) {
            RealmList<LessonFromZero> lessonsFromZeroManagedCopy = new RealmList<LessonFromZero>();
            for (int i = 0; i < lessonsFromZeroList.size(); i++) {
                LessonFromZero lessonsFromZeroItem = lessonsFromZeroList.get(i);
                LessonFromZero cachelessonsFromZero = (LessonFromZero) cache.get(lessonsFromZeroItem);
                if (cachelessonsFromZero != null) {
                    lessonsFromZeroManagedCopy.add(cachelessonsFromZero);
                } else {
                    lessonsFromZeroManagedCopy.add(ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy.LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class), lessonsFromZeroItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.lessonsFromZeroColKey, lessonsFromZeroManagedCopy);
        } else {
            // A null source list still replaces the stored list with an empty one, so an update
            // never keeps old lesson links.
            builder.addObjectList(columnInfo.lessonsFromZeroColKey, new RealmList<LessonFromZero>());
        }


        // The builder has collected all values above, and this call is where they are written to
        // the existing row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: SectionFromZero =
        // proxy[{sectionName:Basics},{sectionGuid:null},{sectionTonality:null},{lessonsFromZero:RealmList<LessonFromZero>[2]}];
        // null strings print as the word null and the lesson list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("SectionFromZero = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("sectionName:");
        stringBuilder.append(realmGet$sectionName() != null ? realmGet$sectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sectionGuid:");
        stringBuilder.append(realmGet$sectionGuid() != null ? realmGet$sectionGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sectionTonality:");
        stringBuilder.append(realmGet$sectionTonality() != null ? realmGet$sectionTonality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lessonsFromZero:");
        stringBuilder.append("RealmList<LessonFromZero>[").append(realmGet$lessonsFromZero().size()).append("]");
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
        // Uses the realm path, table name and object key, which equals also compares, so equal
        // proxies always produce equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR with its upper half; a key of 5 has an
        // upper half of 0 and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class can be equal, so a plain unmanaged SectionFromZero never
        // equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy aSectionFromZero = (ru_sollenix_vocaberry_domain_firebase_SectionFromZeroRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSectionFromZero.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live object on the same row are not equal, and neither are two objects
        // read at different versions of the realm.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSectionFromZero.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Last, the table and object key must match; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aSectionFromZero.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys for the four SectionFromZero properties, resolved by name from a realm's schema;
     * the getters, setters and writers in the proxy reach columns only through these keys.
     */
    static final class SectionFromZeroColumnInfo extends ColumnInfo {
        long sectionNameColKey;
        long sectionGuidColKey;
        long sectionTonalityColKey;
        long lessonsFromZeroColKey;

        SectionFromZeroColumnInfo(OsSchemaInfo schemaInfo) {
            // 4 is the column count, one for each key field below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SectionFromZero");
            // Each key is looked up by property name in the SectionFromZero schema; the Java name
            // and the stored name passed here are the same.
            this.sectionNameColKey = addColumnDetails("sectionName", "sectionName", objectSchemaInfo);
            this.sectionGuidColKey = addColumnDetails("sectionGuid", "sectionGuid", objectSchemaInfo);
            this.sectionTonalityColKey = addColumnDetails("sectionTonality", "sectionTonality", objectSchemaInfo);
            this.lessonsFromZeroColKey = addColumnDetails("lessonsFromZero", "lessonsFromZero", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean); the mutable flag goes to the base class and the
         * four keys are copied over.
         */
        SectionFromZeroColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SectionFromZeroColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SectionFromZeroColumnInfo src = (SectionFromZeroColumnInfo) rawSrc;
            final SectionFromZeroColumnInfo dst = (SectionFromZeroColumnInfo) rawDst;
            dst.sectionNameColKey = src.sectionNameColKey;
            dst.sectionGuidColKey = src.sectionGuidColKey;
            dst.sectionTonalityColKey = src.sectionTonalityColKey;
            dst.lessonsFromZeroColKey = src.lessonsFromZeroColKey;
        }
    }
}
