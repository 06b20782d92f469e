/*
 * Maps the FbCourse model onto a Realm table of five columns keyed by the nullable courseName
 * string, and routes all field access on a managed instance through the row held in its
 * ProxyState. The instance getters read that row and the setters write it, but while a proxy is
 * still under construction the setters either skip the write or store it as a default value. The
 * static helpers move data between unmanaged objects, JSON and the table. copyOrUpdate chooses
 * between copy, which builds a new row, and update, which overwrites a row found by primary key;
 * insert and insertOrUpdate write straight to native tables; createDetachedCopy turns a managed
 * graph back into unmanaged objects. A thread-local object context must be filled in before a
 * proxy is constructed and cleared afterwards, and the identity caches passed through every helper
 * stop shared or circular references from being copied more than once.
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

import ru.sollenix.vocaberry.domain.firebase.FbCourse;
import ru.sollenix.vocaberry.domain.firebase.FbLesson;
import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;

/**
 * Each instance stands for one row of the FbCourse table. It inherits the model's type, so callers
 * keep using FbCourse while reads and writes go to storage.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy extends FbCourse
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface {

    /**
     * Holds the schema column keys for the five persisted properties. Every accessor and native
     * write in this class goes through these keys rather than through property names.
     */
    static final class FbCourseColumnInfo extends ColumnInfo {
        /**
         * Each key is an opaque long handed out by addColumnDetails; it is only meaningful for the
         * schema it was read from.
         */
        long courseNameColKey;
        long lessonsColKey;
        long infoColKey;
        long versionColKey;
        long userDataColKey;

        /**
         * Looks up each property by name in the "FbCourse" object schema. The names must match
         * those declared in createExpectedObjectSchemaInfo, and the count passed to super must
         * match the number of addColumnDetails calls.
         */
        FbCourseColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FbCourse");
            this.courseNameColKey = addColumnDetails("courseName", "courseName", objectSchemaInfo);
            this.lessonsColKey = addColumnDetails("lessons", "lessons", objectSchemaInfo);
            this.infoColKey = addColumnDetails("info", "info", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
            this.userDataColKey = addColumnDetails("userData", "userData", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class records the mutable flag, and copy(src, this) then
         * duplicates the five keys.
         */
        FbCourseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FbCourseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FbCourseColumnInfo src = (FbCourseColumnInfo) rawSrc;
            final FbCourseColumnInfo dst = (FbCourseColumnInfo) rawDst;
            dst.courseNameColKey = src.courseNameColKey;
            dst.lessonsColKey = src.lessonsColKey;
            dst.infoColKey = src.infoColKey;
            dst.versionColKey = src.versionColKey;
            dst.userDataColKey = src.userDataColKey;
        }
    }

    /**
     * Built once when the class loads. It describes the table layout this proxy expects and is
     * shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so no accessor works before
     * injection.
     */
    private FbCourseColumnInfo columnInfo;
    private ProxyState<FbCourse> proxyState;
    /**
     * Caches the live list wrapper the first time realmGet$lessons is called, so repeated calls
     * return the same RealmList instance.
     */
    private RealmList<FbLesson> lessonsRealmList;

    /**
     * proxyState must already be non-null when this line runs. Until setConstructionFinished is
     * called, isUnderConstruction reports true and every setter below takes its construction
     * branch.
     */
    ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first context in place, so a proxy never switches to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FbCourseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FbCourse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$courseName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.courseNameColKey);
    }

    @Override
    public void realmSet$courseName(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }

        // Once construction has finished, every call ends in a RealmException, even one that
        // passes the value already stored.
        proxyState.getRealm$realm().checkIfValid();
        // Primary keys cannot be changed after they have been set.
        throw new io.realm.exceptions.RealmException("Primary key field 'courseName' cannot be changed after object was created.");
    }

    @Override
    public RealmList<FbLesson> realmGet$lessons() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lessonsRealmList != null) {
            return lessonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsColKey);
            lessonsRealmList = new RealmList<FbLesson>(FbLesson.class, osList, proxyState.getRealm$realm());
            return lessonsRealmList;
        }
    }

    @Override
    public void realmSet$lessons(RealmList<FbLesson> value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, or when the caller marked lessons as excluded, a
            // value set during construction is dropped without any write.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lessons")) {
                return;
            }
            // An unmanaged list is rebuilt before linking. Null and already-managed items are kept
            // as they are, and unmanaged items are copied in with copyToRealm. For example, the
            // list [managed A, unmanaged B] becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FbLesson> original = value;
                value = new RealmList<FbLesson>();
                for (FbLesson item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The OsList is taken fresh from the row, not from lessonsRealmList, so the write always
        // goes to the stored list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Replace elements in the existing list
            int objects = value.size();
            // Example: reassigning the same three-element live list writes each object key back at
            // index 0 to 2 in turn, so the list never passes through an empty state.
            for (int i = 0; i < objects; i++) {
                FbLesson linkedObject = value.get(i);
                // checkValidObject vets each element before the cast to RealmObjectProxy reads its
                // proxy state and object key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different sizes, or a null value, clear the stored list first. A null value then
            // leaves the list empty rather than storing a null list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Add all elements to the list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FbLesson linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$info() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.infoColKey);
    }

    @Override
    public void realmSet$info(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.infoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.infoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value becomes setNull, because a null String cannot be passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.infoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.infoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.versionColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.versionColKey);
    }

    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.versionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.versionColKey, value);
        }
    }

    @Override
    public RealmVbUserData realmGet$userData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userDataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmVbUserData.class, proxyState.getRow$realm().getLink(columnInfo.userDataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$userData(RealmVbUserData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userData")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userDataColKey);
            } else {
                // A value that was managed from the start is still checked before its object key
                // is stored as the link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link. Any other value must pass checkValidObject
        // before its key is written.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userDataColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The builder is sized for five persisted properties and no computed ones. The three booleans
     * on each scalar property mark primary key, indexed and required: only courseName is the
     * primary key and nothing is required, which is why the lookups elsewhere use findFirstNull
     * for a null key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FbCourse", 5, 0);
        builder.addPersistedProperty("courseName", RealmFieldType.STRING, true, false, false);
        // lessons is declared as a list of links to FbLesson, and userData as a single link to
        // RealmVbUserData. The two linked proxies handle their own columns.
        builder.addPersistedLinkProperty("lessons", RealmFieldType.LIST, "FbLesson");
        builder.addPersistedProperty("info", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("version", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("userData", RealmFieldType.OBJECT, "RealmVbUserData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a column holder by reading keys from the live schema, as opposed to the expected
     * schema above.
     */
    public static FbCourseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FbCourseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FbCourse";
    }

    public static final class ClassNameHelper {
        /**
         * The table name used for this model. It matches the strings passed to getObjectSchemaInfo
         * and to the schema builder.
         */
        public static final String INTERNAL_CLASS_NAME = "FbCourse";
    }

    @SuppressWarnings("cast")
    public static FbCourse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity two fits the only fields that can be excluded here, lessons and userData.
        final List<String> excludeFields = new ArrayList<String>(2);
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FbCourse.class);
            long pkColumnKey = ((FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class)).courseNameColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so JSON without courseName
            // makes an update look for a row whose key is null.
            if (json.isNull("courseName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("courseName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built with defaults off, and clear runs in finally so the
                    // context cannot leak into the next construction on this thread if the
                    // constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FbCourse.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Fields that the JSON will set are excluded, so construction does not first store
            // default values that would immediately be overwritten.
            if (json.has("lessons")) {
                excludeFields.add("lessons");
            }
            if (json.has("userData")) {
                excludeFields.add("userData");
            }
            // Only reached when no row was reused. A missing key here ends in
            // IllegalArgumentException, while an explicit null key creates a row keyed by null.
            if (json.has("courseName")) {
                if (json.isNull("courseName")) {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy) realm.createObjectInternal(FbCourse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy) realm.createObjectInternal(FbCourse.class, json.getString("courseName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'courseName'.");
            }
        }
        final ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) obj;
        if (json.has("lessons")) {
            // JSON null for lessons goes through the setter, which clears the stored list.
            if (json.isNull("lessons")) {
                objProxy.realmSet$lessons(null);
            } else {
                // Existing links are cleared before the array is appended, so the result holds
                // exactly the array's lessons in order. For example, stored [L1, L2] and JSON [L3]
                // give [L3].
                objProxy.realmGet$lessons().clear();
                JSONArray array = json.getJSONArray("lessons");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested lesson is created or updated with the same update flag as the
                    // course, so an update import also updates matching lessons.
                    FbLesson item = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lessons().add(item);
                }
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                objProxy.realmSet$info(null);
            } else {
                // Present non-null values go through the managed setters, which write straight to
                // the row because construction has already finished.
                objProxy.realmSet$info((String) json.getString("info"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                // getInt throws a JSONException when the value cannot be read as a number. JSON
                // null instead stores a null version.
                objProxy.realmSet$version((int) json.getInt("version"));
            }
        }
        if (json.has("userData")) {
            if (json.isNull("userData")) {
                objProxy.realmSet$userData(null);
            } else {
                // The nested object is imported first and its managed result is then linked. A
                // JSON null clears the link instead.
                RealmVbUserData userDataObj = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userData"), update);
                objProxy.realmSet$userData(userDataObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FbCourse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Reads the stream into a plain unmanaged FbCourse and only at the end copies the whole
        // graph into the realm with copyToRealm. A stream that fails partway therefore leaves the
        // table unchanged by this object.
        FbCourse obj = new FbCourse();
        final ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "courseName":
                    // A JSON null must still be consumed with skipValue, otherwise the reader
                    // would stay positioned on the null token.
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$courseName((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$courseName(null);
                    }
                    // Set for a null key too, so an explicit "courseName": null is accepted and
                    // only a missing key is rejected.
                    jsonHasPrimaryKey = true;
                    break;
                case "lessons":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$lessons(null);
                    } else {
                        // A fresh list is installed before the array is read. Each element is
                        // parsed by the lesson proxy from the same reader, which leaves the reader
                        // positioned after that element.
                        objProxy.realmSet$lessons(new RealmList<FbLesson>());
                        reader.beginArray();
                        while (reader.hasNext()) {
                            FbLesson item = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createUsingJsonStream(realm, reader);
                            objProxy.realmGet$lessons().add(item);
                        }
                        reader.endArray();
                    }
                    break;
                case "info":
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$info((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$info(null);
                    }
                    break;
                case "version":
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$version((int) reader.nextInt());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$version(null);
                    }
                    break;
                case "userData":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$userData(null);
                    } else {
                        // The nested object is read from the stream and then linked. Null is
                        // consumed and stored as no link.
                        RealmVbUserData userDataObj = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmSet$userData(userDataObj);
                    }
                    break;
                default:
                    // Unknown names are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The check only runs after the whole object has been read, so a missing key is reported
        // after all other fields have been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'courseName'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, running the
     * constructor, which injects that context, and clearing the context again.
     */
    private static ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy newProxyInstance(BaseRealm realm,
                                                                                       Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FbCourse.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed FbCourse for the given object. A non-frozen proxy from the same realm path
     * is returned as it is; one from another thread throws; a cache hit is returned. Otherwise,
     * with update set and a row found by courseName, that row is overwritten through update; in
     * every other case copy creates a new row.
     */
    public static FbCourse copyOrUpdate(Realm realm, FbCourseColumnInfo columnInfo, FbCourse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm with a different path falls through and is copied
                // into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice within one copy maps
        // to a single managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FbCourse) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FbCourse.class);
            final long pkColumnKey = columnInfo.courseNameColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$courseName();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // Example: update true, with courseName "A" absent from the table, sets canUpdate to
            // false, so copy runs but still passes update true to the nested lessons and userData.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // Create proxy object to be able to update the row.
                    realmObject = new ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy();
                    // The proxy is cached before update runs, so a link inside the graph that
                    // leads back to this source resolves to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Scalars, including the primary key, go into an
     * OsObjectBuilder; the row is created and cached; then lists and links are filled through the
     * proxy's setters.
     */
    public static FbCourse copy(Realm realm, FbCourseColumnInfo columnInfo, FbCourse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FbCourse) cachedRealmObject;
        }

        final ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface unmanagedSource = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) newObject;

        Table table = realm.getTable(FbCourse.class);
        // The import flags travel with the builder and are handed on to every nested copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.courseNameColKey, unmanagedSource.realmGet$courseName());

        builder.addString(columnInfo.infoColKey, unmanagedSource.realmGet$info());

        builder.addInteger(columnInfo.versionColKey, unmanagedSource.realmGet$version());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Example: if the course's userData leads back to the same course, the nested copy finds
        // this cache entry instead of creating a second course row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FbLesson> lessonsList = unmanagedSource.realmGet$lessons();
        if (lessonsList != null) {
            RealmList<FbLesson> lessonsManagedCopy = realmObjectCopy.realmGet$lessons();
            // The list belongs to the row that was just created, so clear only makes sure
            // appending starts from an empty list.
            lessonsManagedCopy.clear();
            for (int i = 0; i < lessonsList.size(); i++) {
                FbLesson lessonsItem = lessonsList.get(i);
                // An item that is already in the cache is linked directly, so a lesson that
                // appears twice in the list refers to one row both times.
                FbLesson cachelessons = (FbLesson) cache.get(lessonsItem);
                if (cachelessons != null) {
                    lessonsManagedCopy.add(cachelessons);
                } else {
                    lessonsManagedCopy.add(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class), lessonsItem, update, cache, flags));
                }
            }
        }

        // userData is set through the proxy setter after construction has finished, so a null
        // source clears the link and a non-null one is linked after checkValidObject.
        RealmVbUserData userDataObj = unmanagedSource.realmGet$userData();
        if (userDataObj == null) {
            realmObjectCopy.realmSet$userData(null);
        } else {
            RealmVbUserData cacheduserData = (RealmVbUserData) cache.get(userDataObj);
            if (cacheduserData != null) {
                realmObjectCopy.realmSet$userData(cacheduserData);
            } else {
                realmObjectCopy.realmSet$userData(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(RealmVbUserData.class), userDataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to native tables and returns its object key. A managed non-frozen
     * object from the same realm path only returns its existing key. An existing row with the same
     * primary key ends in throwDuplicatePrimaryKeyException instead of an update.
     */
    public static long insert(Realm realm, FbCourse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbCourse.class);
        long tableNativePtr = table.getNativePtr();
        FbCourseColumnInfo columnInfo = (FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class);
        long pkColumnKey = columnInfo.courseNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$courseName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Example: inserting two unmanaged courses both named "A" creates the row for the first,
        // and the second finds that row and throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row is cached before the nested lessons and userData are inserted, so nested
        // objects that point back here reuse this key.
        cache.put(object, rowIndex);
        RealmList<FbLesson> lessonsList = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$lessons();
        if (lessonsList != null) {
            // Lessons already in the cache reuse their key; others are inserted recursively and
            // appended in source order.
            OsList lessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsColKey);
            for (FbLesson lessonsItem : lessonsList) {
                Long cacheItemIndexlessons = cache.get(lessonsItem);
                if (cacheItemIndexlessons == null) {
                    cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insert(realm, lessonsItem, cache);
                }
                lessonsOsList.addRow(cacheItemIndexlessons);
            }
        }
        String realmGet$info = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$info();
        // Null scalars are skipped, so the new row keeps whatever createRowWithPrimaryKey stored.
        // The trailing false stores the write as a normal value, not a default.
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoColKey, rowIndex, realmGet$info, false);
        }
        Integer realmGet$version = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        }
        RealmVbUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$userData();
        if (userDataObj != null) {
            Long cacheItemIndexuserData = cache.get(userDataObj);
            if (cacheItemIndexuserData == null) {
                cacheItemIndexuserData = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insert(realm, userDataObj, cache);
            }
            // The nested row key comes from the cache or from a recursive insert, which is why the
            // link can be written as a raw key.
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, rowIndex, cacheItemIndexuserData, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column keys once and then
     * handles each object as the single version does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbCourse.class);
        long tableNativePtr = table.getNativePtr();
        FbCourseColumnInfo columnInfo = (FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class);
        long pkColumnKey = columnInfo.courseNameColKey;
        FbCourse object = null;
        while (objects.hasNext()) {
            object = (FbCourse) objects.next();
            // Objects already in the cache, for example ones inserted as nested links of earlier
            // items, are skipped so they are not written twice.
            if(!cache.containsKey(object)) {
                // A managed object from this realm is only recorded under its existing key; no
                // write happens for it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$courseName();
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
                RealmList<FbLesson> lessonsList = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$lessons();
                if (lessonsList != null) {
                    OsList lessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsColKey);
                    for (FbLesson lessonsItem : lessonsList) {
                        Long cacheItemIndexlessons = cache.get(lessonsItem);
                        if (cacheItemIndexlessons == null) {
                            cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insert(realm, lessonsItem, cache);
                        }
                        lessonsOsList.addRow(cacheItemIndexlessons);
                    }
                }
                String realmGet$info = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$info();
                if (realmGet$info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoColKey, rowIndex, realmGet$info, false);
                }
                Integer realmGet$version = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
                }
                RealmVbUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$userData();
                if (userDataObj != null) {
                    Long cacheItemIndexuserData = cache.get(userDataObj);
                    if (cacheItemIndexuserData == null) {
                        cacheItemIndexuserData = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insert(realm, userDataObj, cache);
                    }
                    table.setLink(columnInfo.userDataColKey, rowIndex, cacheItemIndexuserData, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row found by primary key is reused instead of rejected, and every
     * field is overwritten: null scalars and a null link are stored as null, and the lesson list
     * is made to match the source.
     */
    public static long insertOrUpdate(Realm realm, FbCourse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbCourse.class);
        long tableNativePtr = table.getNativePtr();
        FbCourseColumnInfo columnInfo = (FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class);
        long pkColumnKey = columnInfo.courseNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$courseName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The OsList is opened before the source list is read, so the two sizes can be compared
        // and the in-place path chosen.
        OsList lessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsColKey);
        RealmList<FbLesson> lessonsList = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$lessons();
        if (lessonsList != null && lessonsList.size() == lessonsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = lessonsList.size();
            // Same-size lists are rewritten index by index with setRow, which also covers a source
            // list that is the stored list itself.
            for (int i = 0; i < objects; i++) {
                FbLesson lessonsItem = lessonsList.get(i);
                Long cacheItemIndexlessons = cache.get(lessonsItem);
                if (cacheItemIndexlessons == null) {
                    cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, lessonsItem, cache);
                }
                lessonsOsList.setRow(i, cacheItemIndexlessons);
            }
        } else {
            // Otherwise the stored list is emptied, and a null source leaves it empty. For
            // example, stored [L1, L2, L3] with source [L4] ends as [L4].
            lessonsOsList.removeAll();
            if (lessonsList != null) {
                for (FbLesson lessonsItem : lessonsList) {
                    Long cacheItemIndexlessons = cache.get(lessonsItem);
                    if (cacheItemIndexlessons == null) {
                        cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, lessonsItem, cache);
                    }
                    lessonsOsList.addRow(cacheItemIndexlessons);
                }
            }
        }
        String realmGet$info = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoColKey, rowIndex, realmGet$info, false);
        } else {
            // Unlike insert, a null info explicitly clears the column, so an update can erase an
            // earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.infoColKey, rowIndex, false);
        }
        Integer realmGet$version = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
        }
        RealmVbUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$userData();
        if (userDataObj != null) {
            Long cacheItemIndexuserData = cache.get(userDataObj);
            if (cacheItemIndexuserData == null) {
                cacheItemIndexuserData = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insertOrUpdate(realm, userDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, rowIndex, cacheItemIndexuserData, false);
        } else {
            // A null source link removes any existing link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The per-object steps match the single version, with the table
     * and column lookups done once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbCourse.class);
        long tableNativePtr = table.getNativePtr();
        FbCourseColumnInfo columnInfo = (FbCourseColumnInfo) realm.getSchema().getColumnInfo(FbCourse.class);
        long pkColumnKey = columnInfo.courseNameColKey;
        FbCourse object = null;
        while (objects.hasNext()) {
            object = (FbCourse) objects.next();
            // Cache hits are skipped, so an object already handled as a nested link is not written
            // a second time in this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$courseName();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList lessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsColKey);
                RealmList<FbLesson> lessonsList = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$lessons();
                if (lessonsList != null && lessonsList.size() == lessonsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = lessonsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FbLesson lessonsItem = lessonsList.get(i);
                        Long cacheItemIndexlessons = cache.get(lessonsItem);
                        if (cacheItemIndexlessons == null) {
                            cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, lessonsItem, cache);
                        }
                        lessonsOsList.setRow(i, cacheItemIndexlessons);
                    }
                } else {
                    lessonsOsList.removeAll();
                    if (lessonsList != null) {
                        for (FbLesson lessonsItem : lessonsList) {
                            Long cacheItemIndexlessons = cache.get(lessonsItem);
                            if (cacheItemIndexlessons == null) {
                                cacheItemIndexlessons = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, lessonsItem, cache);
                            }
                            lessonsOsList.addRow(cacheItemIndexlessons);
                        }
                    }
                }
                String realmGet$info = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$info();
                if (realmGet$info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoColKey, rowIndex, realmGet$info, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infoColKey, rowIndex, false);
                }
                Integer realmGet$version = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
                }
                RealmVbUserData userDataObj = ((ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) object).realmGet$userData();
                if (userDataObj != null) {
                    Long cacheItemIndexuserData = cache.get(userDataObj);
                    if (cacheItemIndexuserData == null) {
                        cacheItemIndexuserData = ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insertOrUpdate(realm, userDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userDataColKey, rowIndex, cacheItemIndexuserData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userDataColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth. The cache maps each managed
     * object to its copy and the shallowest depth it was copied at, so shared objects are copied
     * once and cycles end.
     */
    public static FbCourse createDetachedCopy(FbCourse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned, and the caller stores that
        // as a missing link or list item.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FbCourse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FbCourse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FbCourse)cachedObject.object;
            }
            unmanagedObject = (FbCourse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$courseName(realmSource.realmGet$courseName());

        // Deep copy of lessons
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lessons(null);
        } else {
            RealmList<FbLesson> managedlessonsList = realmSource.realmGet$lessons();
            RealmList<FbLesson> unmanagedlessonsList = new RealmList<FbLesson>();
            unmanagedCopy.realmSet$lessons(unmanagedlessonsList);
            // Lessons are copied one level deeper. With maxDepth 1, each lesson is copied at depth
            // 1, and anything those lessons link to is cut off.
            int nextDepth = currentDepth + 1;
            int size = managedlessonsList.size();
            for (int i = 0; i < size; i++) {
                FbLesson item = ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.createDetachedCopy(managedlessonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlessonsList.add(item);
            }
        }
        unmanagedCopy.realmSet$info(realmSource.realmGet$info());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());

        // Deep copy of userData
        unmanagedCopy.realmSet$userData(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createDetachedCopy(realmSource.realmGet$userData(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject in a single
     * updateExistingObject call. Nested objects are copied or updated with update forced to true,
     * and the same managed target is returned.
     */
    static FbCourse update(Realm realm, FbCourseColumnInfo columnInfo, FbCourse realmObject, FbCourse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxyInterface) newObject;
        Table table = realm.getTable(FbCourse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.courseNameColKey, realmObjectSource.realmGet$courseName());

        // Add all "object references" and make a copy
        RealmList<FbLesson> lessonsList = realmObjectSource.realmGet$lessons();
        if (lessonsList != null) {
            RealmList<FbLesson> lessonsManagedCopy = new RealmList<FbLesson>();
            for (int i = 0; i < lessonsList.size(); i++) {
                FbLesson lessonsItem = lessonsList.get(i);
                FbLesson cachelessons = (FbLesson) cache.get(lessonsItem);
                if (cachelessons != null) {
                    lessonsManagedCopy.add(cachelessons);
                } else {
                    // Nested lessons not yet in the cache are passed to copyOrUpdate with update
                    // true, which overwrites any lesson rows that match by key.
                    lessonsManagedCopy.add(ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy.FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class), lessonsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.lessonsColKey, lessonsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.lessonsColKey, new RealmList<FbLesson>());
        }

        builder.addString(columnInfo.infoColKey, realmObjectSource.realmGet$info());

        builder.addInteger(columnInfo.versionColKey, realmObjectSource.realmGet$version());

        RealmVbUserData userDataObj = realmObjectSource.realmGet$userData();
        // A null userData is written as a null link, so the update clears the existing link.
        if (userDataObj == null) {
            builder.addNull(columnInfo.userDataColKey);
        } else {
            RealmVbUserData cacheduserData = (RealmVbUserData) cache.get(userDataObj);
            if (cacheduserData != null) {
                builder.addObject(columnInfo.userDataColKey, cacheduserData);
            } else {
                builder.addObject(columnInfo.userDataColKey, ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(RealmVbUserData.class), userDataObj, true, cache, flags));
            }
        }

        // All collected values are applied to the row at once. Until this call the row keeps its
        // old values.
        builder.updateExistingObject();
        return realmObject;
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy aFbCourse = (ru_sollenix_vocaberry_domain_firebase_FbCourseRealmProxy)o;
        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aFbCourse.proxyState.getRealm$realm();
        String path = otherRealm.getPath();
        String otherPath = thisRealm.getPath();
        // Paths are compared null-aware, so two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Instances of the same file read at different versions compare unequal even when they
        // point at the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFbCourse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Object keys are compared last, after the realms and tables have been shown to match.
        if (proxyState.getRow$realm().getObjectKey() != aFbCourse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
