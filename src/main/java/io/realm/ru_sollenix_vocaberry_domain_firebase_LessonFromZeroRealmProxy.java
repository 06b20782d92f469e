/*
 * Maps a LessonFromZero onto one database row and back. Getters read columns through cached column
 * keys. Setters write to the row, or, while the proxy is still being built, write only when
 * default values are accepted. The static helpers bring objects in from a JSON object, a JSON
 * stream, an object graph copy or update, and raw insert and insertOrUpdate by row key; each finds
 * rows by the string primary key dayGuid and recurses into the ExerciseFromZero list through that
 * type's proxy. Identity maps passed as cache tie each source object to one row and break
 * reference cycles. Every proxy takes its realm, row and column info from the thread-local object
 * context, which callers fill before construction and clear afterwards.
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

import ru.sollenix.vocaberry.domain.firebase.ExerciseFromZero;
import ru.sollenix.vocaberry.domain.firebase.LessonFromZero;

@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy extends LessonFromZero
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface {

    /**
     * Holds one column key for each of the six persisted properties, resolved by property name
     * from the schema. Every row read and write in the proxy goes through these keys rather than
     * through names. Adding a property means adding a field, a lookup in the schema constructor
     * and a line in copy(ColumnInfo, ColumnInfo).
     */
    static final class LessonFromZeroColumnInfo extends ColumnInfo {
        long dayGuidColKey;
        long dayNumberColKey;
        long dayTitleColKey;
        long tonalityColKey;
        long sectionNameColKey;
        long exercisesFromZeroColKey;

        LessonFromZeroColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to super sizes the column map and has to match both the number of
            // addColumnDetails calls below and the property count declared in
            // createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LessonFromZero");
            this.dayGuidColKey = addColumnDetails("dayGuid", "dayGuid", objectSchemaInfo);
            this.dayNumberColKey = addColumnDetails("dayNumber", "dayNumber", objectSchemaInfo);
            this.dayTitleColKey = addColumnDetails("dayTitle", "dayTitle", objectSchemaInfo);
            this.tonalityColKey = addColumnDetails("tonality", "tonality", objectSchemaInfo);
            this.sectionNameColKey = addColumnDetails("sectionName", "sectionName", objectSchemaInfo);
            this.exercisesFromZeroColKey = addColumnDetails("exercisesFromZero", "exercisesFromZero", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info with the requested mutability; the column keys
         * themselves come from copy(src, this).
         */
        LessonFromZeroColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LessonFromZeroColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LessonFromZeroColumnInfo src = (LessonFromZeroColumnInfo) rawSrc;
            final LessonFromZeroColumnInfo dst = (LessonFromZeroColumnInfo) rawDst;
            dst.dayGuidColKey = src.dayGuidColKey;
            dst.dayNumberColKey = src.dayNumberColKey;
            dst.dayTitleColKey = src.dayTitleColKey;
            dst.tonalityColKey = src.tonalityColKey;
            dst.sectionNameColKey = src.sectionNameColKey;
            dst.exercisesFromZeroColKey = src.exercisesFromZeroColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to. This field and proxyState are assigned
     * only in realm$injectObjectContext.
     */
    private LessonFromZeroColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<LessonFromZero> proxyState;
    /**
     * Caches the list wrapper built on the first read of exercisesFromZero, so later reads return
     * the same RealmList instance.
     */
    private RealmList<ExerciseFromZero> exercisesFromZeroRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run, with
     * the thread-local object context filled, by the time this line executes; otherwise it throws
     * NullPointerException. Until setConstructionFinished is called, the setters take their
     * under-construction branch.
     */
    ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call keeps the state bound the
        // first time and does not read the context again.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context holds whatever the caller set just before constructing the
        // proxy. Callers such as newProxyInstance and copyOrUpdate set it and then clear it, so it
        // describes this object only during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LessonFromZeroColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LessonFromZero>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dayGuid() {
        // The owning realm is validated before the row is read. Reading a detached or closed row
        // fails here instead of deeper inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayGuidColKey);
    }

    @Override
    public void realmSet$dayGuid(String value) {
        // During construction the primary key is ignored instead of written, because the key is
        // supplied when the row is created (createObjectInternal or createRowWithPrimaryKey). Any
        // call after construction validates the realm and then always throws, so dayGuid is fixed
        // for the life of the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'dayGuid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dayNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayNumberColKey);
    }

    @Override
    public void realmSet$dayNumber(String value) {
        // After construction the value goes straight to the row, and null becomes an explicit null
        // in the column. During construction the write happens only if the context accepted
        // default values, and it then goes through the table with a trailing true that marks it as
        // a default.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dayNumberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dayNumberColKey, value);
            }
            return;
        }
        // default value of the field is used
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.dayNumberColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnInfo.dayNumberColKey, row.getObjectKey(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dayTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayTitleColKey);
    }

    @Override
    public void realmSet$dayTitle(String value) {
        // Follows the same two-branch rule as realmSet$dayNumber, applied to the dayTitle column.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dayTitleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dayTitleColKey, value);
            }
            return;
        }
        // default value of the field is used
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.dayTitleColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnInfo.dayTitleColKey, row.getObjectKey(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tonality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tonalityColKey);
    }

    @Override
    public void realmSet$tonality(String value) {
        // Follows the same two-branch rule as realmSet$dayNumber, applied to the tonality column.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tonalityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tonalityColKey, value);
            }
            return;
        }
        // default value of the field is used
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.tonalityColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnInfo.tonalityColKey, row.getObjectKey(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionNameColKey);
    }

    @Override
    public void realmSet$sectionName(String value) {
        // Follows the same two-branch rule as realmSet$dayNumber, applied to the sectionName
        // column.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sectionNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sectionNameColKey, value);
            }
            return;
        }
        // default value of the field is used
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.sectionNameColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnInfo.sectionNameColKey, row.getObjectKey(), value, true);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<ExerciseFromZero> realmGet$exercisesFromZero() {
        // The realm is validated on every call, even when the cached wrapper is returned. The
        // wrapper sits over the row's OsList for this column, which never changes for this proxy,
        // so building it once is enough.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (exercisesFromZeroRealmList != null) {
            return exercisesFromZeroRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesFromZeroColKey);
            exercisesFromZeroRealmList = new RealmList<ExerciseFromZero>(ExerciseFromZero.class, osList, proxyState.getRealm$realm());
            return exercisesFromZeroRealmList;
        }
    }

    @Override
    public void realmSet$exercisesFromZero(RealmList<ExerciseFromZero> value) {
        // Outside construction the stored link list is made to hold exactly the elements of value,
        // in order. A null value leaves the list empty.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesFromZeroColKey);
            // Lists of equal length are overwritten slot by slot with setRow; any other length
            // clears and re-adds. For example, 3 stored links and a new list of 3 give three
            // setRow calls, while a new list of 2 gives removeAll followed by two addRow calls.
            if (value != null && value.size() == osList.size()) {
                // For lists of equal lengths, each element is set directly
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    ExerciseFromZero linkedObject = value.get(i);
                    // Each element must pass checkValidObject before its row key is read. The cast
                    // to RealmObjectProxy that follows needs a managed proxy, so an unmanaged
                    // element cannot reach the key lookup.
                    proxyState.checkValidObject(linkedObject);
                    osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            } else {
                osList.removeAll();
                if (value == null) {
                    return;
                }
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    ExerciseFromZero linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
            return;
        }

        // default value of the field is used
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        // Fields named in the context's exclude list are skipped. createOrUpdateUsingJsonObject
        // adds this list when the JSON carries it, so the list is filled from the JSON afterwards
        // instead of from a constructor default.
        if (proxyState.getExcludeFields$realm().contains("exercisesFromZero")) {
            return;
        }
        // An unmanaged list is rebuilt first: each unmanaged item goes through copyToRealm, while
        // null and already managed items are kept as they are. The cast assumes the proxy belongs
        // to a Realm instance and not to some other BaseRealm subtype.
        if (value != null && !value.isManaged()) {
            final Realm realm = (Realm) proxyState.getRealm$realm();
            final RealmList<ExerciseFromZero> original = value;
            value = new RealmList<ExerciseFromZero>();
            for (ExerciseFromZero item : original) {
                if (item == null || RealmObject.isManaged(item)) {
                    value.add(item);
                } else {
                    value.add(realm.copyToRealm(item));
                }
            }
        }
        // From here the list is written with the same equal-length and rebuild logic as the
        // managed branch above.
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        OsList osList = row.getModelList(columnInfo.exercisesFromZeroColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExerciseFromZero linkedObject = (ExerciseFromZero) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExerciseFromZero linkedObject = (ExerciseFromZero) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares table "LessonFromZero" with 6 persisted properties and 0 computed ones. Only
     * dayGuid has the primary-key flag set. No string column is marked required, so each may hold
     * null, including the primary key. The list links rows of the ExerciseFromZero table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LessonFromZero", 6, 0);
        builder.addPersistedProperty("dayGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("dayNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dayTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tonality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sectionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("exercisesFromZero", RealmFieldType.LIST, "ExerciseFromZero");
        return builder.build();
    }

    /**
     * Returns the single schema instance built when the class loaded, rather than building a new
     * one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, so the keys match whatever realm
     * supplied that schema.
     */
    public static LessonFromZeroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LessonFromZeroColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must equal the table name used in createExpectedObjectSchemaInfo and
        // LessonFromZeroColumnInfo.
        return "LessonFromZero";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name as getSimpleClassName, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "LessonFromZero";
    }

    @SuppressWarnings("cast")
    public static LessonFromZero createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because exercisesFromZero is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(LessonFromZero.class);
            final long pkColumnKey = ((LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class)).dayGuidColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null key is matched with findFirstNull; any other value is read as a string
            // and matched exactly.
            if (json.isNull("dayGuid")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("dayGuid"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with default values disabled and no exclusions. The
                    // finally block clears it even if the constructor throws, so a stale row never
                    // leaks into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(LessonFromZero.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("exercisesFromZero")) {
                // Excluding the list stops the constructor default from being written to it; the
                // JSON contents fill the list further down.
                excludeFields.add("exercisesFromZero");
            }
            if (json.has("dayGuid")) {
                if (json.isNull("dayGuid")) {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy) realm.createObjectInternal(LessonFromZero.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy) realm.createObjectInternal(LessonFromZero.class, json.getString("dayGuid"), true, excludeFields);
                }
            } else {
                // Only reached when no existing row was matched and the JSON lacks the key
                // entirely; an explicit JSON null still creates a row with a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'dayGuid'.");
            }
        }

        // Each remaining field is touched only if its key is present. A present null writes null,
        // and an absent key leaves the stored value alone, which matters when an existing row is
        // being updated.
        final ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) obj;
        if (json.has("dayNumber")) {
            if (json.isNull("dayNumber")) {
                objProxy.realmSet$dayNumber(null);
            } else {
                objProxy.realmSet$dayNumber((String) json.getString("dayNumber"));
            }
        }
        if (json.has("dayTitle")) {
            if (json.isNull("dayTitle")) {
                objProxy.realmSet$dayTitle(null);
            } else {
                objProxy.realmSet$dayTitle((String) json.getString("dayTitle"));
            }
        }
        if (json.has("tonality")) {
            if (json.isNull("tonality")) {
                objProxy.realmSet$tonality(null);
            } else {
                objProxy.realmSet$tonality((String) json.getString("tonality"));
            }
        }
        if (json.has("sectionName")) {
            if (json.isNull("sectionName")) {
                objProxy.realmSet$sectionName(null);
            } else {
                objProxy.realmSet$sectionName((String) json.getString("sectionName"));
            }
        }
        if (json.has("exercisesFromZero")) {
            if (json.isNull("exercisesFromZero")) {
                objProxy.realmSet$exercisesFromZero(null);
            } else {
                // The stored list is cleared and then refilled from the array. Each element is
                // created or updated by the ExerciseFromZero proxy with the same update flag. For
                // example, 4 stored exercises and a JSON array of 2 leave exactly 2 links.
                objProxy.realmGet$exercisesFromZero().clear();
                JSONArray array = json.getJSONArray("exercisesFromZero");
                for (int i = 0; i < array.length(); i++) {
                    ExerciseFromZero item = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$exercisesFromZero().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LessonFromZero createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        LessonFromZero obj = new LessonFromZero();
        final ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dayGuid")) {
                // skipValue consumes the null token. Without it the reader would still sit on the
                // value, and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dayGuid(null);
                } else {
                    objProxy.realmSet$dayGuid((String) reader.nextString());
                }
                // The flag is set even for a JSON null, so a present null key passes the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dayNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dayNumber(null);
                } else {
                    objProxy.realmSet$dayNumber((String) reader.nextString());
                }
            } else if (name.equals("dayTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dayTitle(null);
                } else {
                    objProxy.realmSet$dayTitle((String) reader.nextString());
                }
            } else if (name.equals("tonality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tonality(null);
                } else {
                    objProxy.realmSet$tonality((String) reader.nextString());
                }
            } else if (name.equals("sectionName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sectionName(null);
                } else {
                    objProxy.realmSet$sectionName((String) reader.nextString());
                }
            } else if (name.equals("exercisesFromZero")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exercisesFromZero(null);
                } else {
                    // An empty unmanaged list is set first so that parsed items can be appended to
                    // it. Each element is read from the same reader by the ExerciseFromZero stream
                    // parser, which leaves the reader at the next element or at the end of the
                    // array.
                    objProxy.realmSet$exercisesFromZero(new RealmList<ExerciseFromZero>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExerciseFromZero item = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$exercisesFromZero().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised properties are skipped whole, including nested objects and arrays,
                // which keeps the reader in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'dayGuid'.");
        }
        // The object is persisted only here, after the primary-key check. The method returns the
        // copy that copyToRealm gives back, not the unmanaged object it filled.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Wraps an already created row in a proxy. The context is set with default values disabled, so
     * field initialisers that run in the constructor leave the row untouched, and it is cleared
     * straight after construction.
     */
    private static ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LessonFromZero.class), false, Collections.<String> emptyList());
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live, non-frozen proxy of the same realm file.
     * Otherwise it reuses a copy already in cache. With update set, it overwrites the row whose
     * dayGuid matches; failing that, it copies the object into a new row. Frozen proxies always
     * take the copy or update route, even when they come from this realm.
     */
    public static LessonFromZero copyOrUpdate(Realm realm, LessonFromZeroColumnInfo columnInfo, LessonFromZero object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied earlier in the same graph walk.
        // Returning that copy keeps one row per source object and stops cycles from recursing
        // forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LessonFromZero) cachedRealmObject;
        } else {
            ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(LessonFromZero.class);
                final long pkColumnKey = columnInfo.dayGuidColKey;
                String value = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayGuid();
                long rowKey = Table.NO_MATCH;
                if (value == null) {
                    rowKey = table.findFirstNull(pkColumnKey);
                } else {
                    rowKey = table.findFirstString(pkColumnKey, value);
                }
                // No row with this key means there is nothing to update, so the call falls through
                // to copy. The update flag passed down stays true, so nested exercises can still
                // be matched and updated.
                if (rowKey == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy();
                        // The proxy is cached before update runs, so any reference back to this
                        // object found while updating the list resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static LessonFromZero copy(Realm realm, LessonFromZeroColumnInfo columnInfo, LessonFromZero newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LessonFromZero) cachedRealmObject;
        } else {
            final ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface unmanagedSource = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) newObject;
            Table table = realm.getTable(LessonFromZero.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.dayGuidColKey, unmanagedSource.realmGet$dayGuid());
            builder.addString(columnInfo.dayNumberColKey, unmanagedSource.realmGet$dayNumber());
            builder.addString(columnInfo.dayTitleColKey, unmanagedSource.realmGet$dayTitle());
            builder.addString(columnInfo.tonalityColKey, unmanagedSource.realmGet$tonality());
            builder.addString(columnInfo.sectionNameColKey, unmanagedSource.realmGet$sectionName());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other RealmObjects, either
            // directly or through a list
            RealmList<ExerciseFromZero> exercisesFromZeroList = unmanagedSource.realmGet$exercisesFromZero();
            if (exercisesFromZeroList != null) {
                RealmList<ExerciseFromZero> exercisesFromZeroManagedList = realmObjectCopy.realmGet$exercisesFromZero();
                // The list is cleared before filling, so the managed list ends up holding exactly
                // the source items, in source order.
                exercisesFromZeroManagedList.clear();
                for (int i = 0; i < exercisesFromZeroList.size(); i++) {
                    ExerciseFromZero exercisesFromZeroItem = exercisesFromZeroList.get(i);
                    // An item already copied in this walk is linked again rather than copied
                    // twice. Other items go through the ExerciseFromZero copyOrUpdate with the
                    // same update flag and flags.
                    ExerciseFromZero cacheexercisesFromZero = (ExerciseFromZero) cache.get(exercisesFromZeroItem);
                    if (cacheexercisesFromZero != null) {
                        exercisesFromZeroManagedList.add(cacheexercisesFromZero);
                    } else {
                        exercisesFromZeroManagedList.add(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class), exercisesFromZeroItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    public static long insert(Realm realm, LessonFromZero object, Map<RealmModel,Long> cache) {
        // Returns the existing row key for a live proxy of the same realm file. Otherwise it
        // creates a new row keyed by dayGuid, writes the non-null string fields, appends the list
        // links and returns the new key. A row that already holds the key makes it throw instead
        // of overwriting.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LessonFromZero.class);
        long tableNativePtr = table.getNativePtr();
        LessonFromZeroColumnInfo columnInfo = (LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class);
        long pkColumnKey = columnInfo.dayGuidColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayGuid();
        // A null key is looked up with nativeFindFirstNull because a null string cannot be matched
        // by value.
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never merges: any existing row with the same dayGuid, including a null key,
            // ends in a duplicate primary key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is walked, so an exercise graph that leads back to
        // this lesson reuses this row.
        cache.put(object, rowKey);
        String realmGet$dayNumber = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayNumber();
        // Null string fields are simply not written and keep whatever the new row holds;
        // insertOrUpdate writes explicit nulls instead.
        if (realmGet$dayNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayNumberColKey, rowKey, realmGet$dayNumber, false);
        }
        String realmGet$dayTitle = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayTitle();
        if (realmGet$dayTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayTitleColKey, rowKey, realmGet$dayTitle, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowKey, realmGet$tonality, false);
        }
        String realmGet$sectionName = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$sectionName();
        if (realmGet$sectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionNameColKey, rowKey, realmGet$sectionName, false);
        }

        RealmList<ExerciseFromZero> exercisesFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$exercisesFromZero();
        if (exercisesFromZeroList != null) {
            // The list is built straight on the new row, and each exercise is looked up in the
            // cache first. Uncached exercises are inserted through the ExerciseFromZero insert,
            // which returns their row key.
            OsList exercisesFromZeroOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.exercisesFromZeroColKey);
            for (ExerciseFromZero exercisesFromZeroItem : exercisesFromZeroList) {
                Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                if (cacheItemIndexexercisesFromZero == null) {
                    cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, exercisesFromZeroItem, cache);
                }
                exercisesFromZeroOsList.addRow(cacheItemIndexexercisesFromZero);
            }
        }

        return rowKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Looks up the table, native pointer and column keys once for the whole batch. Each object
        // then goes through the same steps as the single-object insert. Objects already in the
        // cache are skipped, so an object that appears twice in the iterator is written once.
        Table table = realm.getTable(LessonFromZero.class);
        long tableNativePtr = table.getNativePtr();
        LessonFromZeroColumnInfo columnInfo = (LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class);
        long pkColumnKey = columnInfo.dayGuidColKey;
        LessonFromZero object = null;
        while (objects.hasNext()) {
            object = (LessonFromZero) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live proxy of the same realm file is recorded with its existing row key
                    // and left unchanged.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayGuid();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, any existing row with this key throws,
                    // aborting the rest of the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$dayNumber = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayNumber();
                if (realmGet$dayNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayNumberColKey, rowKey, realmGet$dayNumber, false);
                }
                String realmGet$dayTitle = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayTitle();
                if (realmGet$dayTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayTitleColKey, rowKey, realmGet$dayTitle, false);
                }
                String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$tonality();
                if (realmGet$tonality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowKey, realmGet$tonality, false);
                }
                String realmGet$sectionName = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$sectionName();
                if (realmGet$sectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionNameColKey, rowKey, realmGet$sectionName, false);
                }

                RealmList<ExerciseFromZero> exercisesFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$exercisesFromZero();
                if (exercisesFromZeroList != null) {
                    OsList exercisesFromZeroOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.exercisesFromZeroColKey);
                    for (ExerciseFromZero exercisesFromZeroItem : exercisesFromZeroList) {
                        Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                        if (cacheItemIndexexercisesFromZero == null) {
                            cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, exercisesFromZeroItem, cache);
                        }
                        exercisesFromZeroOsList.addRow(cacheItemIndexexercisesFromZero);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, LessonFromZero object, Map<RealmModel,Long> cache) {
        // Like insert, except that a row with a matching dayGuid is reused rather than treated as
        // an error. Every string column is written, so null fields clear stale values. The link
        // list is made to match the source list exactly.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LessonFromZero.class);
        long tableNativePtr = table.getNativePtr();
        LessonFromZeroColumnInfo columnInfo = (LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class);
        long pkColumnKey = columnInfo.dayGuidColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayGuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created only when no row holds this key. Otherwise the found row is
        // overwritten field by field below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$dayNumber = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayNumber();
        if (realmGet$dayNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayNumberColKey, rowKey, realmGet$dayNumber, false);
        } else {
            // An explicit null is written so that a value left from an earlier version of the row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.dayNumberColKey, rowKey, false);
        }
        String realmGet$dayTitle = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayTitle();
        if (realmGet$dayTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayTitleColKey, rowKey, realmGet$dayTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dayTitleColKey, rowKey, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowKey, realmGet$tonality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowKey, false);
        }
        String realmGet$sectionName = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$sectionName();
        if (realmGet$sectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionNameColKey, rowKey, realmGet$sectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionNameColKey, rowKey, false);
        }

        // A list of equal length is overwritten slot by slot; any other length, or a null source
        // list, clears the stored links first. For example, 2 stored links and a source of 3 give
        // removeAll and then three addRow calls. A null source leaves the list empty.
        OsList exercisesFromZeroOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.exercisesFromZeroColKey);
        RealmList<ExerciseFromZero> exercisesFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$exercisesFromZero();
        if (exercisesFromZeroList != null && exercisesFromZeroList.size() == exercisesFromZeroOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = exercisesFromZeroList.size();
            for (int i = 0; i < objects; i++) {
                ExerciseFromZero exercisesFromZeroItem = exercisesFromZeroList.get(i);
                Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                if (cacheItemIndexexercisesFromZero == null) {
                    // Uncached exercises are merged through the ExerciseFromZero insertOrUpdate,
                    // so existing exercise rows are updated and not duplicated.
                    cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, exercisesFromZeroItem, cache);
                }
                exercisesFromZeroOsList.setRow(i, cacheItemIndexexercisesFromZero);
            }
        } else {
            exercisesFromZeroOsList.removeAll();
            if (exercisesFromZeroList != null) {
                for (ExerciseFromZero exercisesFromZeroItem : exercisesFromZeroList) {
                    Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                    if (cacheItemIndexexercisesFromZero == null) {
                        cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, exercisesFromZeroItem, cache);
                    }
                    exercisesFromZeroOsList.addRow(cacheItemIndexexercisesFromZero);
                }
            }
        }

        return rowKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate. The table and column keys are resolved once, objects
        // already in cache are skipped, and same-realm live proxies are only recorded. Every other
        // object is matched or created by dayGuid and then written with explicit nulls and a
        // rebuilt link list.
        Table table = realm.getTable(LessonFromZero.class);
        long tableNativePtr = table.getNativePtr();
        LessonFromZeroColumnInfo columnInfo = (LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(LessonFromZero.class);
        long pkColumnKey = columnInfo.dayGuidColKey;
        LessonFromZero object = null;
        while (objects.hasNext()) {
            object = (LessonFromZero) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayGuid();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$dayNumber = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayNumber();
                if (realmGet$dayNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayNumberColKey, rowKey, realmGet$dayNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dayNumberColKey, rowKey, false);
                }
                String realmGet$dayTitle = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$dayTitle();
                if (realmGet$dayTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayTitleColKey, rowKey, realmGet$dayTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dayTitleColKey, rowKey, false);
                }
                String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$tonality();
                if (realmGet$tonality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowKey, realmGet$tonality, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowKey, false);
                }
                String realmGet$sectionName = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$sectionName();
                if (realmGet$sectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionNameColKey, rowKey, realmGet$sectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionNameColKey, rowKey, false);
                }

                OsList exercisesFromZeroOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.exercisesFromZeroColKey);
                RealmList<ExerciseFromZero> exercisesFromZeroList = ((ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) object).realmGet$exercisesFromZero();
                // Uses the same equal-length rule as the single-object insertOrUpdate; the loop
                // counter is named objectsCount because objects already names the iterator.
                if (exercisesFromZeroList != null && exercisesFromZeroList.size() == exercisesFromZeroOsList.size()) {
                    // For lists of equal lengths, each element is set directly
                    int objectsCount = exercisesFromZeroList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ExerciseFromZero exercisesFromZeroItem = exercisesFromZeroList.get(i);
                        Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                        if (cacheItemIndexexercisesFromZero == null) {
                            cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, exercisesFromZeroItem, cache);
                        }
                        exercisesFromZeroOsList.setRow(i, cacheItemIndexexercisesFromZero);
                    }
                } else {
                    exercisesFromZeroOsList.removeAll();
                    if (exercisesFromZeroList != null) {
                        for (ExerciseFromZero exercisesFromZeroItem : exercisesFromZeroList) {
                            Long cacheItemIndexexercisesFromZero = cache.get(exercisesFromZeroItem);
                            if (cacheItemIndexexercisesFromZero == null) {
                                cacheItemIndexexercisesFromZero = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, exercisesFromZeroItem, cache);
                            }
                            exercisesFromZeroOsList.addRow(cacheItemIndexexercisesFromZero);
                        }
                    }
                }
            }
        }
    }

    public static LessonFromZero createDetachedCopy(LessonFromZero realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Copies a managed lesson into plain objects, following links down to maxDepth. The cache
        // maps each managed object to its copy and to the shallowest depth it was reached from.
        // Past maxDepth, or for a null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LessonFromZero unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LessonFromZero();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is returned as it is. Reaching the
            // same object at a shallower depth refills the existing copy, so it can include one
            // more level. For example, first reached at depth 2 and later at depth 1, the second
            // visit has 1 < 2, so minDepth becomes 1 and the copy is refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (LessonFromZero) cachedObject.object;
            }
            unmanagedObject = (LessonFromZero) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) realmObject;
        // dayGuid is assigned through the same interface setter as the other fields.
        unmanagedCopy.realmSet$dayGuid(realmSource.realmGet$dayGuid());
        unmanagedCopy.realmSet$dayNumber(realmSource.realmGet$dayNumber());
        unmanagedCopy.realmSet$dayTitle(realmSource.realmGet$dayTitle());
        unmanagedCopy.realmSet$tonality(realmSource.realmGet$tonality());
        unmanagedCopy.realmSet$sectionName(realmSource.realmGet$sectionName());

        // Deep copy of exercisesFromZero
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$exercisesFromZero(null);
        } else {
            RealmList<ExerciseFromZero> managedexercisesFromZeroList = realmSource.realmGet$exercisesFromZero();
            RealmList<ExerciseFromZero> unmanagedexercisesFromZeroList = new RealmList<ExerciseFromZero>();
            unmanagedCopy.realmSet$exercisesFromZero(unmanagedexercisesFromZeroList);
            // Exercises are copied one level deeper and share the same cache, so an exercise
            // reached from two lessons becomes one plain object.
            int nextDepth = currentDepth + 1;
            int size = managedexercisesFromZeroList.size();
            for (int i = 0; i < size; i++) {
                ExerciseFromZero item = ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.createDetachedCopy(managedexercisesFromZeroList.get(i), nextDepth, maxDepth, cache);
                unmanagedexercisesFromZeroList.add(item);
            }
        }

        return unmanagedObject;
    }

    static LessonFromZero update(Realm realm, LessonFromZeroColumnInfo columnInfo, LessonFromZero realmObject, LessonFromZero newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes every column of newObject onto the existing row through one builder and one
        // updateExistingObject call, then returns that same proxy. Null strings are written as
        // nulls. The exercise list is replaced with the resolved copies, and a null source list
        // leaves it empty.
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxyInterface) newObject;
        Table table = realm.getTable(LessonFromZero.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key written here equals the one already stored, because copyOrUpdate found this row
        // by matching the same dayGuid.
        builder.addString(columnInfo.dayGuidColKey, realmObjectSource.realmGet$dayGuid());
        builder.addString(columnInfo.dayNumberColKey, realmObjectSource.realmGet$dayNumber());
        builder.addString(columnInfo.dayTitleColKey, realmObjectSource.realmGet$dayTitle());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addString(columnInfo.sectionNameColKey, realmObjectSource.realmGet$sectionName());

        RealmList<ExerciseFromZero> exercisesFromZeroList = realmObjectSource.realmGet$exercisesFromZero();
        if (exercisesFromZeroList != null) {
            RealmList<ExerciseFromZero> exercisesFromZeroManagedCopy = new RealmList<ExerciseFromZero>();
            for (int i = 0; i < exercisesFromZeroList.size(); i++) {
                ExerciseFromZero exercisesFromZeroItem = exercisesFromZeroList.get(i);
                ExerciseFromZero cacheexercisesFromZero = (ExerciseFromZero) cache.get(exercisesFromZeroItem);
                if (cacheexercisesFromZero != null) {
                    exercisesFromZeroManagedCopy.add(cacheexercisesFromZero);
                } else {
                    // Uncached exercises go through the ExerciseFromZero copyOrUpdate with update
                    // forced to true, so matching exercise rows are overwritten rather than
                    // duplicated.
                    exercisesFromZeroManagedCopy.add(ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy.ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class), exercisesFromZeroItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.exercisesFromZeroColKey, exercisesFromZeroManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing any links the row had.
            builder.addObjectList(columnInfo.exercisesFromZeroColKey, new RealmList<ExerciseFromZero>());
        }

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported with fixed text before any column is read, since reading a
        // deleted or closed row would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LessonFromZero = proxy[");
        stringBuilder.append("{dayGuid:");
        stringBuilder.append(realmGet$dayGuid() != null ? realmGet$dayGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayNumber:");
        stringBuilder.append(realmGet$dayNumber() != null ? realmGet$dayNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayTitle:");
        stringBuilder.append(realmGet$dayTitle() != null ? realmGet$dayTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tonality:");
        stringBuilder.append(realmGet$tonality() != null ? realmGet$tonality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionName:");
        stringBuilder.append(realmGet$sectionName() != null ? realmGet$sectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exercisesFromZero:");
        // The exercise list is shown only by its size, so the text stays short and does not reach
        // into linked rows.
        stringBuilder.append("RealmList<ExerciseFromZero>[").append(realmGet$exercisesFromZero().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the shared state that the static helpers read, to check a proxy's realm and row
        // key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash mixes realm path, table name and object key with the usual 17/31 scheme. The
        // key is folded as its high 32 bits XOR its low 32 bits; key 5 gives 5 ^ 0 = 5. Frozen
        // state and version are left out, which keeps the hash equal for any two proxies that
        // equals treats as equal.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain LessonFromZero, even with the
        // same fields, never is.
        if (o == null || getClass() != o.getClass()) return false;
        ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy aLessonFromZero = (ru_sollenix_vocaberry_domain_firebase_LessonFromZeroRealmProxy)o;
        BaseRealm otherRealm = aLessonFromZero.proxyState.getRealm$realm();

        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies of the same row differ if one is frozen and the other is not.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different versions are unequal, so two snapshots frozen
        // at different versions compare as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLessonFromZero.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, state, version and table match, identity comes down to the object key of the
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aLessonFromZero.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
