/*
 * Backs the VbUserExerciseStatistic model with a row of a Realm table that has six columns: a
 * nullable string primary key exerciseGuid, four required integers and a nullable integer percent.
 * A managed instance reads and writes its row through its own proxyState and columnInfo.
 * realm$injectObjectContext fills both from BaseRealm.objectContext, so every place here that
 * constructs a proxy sets that context first and clears it afterwards. The static methods bring
 * data in from a JSONObject or a JsonReader, through OsObjectBuilder in copy and update, or by
 * writing cells through native table calls in insert and insertOrUpdate. Each of them finds an
 * existing row by primary key, and a null key is matched with findFirstNull. createDetachedCopy
 * copies data out into a plain unmanaged object, and equals and hashCode identify a proxy by Realm
 * path, table and object key.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

/**
 * Subclassing the model lets a managed instance be used wherever a VbUserExerciseStatistic is
 * expected. Every realmGet$/realmSet$ accessor is overridden to read or write the backing row
 * instead of Java fields.
 */
public class ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy extends VbUserExerciseStatistic
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface {

    /**
     * Holds the column keys of the six columns as resolved against the schema of the open Realm.
     * Keys are looked up by name once, so each accessor addresses its cell by a long instead of a
     * string lookup.
     */
    static final class VbUserExerciseStatisticColumnInfo extends ColumnInfo {
        long exerciseGuidColKey;
        long allNoteCountColKey;
        long hitNoteCountColKey;
        long singDurationInSecColKey;
        long dateColKey;
        long percentColKey;

        VbUserExerciseStatisticColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class is 6, matching the six addColumnDetails calls
            // below. Each call maps a field name to the column of the same internal name and
            // returns that column's key.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbUserExerciseStatistic");
            this.exerciseGuidColKey = this.addColumnDetails("exerciseGuid", "exerciseGuid", objectSchemaInfo);
            this.allNoteCountColKey = this.addColumnDetails("allNoteCount", "allNoteCount", objectSchemaInfo);
            this.hitNoteCountColKey = this.addColumnDetails("hitNoteCount", "hitNoteCount", objectSchemaInfo);
            this.singDurationInSecColKey = this.addColumnDetails("singDurationInSec", "singDurationInSec", objectSchemaInfo);
            this.dateColKey = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.percentColKey = this.addColumnDetails("percent", "percent", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes src's shared state, and copy(src,
         * this) then transfers the six keys that only this subclass knows about.
         */
        VbUserExerciseStatisticColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbUserExerciseStatisticColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VbUserExerciseStatisticColumnInfo src = (VbUserExerciseStatisticColumnInfo) rawSrc;
            final VbUserExerciseStatisticColumnInfo dst = (VbUserExerciseStatisticColumnInfo) rawDst;
            dst.exerciseGuidColKey = src.exerciseGuidColKey;
            dst.allNoteCountColKey = src.allNoteCountColKey;
            dst.hitNoteCountColKey = src.hitNoteCountColKey;
            dst.singDurationInSecColKey = src.singDurationInSecColKey;
            dst.dateColKey = src.dateColKey;
            dst.percentColKey = src.percentColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo. It describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs. The accessors
     * dereference them without checks, so they only work on an instance created while an object
     * context was set.
     */
    private VbUserExerciseStatisticColumnInfo columnInfo;
    private ProxyState<VbUserExerciseStatistic> proxyState;

    ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy() {
        // This line dereferences proxyState, so the context must already have been injected before
        // the body runs, or a NullPointerException follows. Marking construction finished moves
        // the setters off their construction path, which honours acceptDefaultValue and accepts
        // the primary key, and onto the live path, which validates the Realm before writing.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first injected context. A second call cannot rebind an
        // existing proxy to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that the caller placed in
        // BaseRealm.objectContext just before constructing this proxy. This is why the
        // construction sites wrap the new call with objectContext.set and clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbUserExerciseStatisticColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$exerciseGuid() {
        // Validity is checked before the row is touched, so a Realm that can no longer be read
        // reports that instead of returning a value from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseGuidColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the row was already created carrying its key. Afterwards the method checks the
     * Realm's validity and then throws RealmException, so a closed Realm is reported ahead of the
     * primary key error.
     */
    public void realmSet$exerciseGuid(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'exerciseGuid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$allNoteCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the int cast keeps only the low 32 bits. For example, a
        // stored 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.allNoteCountColKey);
    }

    public void realmSet$allNoteCount(int value) {
        // Under construction, with acceptDefaultValue false, the value is discarded. With it true,
        // the value is written through the table with the default flag set. Outside construction,
        // the Realm is validated and the value goes straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used and is not necessary to set it explicitly
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The final true marks this write as a default value instead of an ordinary
            // assignment.
            row.getTable().setLong(columnInfo.allNoteCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.allNoteCountColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$hitNoteCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as allNoteCount: the long read from the row is truncated to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.hitNoteCountColKey);
    }

    public void realmSet$hitNoteCount(int value) {
        // Follows the allNoteCount setter: a default write while under construction, and a
        // validated row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used and is not necessary to set it explicitly
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hitNoteCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hitNoteCountColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$singDurationInSec() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int narrowing as the other count fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.singDurationInSecColKey);
    }

    public void realmSet$singDurationInSec(int value) {
        // Same construction and live paths as the other integer setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used and is not necessary to set it explicitly
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.singDurationInSecColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.singDurationInSecColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // date is kept as a full long, so no narrowing happens here, unlike the three int fields.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    public void realmSet$date(long value) {
        // Same construction and live paths as the other integer setters, with the full long value
        // stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used and is not necessary to set it explicitly
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.Long realmGet$percent() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first because getLong returns a primitive and cannot report a
        // null cell. A stored null therefore comes back as null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.percentColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.percentColKey);
    }

    public void realmSet$percent(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used and is not necessary to set it explicitly
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Long cannot be unboxed for setLong, so it is routed to setNull, still flagged
            // as a default write.
            if (value == null) {
                row.getTable().setNull(columnInfo.percentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.percentColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // On the live path a null also clears the cell through setNull, while any other value is
        // unboxed into setLong.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.percentColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.percentColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes six persisted properties and zero computed ones. The flags after each
        // type are primary key, indexed and required. exerciseGuid is the primary key but not
        // required, so a null key is legal. percent is the only integer that is not required,
        // matching its nullable Long accessors.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbUserExerciseStatistic", 6, 0);
        builder.addPersistedProperty("exerciseGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("allNoteCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hitNoteCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("singDurationInSec", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("percent", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema actually present in the opened file, not the
     * expected one.
     */
    public static VbUserExerciseStatisticColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbUserExerciseStatisticColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VbUserExerciseStatistic";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbUserExerciseStatistic";
    }

    @SuppressWarnings("cast")
    public static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // An empty exclusion list means no column is skipped when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic obj = null;
        if (update) {
            Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
            long pkColumnKey = ((VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class)).exerciseGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update true and no
            // exerciseGuid at all, the search looks for a row whose key is null, and updates it if
            // one exists.
            if (json.isNull("exerciseGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("exerciseGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here because the proxy wraps a row that already
                    // holds data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no matching row was found. A new row needs its key
            // at creation time, so a missing key aborts before anything is created.
            if (json.has("exerciseGuid")) {
                if (json.isNull("exerciseGuid")) {
                    // createObjectInternal receives the key value, null here, and true for
                    // acceptDefaultValue. The result is cast to this proxy type so the setters
                    // below write to the new row.
                    obj = (io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy) realm.createObjectInternal(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy) realm.createObjectInternal(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class, json.getString("exerciseGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
            }
        }
        // The fields are applied one by one in this order. If a later required field is null, the
        // exception comes after earlier fields were already written. For example, when
        // hitNoteCount is null, allNoteCount has already been set on the row.
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) obj;
        if (json.has("allNoteCount")) {
            if (json.isNull("allNoteCount")) {
                // Required columns reject JSON null instead of converting it to 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'allNoteCount' to null.");
            } else {
                // getInt yields an int, so the value fits the column accessor without further
                // narrowing.
                objProxy.realmSet$allNoteCount((int) json.getInt("allNoteCount"));
            }
        }
        if (json.has("hitNoteCount")) {
            if (json.isNull("hitNoteCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hitNoteCount' to null.");
            } else {
                objProxy.realmSet$hitNoteCount((int) json.getInt("hitNoteCount"));
            }
        }
        if (json.has("singDurationInSec")) {
            if (json.isNull("singDurationInSec")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'singDurationInSec' to null.");
            } else {
                objProxy.realmSet$singDurationInSec((int) json.getInt("singDurationInSec"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                // date is read with getLong because the column holds a full long.
                objProxy.realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("percent")) {
            if (json.isNull("percent")) {
                // percent is nullable, so JSON null clears the cell instead of throwing.
                objProxy.realmSet$percent(null);
            } else {
                objProxy.realmSet$percent((long) json.getLong("percent"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic obj = new ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic();
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("exerciseGuid")) {
                // A null key is accepted. skipValue consumes the null token so the reader stays
                // positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exerciseGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exerciseGuid(null);
                }
                // The flag is set even for an explicit null, so {"exerciseGuid":null} passes the
                // check below while an absent key does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("allNoteCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allNoteCount' to null.");
                } else {
                    objProxy.realmSet$allNoteCount((int) reader.nextInt());
                }
            } else if (name.equals("hitNoteCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hitNoteCount' to null.");
                } else {
                    objProxy.realmSet$hitNoteCount((int) reader.nextInt());
                }
            } else if (name.equals("singDurationInSec")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'singDurationInSec' to null.");
                } else {
                    objProxy.realmSet$singDurationInSec((int) reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    objProxy.realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("percent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$percent((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$percent(null);
                }
            } else {
                // Unknown names are skipped together with their values, including nested objects
                // or arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, because the key may appear
        // after the other fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
        }
        // The unmanaged object is copied into the Realm, and the returned value is the managed
        // copy, not obj.
        return realm.copyToRealm(obj);
    }

    private static ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Sets the context, constructs, and clears it so the new proxy binds to the given row. The
        // clear is not in a finally block here, so it runs only if construction returns normally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class), false, Collections.<String> emptyList());
        io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy obj = new io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic copyOrUpdate(Realm realm, VbUserExerciseStatisticColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy gets a fast path. A frozen one is excluded and is copied like plain data
        // instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                // Objects from a Realm on another thread are rejected before the path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as is, with
                // nothing copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so a source
        // reached twice yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) cachedRealmObject;
        }
        ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
            long pkColumnKey = columnInfo.exerciseGuidColKey;
            String value = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$exerciseGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // When no row carries the key, the request falls back to a plain copy even though
            // update was asked for.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy();
                    // The wrapped existing row is cached before update runs, so a later lookup of
                    // the same source returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, update true with the key "a" present updates row "a", while update false,
        // or a key not in the table, goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic copy(Realm realm, VbUserExerciseStatisticColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy made earlier for the same source object instead of creating a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) cachedRealmObject;
        }
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface newObjectProxy = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) newObject;
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        // The builder collects all six values, including the key, and creates the row in one step.
        // The flags are handed through to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.exerciseGuidColKey, newObjectProxy.realmGet$exerciseGuid());
        builder.addInteger(columnInfo.allNoteCountColKey, newObjectProxy.realmGet$allNoteCount());
        builder.addInteger(columnInfo.hitNoteCountColKey, newObjectProxy.realmGet$hitNoteCount());
        builder.addInteger(columnInfo.singDurationInSecColKey, newObjectProxy.realmGet$singDurationInSec());
        builder.addInteger(columnInfo.dateColKey, newObjectProxy.realmGet$date());
        builder.addInteger(columnInfo.percentColKey, newObjectProxy.realmGet$percent());
        // The new row is wrapped with newProxyInstance and cached against the source so repeated
        // references reuse it.
        io.realm.ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic object, Map<RealmModel,Long> cache) {
        // Writes one object with native calls and returns the key it recorded, without building a
        // proxy. An object already managed by a Realm at the same path returns its existing key,
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        // The native pointer lets the cells below be written directly instead of going through
        // proxy setters.
        long tableNativePtr = table.getNativePtr();
        VbUserExerciseStatisticColumnInfo columnInfo = (VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$exerciseGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert does not overwrite. A row already holding this key is passed to
            // Table.throwDuplicatePrimaryKeyException instead of creating a new row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the field writes, so callers of the batch version can find this
        // object among those already handled.
        cache.put(object, rowIndex);
        // The final false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.allNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$allNoteCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hitNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$hitNoteCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.singDurationInSecColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$singDurationInSec(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$date(), false);
        Long percentValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$percent();
        // A null percent is skipped because the row was just created by createRowWithPrimaryKey
        // and holds no earlier value to clear.
        if (percentValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentColKey, rowIndex, percentValue, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column keys are resolved once and reused for every object
        // in the iterator.
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long tableNativePtr = table.getNativePtr();
        VbUserExerciseStatisticColumnInfo columnInfo = (VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic object = null;
        while (objects.hasNext()) {
            object = (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // handled earlier in the same operation, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same Realm only has its existing key recorded,
                        // then the loop moves on without writing.
                        cache.put(object, proxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$exerciseGuid();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.allNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$allNoteCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hitNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$hitNoteCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.singDurationInSecColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$singDurationInSec(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$date(), false);
                Long percentValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$percent();
                if (percentValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.percentColKey, rowIndex, percentValue, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and all its non-key
     * columns are overwritten instead of causing a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long tableNativePtr = table.getNativePtr();
        VbUserExerciseStatisticColumnInfo columnInfo = (VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$exerciseGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when the key is not found; otherwise the found row is
            // overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.allNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$allNoteCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hitNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$hitNoteCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.singDurationInSecColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$singDurationInSec(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$date(), false);
        Long percentValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$percent();
        if (percentValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.percentColKey, rowIndex, percentValue, false);
        } else {
            // An explicit null write is needed here because the reused row may hold an older
            // value. For example, a row with percent 80 updated from an object whose percent is
            // null ends with null, which a skip like the one in insert would not achieve.
            Table.nativeSetNull(tableNativePtr, columnInfo.percentColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate, with the same cache skipping and same-Realm shortcut as
        // the batch insert.
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long tableNativePtr = table.getNativePtr();
        VbUserExerciseStatisticColumnInfo columnInfo = (VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic object = null;
        while (objects.hasNext()) {
            object = (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    ProxyState<?> proxyState = realmObjectProxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$exerciseGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.allNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$allNoteCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hitNoteCountColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$hitNoteCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.singDurationInSecColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$singDurationInSec(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$date(), false);
                Long percentValue = ((ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) object).realmGet$percent();
                if (percentValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.percentColKey, rowIndex, percentValue, false);
                } else {
                    // As in the single-object version, null overwrites any previous percent on an
                    // existing row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.percentColKey, rowIndex, false);
                }
            }
        }
    }

    public static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic createDetachedCopy(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Stops below the depth limit and on null input. For example, with maxDepth 0 a call at
        // depth 0 still produces a copy, while depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) cachedObject.object;
            }
            unmanagedObject = (ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic();
            // The copy is cached before its fields are filled, so a later reference to the same
            // source finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) unmanagedObject;
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) realmObject;
        // Each value is read through the source's getters, which check the Realm's validity, and
        // is stored on the unmanaged object.
        unmanagedCopy.realmSet$exerciseGuid(realmSource.realmGet$exerciseGuid());
        unmanagedCopy.realmSet$allNoteCount(realmSource.realmGet$allNoteCount());
        unmanagedCopy.realmSet$hitNoteCount(realmSource.realmGet$hitNoteCount());
        unmanagedCopy.realmSet$singDurationInSec(realmSource.realmGet$singDurationInSec());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$percent(realmSource.realmGet$percent());

        return unmanagedObject;
    }

    static ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic update(Realm realm, VbUserExerciseStatisticColumnInfo columnInfo, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic realmObject, ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the row behind realmObject with every value from newObject, and returns
        // realmObject, the managed proxy, not the source.
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) realmObject;
        final ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxyInterface) newObject;
        Table table = realm.getTable(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included with the other values. All six columns are handed to the builder, so
        // every field of the target is replaced, and a null percent clears the cell.
        builder.addString(columnInfo.exerciseGuidColKey, realmObjectSource.realmGet$exerciseGuid());
        builder.addInteger(columnInfo.allNoteCountColKey, realmObjectSource.realmGet$allNoteCount());
        builder.addInteger(columnInfo.hitNoteCountColKey, realmObjectSource.realmGet$hitNoteCount());
        builder.addInteger(columnInfo.singDurationInSecColKey, realmObjectSource.realmGet$singDurationInSec());
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.percentColKey, realmObjectSource.realmGet$percent());
        // Writes the collected values onto the existing object instead of creating a new row as
        // copy does.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key. equals compares these three as well,
        // so equal proxies always produce the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves. For example, key 5 gives 5 ^ 0
        // = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rules out unmanaged model instances and any other subclass, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy aVbUserExerciseStatistic = (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy)o;

        BaseRealm otherRealm = aVbUserExerciseStatistic.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Matching versions are also required. For example, the same row frozen at two different
        // versions yields two unequal objects, although their hash codes match.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbUserExerciseStatistic.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the rows themselves must match by object key within the already matched table.
        if (proxyState.getRow$realm().getObjectKey() != aVbUserExerciseStatistic.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
