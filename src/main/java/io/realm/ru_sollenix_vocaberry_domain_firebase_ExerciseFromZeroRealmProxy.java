/*
 * Maps the ExerciseFromZero model onto a row of a Realm table so that reads and writes go straight
 * to the stored data. Each proxy instance reaches its row through a ProxyState and an
 * ExerciseFromZeroColumnInfo; realm$injectObjectContext fills both from the thread-local
 * BaseRealm.objectContext while the object is being constructed. For that reason every place that
 * builds a proxy first sets that context, calls new, and then clears the context. Static helpers
 * declare the expected nine-property schema, with exerciseGuid as primary key and a link to
 * VbUserExerciseStatistic, and move data in and out: JSON import, copy and update from unmanaged
 * objects, bulk native inserts and detached copies. A shared cache map passes through these calls
 * so each source object yields one row, and statistic objects are handed to the
 * VbUserExerciseStatistic proxy with the same cache.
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

import ru.sollenix.vocaberry.domain.firebase.ExerciseFromZero;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy extends ExerciseFromZero
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface {

    /**
     * Holds the native column keys for the nine ExerciseFromZero properties, resolved by name from
     * the schema of an open realm. Accessors and static helpers address columns only through these
     * keys, never by property name, so a property added to the model needs a field here, a lookup
     * in the schema constructor and a line in copy(ColumnInfo, ColumnInfo).
     */
    static final class ExerciseFromZeroColumnInfo extends ColumnInfo {
        /**
         * Primary-key column: JSON import, copyOrUpdate, insert and insertOrUpdate all search it
         * with findFirstString, or with findFirstNull when the key is null.
         */
        long exerciseGuidColKey;
        long exerciseTitleColKey;
        long descriptionColKey;
        long typeColKey;
        long generationTypeColKey;
        long midiWebUrlColKey;
        long youtubeLinkColKey;
        /**
         * Link column to a VbUserExerciseStatistic row; it is read with isNullLink and getLink and
         * written with setLink or nullifyLink rather than the string calls used for the other
         * columns.
         */
        long statisticColKey;
        long midiLocalLinkColKey;

        ExerciseFromZeroColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to super matches the nine addColumnDetails calls below and the property
            // count given to the schema builder in createExpectedObjectSchemaInfo.
            super(9);
            // The lookup uses the internal class name "ExerciseFromZero", the same string that
            // getSimpleClassName, ClassNameHelper and the schema builder use, so all four must
            // change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExerciseFromZero");
            this.exerciseGuidColKey = addColumnDetails("exerciseGuid", "exerciseGuid", objectSchemaInfo);
            this.exerciseTitleColKey = addColumnDetails("exerciseTitle", "exerciseTitle", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.generationTypeColKey = addColumnDetails("generationType", "generationType", objectSchemaInfo);
            this.midiWebUrlColKey = addColumnDetails("midiWebUrl", "midiWebUrl", objectSchemaInfo);
            this.youtubeLinkColKey = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
            this.statisticColKey = addColumnDetails("statistic", "statistic", objectSchemaInfo);
            this.midiLocalLinkColKey = addColumnDetails("midiLocalLink", "midiLocalLink", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super records the mutability flag, then
         * copy(src, this) carries over every column key.
         */
        ExerciseFromZeroColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExerciseFromZeroColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if column info of another model is passed in.
            final ExerciseFromZeroColumnInfo src = (ExerciseFromZeroColumnInfo) rawSrc;
            final ExerciseFromZeroColumnInfo dst = (ExerciseFromZeroColumnInfo) rawDst;
            // Each key has to be copied explicitly; a key left out of this list would not be
            // carried into the copy, and accessors using that copy would read a different column.
            dst.exerciseGuidColKey = src.exerciseGuidColKey;
            dst.exerciseTitleColKey = src.exerciseTitleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.typeColKey = src.typeColKey;
            dst.generationTypeColKey = src.generationTypeColKey;
            dst.midiWebUrlColKey = src.midiWebUrlColKey;
            dst.youtubeLinkColKey = src.youtubeLinkColKey;
            dst.statisticColKey = src.statisticColKey;
            dst.midiLocalLinkColKey = src.midiLocalLinkColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this instance's realm; null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private ExerciseFromZeroColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance; it is also
     * null until injection.
     */
    private ProxyState<ExerciseFromZero> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * by the time this runs. After setConstructionFinished the setters stop treating writes as
     * construction-time defaults and write through the row.
     */
    ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the thread-local context that the caller prepared. It
     * returns at once when proxyState is already set, so a second call cannot replace the row of a
     * live proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the proxy must be constructed on the same thread that
        // called objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExerciseFromZeroColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExerciseFromZero>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every context set in this class passes false here, so setter calls made while such a
        // proxy is still under construction return without touching the existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are consulted by realmSet$statistic, which skips the link during
        // construction when "statistic" is listed.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key straight from the row on every call; checkIfValid first confirms the realm
     * instance can still be used from here.
     */
    @SuppressWarnings("cast")
    public String realmGet$exerciseGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseGuidColKey);
    }

    /**
     * During construction the call does nothing, so the key can only come from the row's creation.
     * Once construction has finished it always throws RealmException, after the validity check, so
     * a closed realm is reported before the key rule.
     */
    public void realmSet$exerciseGuid(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'exerciseGuid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$exerciseTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exerciseTitleColKey);
    }

    /**
     * Has two phases. While under construction it writes only if acceptDefaultValue is true, and
     * then through the Table with the default flag set. Afterwards it checks the realm and writes
     * through the Row. In both phases a null value is stored as a column null, which the schema
     * allows because the column is not required.
     */
    public void realmSet$exerciseTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than an explicit
                // user change.
                row.getTable().setNull(columnInfo.exerciseTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.exerciseTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the realm must be valid before the row is modified; the write
        // itself happens in whatever transaction the caller holds.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exerciseTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exerciseTitleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the description column.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the type column.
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
    public String realmGet$generationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.generationTypeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the generationType column.
     */
    public void realmSet$generationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.generationTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.generationTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.generationTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.generationTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$midiWebUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiWebUrlColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the midiWebUrl column.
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
    public String realmGet$youtubeLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.youtubeLinkColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the youtubeLink column.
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
     * Returns null for an empty link. Otherwise it asks the realm for the VbUserExerciseStatistic
     * at the linked object key, with defaults ignored and no excluded fields, so each call
     * resolves the link again from the current row.
     */
    @SuppressWarnings("cast")
    public VbUserExerciseStatistic realmGet$statistic() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.statisticColKey)) {
            return null;
        }
        return (VbUserExerciseStatistic) proxyState.getRealm$realm().get(VbUserExerciseStatistic.class, proxyState.getRow$realm().getLink(columnInfo.statisticColKey), false, Collections.<String>emptyList());
    }

    /**
     * The link setter differs from the string setters in two ways. During construction it also
     * returns when "statistic" is in excludeFields, and it copies an unmanaged value into the
     * realm first so there is a row to link to. After construction no such copy happens, and the
     * value goes to checkValidObject as given before its object key is read.
     */
    public void realmSet$statistic(VbUserExerciseStatistic value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import lists "statistic" as excluded so the nested object can be created and
            // linked after the parent row exists.
            if (proxyState.getExcludeFields$realm().contains("statistic")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes the proxy belongs to a Realm and not another BaseRealm subtype;
                // copyToRealm replaces the value with its managed counterpart.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statisticColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores only the target's object key, read from that target's own proxy
            // state.
            row.getTable().setLink(columnInfo.statisticColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statisticColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.statisticColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$midiLocalLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiLocalLinkColKey);
    }

    /**
     * Same two-phase pattern as realmSet$exerciseTitle, applied to the midiLocalLink column.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares nine persisted properties and no computed ones, matching the nine column keys
        // in ExerciseFromZeroColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExerciseFromZero", 9, 0);
        // The flags are primary key, indexed and required: exerciseGuid is the primary key but not
        // required, so null is a legal key value, and the null lookups elsewhere handle that case.
        builder.addPersistedProperty("exerciseGuid", RealmFieldType.STRING, true, false, false);
        // The remaining string properties are neither keys, indexed nor required, so each may hold
        // null.
        builder.addPersistedProperty("exerciseTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("generationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiWebUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("youtubeLink", RealmFieldType.STRING, false, false, false);
        // An object link to the "VbUserExerciseStatistic" class; it takes no required flag and may
        // be empty.
        builder.addPersistedLinkProperty("statistic", RealmFieldType.OBJECT, "VbUserExerciseStatistic");
        builder.addPersistedProperty("midiLocalLink", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the live schema of an opened realm; the info above only
     * describes what that schema is expected to contain.
     */
    public static ExerciseFromZeroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExerciseFromZeroColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ExerciseFromZero";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ExerciseFromZero";
    }

    /**
     * With update true it first looks for an existing row whose exerciseGuid equals the JSON
     * value, or for the null-key row when that value is null, and wraps any match in a proxy. If
     * there is no match, or update is false, it creates a row with the JSON key and throws
     * IllegalArgumentException when the key is missing. Each other field is then applied only when
     * its name is present: an absent field leaves the column as it is, while an explicit JSON null
     * clears it.
     */
    public static ExerciseFromZero createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                 boolean update)
        throws JSONException {
        // Capacity 1 because statistic is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ExerciseFromZero.class);
            long pkColumnKey = ((ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class)).exerciseGuidColKey;
            // Holds the object key of the matching row, or Table.NO_MATCH when no row has the key.
            long colIndex = Table.NO_MATCH;
            if (json.isNull("exerciseGuid")) {
                colIndex = table.findFirstNull(pkColumnKey);
            } else {
                colIndex = table.findFirstString(pkColumnKey, json.getString("exerciseGuid"));
            }
            if (colIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false and no excluded
                    // fields, so nothing is written while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(ExerciseFromZero.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy built there.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Listing statistic here makes realmSet$statistic skip the link while the new row is
            // under construction; the link is set further down from the nested JSON.
            if (json.has("statistic")) {
                excludeFields.add("statistic");
            }
            if (json.has("exerciseGuid")) {
                if (json.isNull("exerciseGuid")) {
                    // A JSON null key creates a row whose primary key is null, which the
                    // non-required key column permits.
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy) realm.createObjectInternal(ExerciseFromZero.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy) realm.createObjectInternal(ExerciseFromZero.class, json.getString("exerciseGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
            }
        }

        // The proxy has finished construction by now, so each setter call below writes through the
        // row immediately.
        final ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) obj;
        // has followed by isNull separates three cases: key absent means no write, JSON null
        // clears the column, and any other value is read with getString.
        if (json.has("exerciseTitle")) {
            if (json.isNull("exerciseTitle")) {
                objProxy.realmSet$exerciseTitle(null);
            } else {
                objProxy.realmSet$exerciseTitle((String) json.getString("exerciseTitle"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("generationType")) {
            if (json.isNull("generationType")) {
                objProxy.realmSet$generationType(null);
            } else {
                objProxy.realmSet$generationType((String) json.getString("generationType"));
            }
        }
        if (json.has("midiWebUrl")) {
            if (json.isNull("midiWebUrl")) {
                objProxy.realmSet$midiWebUrl(null);
            } else {
                objProxy.realmSet$midiWebUrl((String) json.getString("midiWebUrl"));
            }
        }
        if (json.has("youtubeLink")) {
            if (json.isNull("youtubeLink")) {
                objProxy.realmSet$youtubeLink(null);
            } else {
                objProxy.realmSet$youtubeLink((String) json.getString("youtubeLink"));
            }
        }
        if (json.has("statistic")) {
            if (json.isNull("statistic")) {
                objProxy.realmSet$statistic(null);
            } else {
                // The nested statistic is created or updated first with the same update flag, and
                // only then linked, because the link needs a managed target.
                VbUserExerciseStatistic statisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("statistic"), update);
                objProxy.realmSet$statistic(statisticObj);
            }
        }
        if (json.has("midiLocalLink")) {
            if (json.isNull("midiLocalLink")) {
                objProxy.realmSet$midiLocalLink(null);
            } else {
                objProxy.realmSet$midiLocalLink((String) json.getString("midiLocalLink"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain, unmanaged ExerciseFromZero from the token stream and copies it into the
     * realm only after the whole object has been read, so no row exists if parsing fails part-way.
     * Unknown names are skipped, and a missing exerciseGuid raises IllegalArgumentException after
     * the closing brace has been consumed.
     */
    @SuppressWarnings("cast")
    public static ExerciseFromZero createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model instance and not this proxy, so the setters below keep values in
        // memory and the proxy's primary-key rule does not apply.
        final ExerciseFromZero obj = new ExerciseFromZero();
        final ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) obj;
        boolean hasExerciseGuid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("exerciseGuid")) {
                // A null token still has to be consumed with skipValue; otherwise the reader stays
                // on it and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exerciseGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exerciseGuid(null);
                }
                // Set for a null value as well, so an explicit null key passes the check at the
                // end and yields a row whose key is null.
                hasExerciseGuid = true;
            } else if (name.equals("exerciseTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exerciseTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exerciseTitle(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("generationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$generationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$generationType(null);
                }
            } else if (name.equals("midiWebUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$midiWebUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$midiWebUrl(null);
                }
            } else if (name.equals("youtubeLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$youtubeLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$youtubeLink(null);
                }
            } else if (name.equals("statistic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statistic(null);
                } else {
                    // The nested statistic is read by its own proxy from the same reader, which
                    // leaves the reader positioned after that nested object.
                    VbUserExerciseStatistic statisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$statistic(statisticObj);
                }
            } else if (name.equals("midiLocalLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$midiLocalLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$midiLocalLink(null);
                }
            } else {
                // Skipping the value lets unknown keys, including nested objects or arrays, pass
                // without breaking the name/value sequence.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasExerciseGuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'exerciseGuid'.");
        }
        // Creates the row together with its key and all fields that were read.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context is set just before construction so
     * realm$injectObjectContext picks up this row, and it is cleared right after.
     */
    private static ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ExerciseFromZero.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A managed, non-frozen proxy from the same realm file is returned as it is, and one owned by
     * another thread causes IllegalArgumentException. Frozen objects and objects from another file
     * fall through and are treated as data to copy. With update true, a row whose key matches the
     * source is reused and overwritten by update(); otherwise copy creates a new row.
     */
    public static ExerciseFromZero copyOrUpdate(Realm realm, ExerciseFromZeroColumnInfo columnInfo, ExerciseFromZero object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so the check on thread ids comes before
                // the path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation; a hit
        // returns that proxy instead of making a second row, which also ends reference cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExerciseFromZero) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ExerciseFromZero.class);
            long pkColumnKey = columnInfo.exerciseGuidColKey;
            long colKey = Table.NO_MATCH;
            // The source key decides the lookup: null searches for the null-key row, anything else
            // uses a string match.
            String value = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseGuid();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            // For example, with update true and exerciseGuid "abc" absent from the table,
            // canUpdate turns false and copy runs, still receiving update=true so the nested
            // statistic is copied in update mode.
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy();
                    // The proxy is cached before update() runs, so a reference back to this object
                    // met during the nested copy reuses it.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found, which
        // also means obj is not null here.
        return (canUpdate) ? update(realm, columnInfo, obj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source: all string columns, the key among them, go into
     * one OsObjectBuilder call, and the statistic link is set afterwards on the new proxy. A
     * source already in the cache returns its earlier copy.
     */
    public static ExerciseFromZero copy(Realm realm, ExerciseFromZeroColumnInfo columnInfo, ExerciseFromZero newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExerciseFromZero) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) newObject;

        Table table = realm.getTable(ExerciseFromZero.class);
        // The import flags go through to the builder, which applies them when it writes the
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.exerciseGuidColKey, realmObjectSource.realmGet$exerciseGuid());
        builder.addString(columnInfo.exerciseTitleColKey, realmObjectSource.realmGet$exerciseTitle());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.generationTypeColKey, realmObjectSource.realmGet$generationType());
        builder.addString(columnInfo.midiWebUrlColKey, realmObjectSource.realmGet$midiWebUrl());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());
        builder.addString(columnInfo.midiLocalLinkColKey, realmObjectSource.realmGet$midiLocalLink());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        VbUserExerciseStatistic statisticObj = realmObjectSource.realmGet$statistic();
        // realmObjectCopy has finished construction, so this setter writes through the row at
        // once; a null source clears the link.
        if (statisticObj == null) {
            realmObjectCopy.realmSet$statistic(null);
        } else {
            // A statistic already copied in this operation is linked to the same row, so a shared
            // nested object is not duplicated.
            VbUserExerciseStatistic cachestatistic = (VbUserExerciseStatistic) cache.get(statisticObj);
            if (cachestatistic != null) {
                realmObjectCopy.realmSet$statistic(cachestatistic);
            } else {
                // Otherwise the nested object goes through copyOrUpdate with the caller's update
                // flag, cache and flags, and the result is linked.
                realmObjectCopy.realmSet$statistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), statisticObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with native calls and returns its object key. A managed, non-frozen proxy
     * from the same file returns its own key without writing anything. Otherwise an existing row
     * with the same key goes to throwDuplicatePrimaryKeyException instead of being reused, and
     * only non-null values are written, so a null title leaves the new row's column untouched.
     */
    public static long insert(Realm realm, ExerciseFromZero object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExerciseFromZero.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is fetched from the realm's schema here rather than passed in, unlike copy
        // and copyOrUpdate.
        ExerciseFromZeroColumnInfo columnInfo = (ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseGuid();
        long rowIndex = Table.NO_MATCH;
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
        // The object is cached before its statistic is inserted, so a recursive insert that
        // reaches this object again finds its key instead of creating a duplicate.
        cache.put(object, rowIndex);
        String realmGet$exerciseTitle = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseTitle();
        if (realmGet$exerciseTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, realmGet$exerciseTitle, false);
        }
        String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$generationType = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$generationType();
        if (realmGet$generationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, realmGet$generationType, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        }

        VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$statistic();
        if (statisticObj != null) {
            // A statistic already inserted in this operation reuses its key; otherwise it is
            // inserted through its own proxy and added to the same cache.
            Long cachestatistic = cache.get(statisticObj);
            if (cachestatistic == null) {
                cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, statisticObj, cache);
            }
            // The final false marks this as an explicit value rather than a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, rowIndex, cachestatistic, false);
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element of the iterator while sharing one
     * table pointer and one column info. An object already present in the cache is skipped, so an
     * object repeated in the iterator is written once. Managed objects from the same file only
     * have their existing key recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExerciseFromZero.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseFromZeroColumnInfo columnInfo = (ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        ExerciseFromZero object = null;
        while (objects.hasNext()) {
            object = (ExerciseFromZero) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // The loop moves on without writing, because the object's row already
                        // exists in this file.
                        continue;
                    }
                }
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a key already in the table is handed to
                    // throwDuplicatePrimaryKeyException rather than reused.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$exerciseTitle = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseTitle();
                if (realmGet$exerciseTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, realmGet$exerciseTitle, false);
                }
                String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                String realmGet$generationType = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$generationType();
                if (realmGet$generationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, realmGet$generationType, false);
                }
                String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiWebUrl();
                if (realmGet$midiWebUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
                }
                String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$youtubeLink();
                if (realmGet$youtubeLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
                }

                VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$statistic();
                if (statisticObj != null) {
                    Long cachestatistic = cache.get(statisticObj);
                    if (cachestatistic == null) {
                        cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, statisticObj, cache);
                    }
                    // The link is written through the Table wrapper here, while the single-object
                    // insert uses the static native call.
                    table.setLink(columnInfo.statisticColKey, rowIndex, cachestatistic, false);
                }
                String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiLocalLink();
                if (realmGet$midiLocalLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused rather than rejected,
     * and every column is written. A null value explicitly clears its column and a null statistic
     * empties the link. For example, a stored row titled "x" updated from an object whose title is
     * null ends up with a null title.
     */
    public static long insertOrUpdate(Realm realm, ExerciseFromZero object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExerciseFromZero.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseFromZeroColumnInfo columnInfo = (ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this key; in both cases rowIndex then names
            // the row to overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$exerciseTitle = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseTitle();
        if (realmGet$exerciseTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, realmGet$exerciseTitle, false);
        } else {
            // Unlike insert, nulls are written out, so the row reflects the source object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, false);
        }
        String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$generationType = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$generationType();
        if (realmGet$generationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, realmGet$generationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
        }

        VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$statistic();
        if (statisticObj != null) {
            Long cachestatistic = cache.get(statisticObj);
            if (cachestatistic == null) {
                // The nested object also goes through insertOrUpdate, so an existing statistic row
                // with the same key is overwritten rather than rejected.
                cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, statisticObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, rowIndex, cachestatistic, false);
        } else {
            // A source without a statistic removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statisticColKey, rowIndex);
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: each element not yet in the cache is matched by key or created,
     * and then has every column overwritten. Managed objects from the same file are only recorded
     * in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExerciseFromZero.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseFromZeroColumnInfo columnInfo = (ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ExerciseFromZero.class);
        long pkColumnKey = columnInfo.exerciseGuidColKey;
        ExerciseFromZero object = null;
        while (objects.hasNext()) {
            object = (ExerciseFromZero) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // Skips the writes because the row already exists in this realm file and
                        // belongs to that object.
                        continue;
                    }
                }
                String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Missing keys create a row, and an existing key reuses its row without error,
                    // unlike the bulk insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$exerciseTitle = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$exerciseTitle();
                if (realmGet$exerciseTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, realmGet$exerciseTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exerciseTitleColKey, rowIndex, false);
                }
                String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String realmGet$generationType = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$generationType();
                if (realmGet$generationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, realmGet$generationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.generationTypeColKey, rowIndex, false);
                }
                String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiWebUrl();
                if (realmGet$midiWebUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, false);
                }
                String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$youtubeLink();
                if (realmGet$youtubeLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
                }

                VbUserExerciseStatistic statisticObj = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$statistic();
                if (statisticObj != null) {
                    Long cachestatistic = cache.get(statisticObj);
                    if (cachestatistic == null) {
                        cachestatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, statisticObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.statisticColKey, rowIndex, cachestatistic, false);
                } else {
                    // Clearing the link keeps a stale statistic from staying attached to a reused
                    // row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.statisticColKey, rowIndex);
                }
                String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) object).realmGet$midiLocalLink();
                if (realmGet$midiLocalLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain in-memory copy of a managed object, following the statistic link until
     * currentDepth passes maxDepth. For example, with maxDepth 0 the object itself is copied at
     * depth 0, while the statistic is requested at depth 1 and comes back null. The cache records
     * the shallowest depth at which each source was copied.
     */
    public static ExerciseFromZero createDetachedCopy(ExerciseFromZero realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExerciseFromZero unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExerciseFromZero();
            // The copy is cached before its fields are filled, so a cycle leading back to this
            // object returns the same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExerciseFromZero) cachedObject.object;
            }
            // The object was first copied at a greater depth, where its links may have been cut
            // off; it is refilled from this shallower depth and its recorded minDepth is lowered.
            unmanagedObject = (ExerciseFromZero) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) realmObject;
        // unmanagedObject is a plain ExerciseFromZero, so the primary key can be set here even
        // though the proxy setter would reject it.
        unmanagedCopy.realmSet$exerciseGuid(realmSource.realmGet$exerciseGuid());
        unmanagedCopy.realmSet$exerciseTitle(realmSource.realmGet$exerciseTitle());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$generationType(realmSource.realmGet$generationType());
        unmanagedCopy.realmSet$midiWebUrl(realmSource.realmGet$midiWebUrl());
        unmanagedCopy.realmSet$youtubeLink(realmSource.realmGet$youtubeLink());

        // Deep copy of statistic
        unmanagedCopy.realmSet$statistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createDetachedCopy(realmSource.realmGet$statistic(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$midiLocalLink(realmSource.realmGet$midiLocalLink());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every value of the source, the key included, in a single
     * OsObjectBuilder pass finished by updateExistingObject, and returns the managed realmObject
     * that was passed in.
     */
    static ExerciseFromZero update(Realm realm, ExerciseFromZeroColumnInfo columnInfo, ExerciseFromZero realmObject, ExerciseFromZero newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxyInterface) newObject;
        Table table = realm.getTable(ExerciseFromZero.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.exerciseGuidColKey, realmObjectSource.realmGet$exerciseGuid());
        builder.addString(columnInfo.exerciseTitleColKey, realmObjectSource.realmGet$exerciseTitle());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.generationTypeColKey, realmObjectSource.realmGet$generationType());
        builder.addString(columnInfo.midiWebUrlColKey, realmObjectSource.realmGet$midiWebUrl());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());

        VbUserExerciseStatistic statisticObj = realmObjectSource.realmGet$statistic();
        if (statisticObj == null) {
            // addNull clears the link when the source has no statistic, so the stored row never
            // keeps an old statistic.
            builder.addNull(columnInfo.statisticColKey);
        } else {
            VbUserExerciseStatistic cachestatistic = (VbUserExerciseStatistic) cache.get(statisticObj);
            if (cachestatistic != null) {
                // A statistic already handled in this operation is linked again as it is, without
                // a second copy.
                builder.addObject(columnInfo.statisticColKey, cachestatistic);
            } else {
                // Here the nested copyOrUpdate always gets update true, whereas copy passes on the
                // caller's flag.
                builder.addObject(columnInfo.statisticColKey, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), statisticObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.midiLocalLinkColKey, realmObjectSource.realmGet$midiLocalLink());
        // The builder's collected values, including the statistic link, are written only at this
        // point.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy, because reading columns would
     * otherwise fail. The statistic is printed only as its class name or "null", so printing never
     * walks into the linked object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExerciseFromZero = proxy[");
        stringBuilder.append("{exerciseGuid:");
        stringBuilder.append(realmGet$exerciseGuid() != null ? realmGet$exerciseGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseTitle:");
        stringBuilder.append(realmGet$exerciseTitle() != null ? realmGet$exerciseTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generationType:");
        stringBuilder.append(realmGet$generationType() != null ? realmGet$generationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiWebUrl:");
        stringBuilder.append(realmGet$midiWebUrl() != null ? realmGet$midiWebUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeLink:");
        stringBuilder.append(realmGet$youtubeLink() != null ? realmGet$youtubeLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statistic:");
        stringBuilder.append(realmGet$statistic() != null ? "VbUserExerciseStatistic" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiLocalLink:");
        stringBuilder.append(realmGet$midiLocalLink() != null ? realmGet$midiLocalLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the object key with the usual 17/31 scheme, so
     * two proxies for the same row in the same file hash alike. The key's two 32-bit halves are
     * XORed together: a key of 5 has a zero upper half and contributes 5.
     */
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

    /**
     * Two proxies are equal only when they are the same class and share the realm path, frozen
     * state, realm version, table name and object key. A frozen and a live proxy of one row
     * therefore differ, as do proxies taken at different versions. Any two proxies it calls equal
     * share path, table and key, so their hash codes also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy aExerciseFromZero = (ru_sollenix_vocaberry_domain_firebase_ExerciseFromZeroRealmProxy)o;

        BaseRealm otherRealm = aExerciseFromZero.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version ids keeps snapshots of the same row taken at different versions apart.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExerciseFromZero.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides identity last, once the realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aExerciseFromZero.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
