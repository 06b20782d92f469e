/*
 * Binds VoiceHitsModel to a Realm table of 13 columns keyed by the string guid, with one optional
 * link to a VbUserExerciseStatistic row. A managed instance reads and writes its row through
 * proxyState and the column keys in columnInfo. Both are filled by realm$injectObjectContext from
 * the thread-local object context, which newProxyInstance and the lookup paths set just before
 * constructing a proxy and clear right after. Static methods bring data in from JSON objects, JSON
 * streams, copyOrUpdate with copy and update for object graphs, and insert or insertOrUpdate for
 * direct row writes matched on guid. createDetachedCopy takes data back out into unmanaged
 * objects. The copy, update and insert paths pass a cache map so that a source object reached
 * twice ends up as one row.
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

import ru.sollenix.vocaberry.domain.firebase.VoiceHitsModel;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

/**
 * Managed form of VoiceHitsModel. Every accessor first calls checkIfValid on the owning Realm and
 * then goes to the row, so values live in the database and not in Java fields. The setters behave
 * in one of two ways: quiet default writes while the object is still being built, and ordinary
 * writes after setConstructionFinished.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy extends VoiceHitsModel
        implements RealmObjectProxy,
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface {

    /**
     * Holds the key of each of the 13 columns as resolved against the open schema. Keys are opaque
     * longs that are passed straight to Row and Table calls, so each accessor depends on the
     * matching field here being correct.
     */
    static final class VoiceHitsModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Besides its accessors, the lookups in
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate use it to find an
         * existing row by guid.
         */
        long guidColKey;
        long performerColKey;
        long descriptionColKey;
        long tonalityColKey;
        long languageColKey;
        long youtubeLinkColKey;
        long midiWebUrlColKey;
        long midiLocalLinkColKey;
        long typeColKey;
        /**
         * Integer column; the row stores it as a long and the getter narrows it to int.
         */
        long resultColKey;
        long proColKey;
        /**
         * Boolean column; it is marked required in the expected schema, so it has no null state.
         */
        long isLockedColKey;
        /**
         * Link column that points at a single VbUserExerciseStatistic row or at nothing.
         */
        long vbUserExerciseStatisticColKey;

        /**
         * Resolves every key by name from the "VoiceHitsModel" entry of the schema. The 13 passed
         * to the base class must match the number of addColumnDetails calls below and the property
         * count in createExpectedObjectSchemaInfo.
         */
        VoiceHitsModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VoiceHitsModel");
            // Each call passes the Java field name and the stored column name; here the two are
            // the same, so lookups by either name agree.
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.performerColKey = addColumnDetails("performer", "performer", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.tonalityColKey = addColumnDetails("tonality", "tonality", objectSchemaInfo);
            this.languageColKey = addColumnDetails("language", "language", objectSchemaInfo);
            this.youtubeLinkColKey = addColumnDetails("youtubeLink", "youtubeLink", objectSchemaInfo);
            this.midiWebUrlColKey = addColumnDetails("midiWebUrl", "midiWebUrl", objectSchemaInfo);
            this.midiLocalLinkColKey = addColumnDetails("midiLocalLink", "midiLocalLink", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.proColKey = addColumnDetails("pro", "pro", objectSchemaInfo);
            this.isLockedColKey = addColumnDetails("isLocked", "isLocked", objectSchemaInfo);
            this.vbUserExerciseStatisticColKey = addColumnDetails("vbUserExerciseStatistic", "vbUserExerciseStatistic", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutable flag, and
         * the key fields are then filled by copy(src, this).
         */
        VoiceHitsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent copy so that later key changes on one instance do not reach
            // the other.
            return new VoiceHitsModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VoiceHitsModelColumnInfo src = (VoiceHitsModelColumnInfo) rawSrc;
            final VoiceHitsModelColumnInfo dst = (VoiceHitsModelColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.performerColKey = src.performerColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.tonalityColKey = src.tonalityColKey;
            dst.languageColKey = src.languageColKey;
            dst.youtubeLinkColKey = src.youtubeLinkColKey;
            dst.midiWebUrlColKey = src.midiWebUrlColKey;
            dst.midiLocalLinkColKey = src.midiLocalLinkColKey;
            dst.typeColKey = src.typeColKey;
            dst.resultColKey = src.resultColKey;
            dst.proColKey = src.proColKey;
            dst.isLockedColKey = src.isLockedColKey;
            dst.vbUserExerciseStatisticColKey = src.vbUserExerciseStatisticColKey;
        }
    }

    /**
     * Built once at class load. getExpectedObjectSchemaInfo returns the same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it without a null
     * check, so an instance must be fully initialised before use.
     */
    private VoiceHitsModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * instance. It also tells the setters whether construction is still under way.
     */
    private ProxyState<VoiceHitsModel> proxyState;

    // This default constructor is used at runtime.
    @SuppressWarnings("unused")
    ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have run on this
        // instance with the thread-local context set. Otherwise this line throws a
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this class's column info type; the context must have been set with the info for
        // VoiceHitsModel, as newProxyInstance and the lookup paths do.
        columnInfo = (VoiceHitsModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<VoiceHitsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The lookup paths that bind to an existing row pass false here, so field initialisers
        // that run during construction cannot overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the link setter during construction; only the link
        // field checks this list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    @Override
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Thrown after checkIfValid, so a call on a closed or deleted object reports that problem
        // first instead of this message.
        throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$performer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.performerColKey);
    }

    @Override
    public void realmSet$performer(String value) {
        if (proxyState.isUnderConstruction()) {
            // A proxy bound to an existing row has this flag off, so a field initialiser in
            // VoiceHitsModel that calls this setter leaves the stored performer untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write rather than an explicit
                // one.
                row.getTable().setNull(columnInfo.performerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.performerColKey, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary write path: the Realm must be valid. Realm itself requires the write to happen
        // inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.performerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.performerColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
    @Override
    public String realmGet$tonality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tonalityColKey);
    }

    @Override
    public void realmSet$tonality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tonalityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tonalityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tonalityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tonalityColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageColKey);
    }

    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$youtubeLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.youtubeLinkColKey);
    }

    @Override
    public void realmSet$youtubeLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$midiWebUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiWebUrlColKey);
    }

    @Override
    public void realmSet$midiWebUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
    @Override
    public String realmGet$midiLocalLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midiLocalLinkColKey);
    }

    @Override
    public void realmSet$midiLocalLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
    @Override
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultColKey);
    }

    @Override
    public void realmSet$result(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resultColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.resultColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pro() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.proColKey);
    }

    @Override
    public void realmSet$pro(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.proColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.proColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.proColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isLocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLockedColKey);
    }

    @Override
    public void realmSet$isLocked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLockedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLockedColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public VbUserExerciseStatistic realmGet$vbUserExerciseStatistic() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vbUserExerciseStatisticColKey)) {
            return null;
        }
        // The false and empty list mean no default values and no excluded fields for the new
        // linked proxy.
        return (VbUserExerciseStatistic) proxyState.getRealm$realm().get(VbUserExerciseStatistic.class, proxyState.getRow$realm().getLink(columnInfo.vbUserExerciseStatisticColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$vbUserExerciseStatistic(VbUserExerciseStatistic value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the JSON object path has listed this field as excluded, a default from a field
            // initialiser is dropped here; the caller sets the link itself afterwards.
            if (!(proxyState.getExcludeFields$realm().contains("vbUserExerciseStatistic"))) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // copyToRealm stores the unmanaged object as a new row and returns its managed
                    // proxy, whose object key is used below.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.vbUserExerciseStatisticColKey);
                } else {
                    // The value must pass ProxyState's check before its row key is read through
                    // the RealmObjectProxy cast below.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.vbUserExerciseStatisticColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }
        // After construction no copy is made, so the value must already be a managed object that
        // passes checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vbUserExerciseStatisticColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.vbUserExerciseStatisticColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table this proxy expects. The 13 and 0 are the persisted and computed property
     * counts, and the flags after each type are primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoiceHitsModel", 13, 0);
        // guid is the primary key but is not required, so null is an allowed key; the lookups
        // handle that with findFirstNull.
        builder.addPersistedProperty("guid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("performer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tonality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("youtubeLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiWebUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("midiLocalLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        // result and isLocked are the only columns marked required, which is why both JSON readers
        // reject null for them.
        builder.addPersistedProperty("result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pro", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLocked", RealmFieldType.BOOLEAN, false, false, true);
        // Link column whose target class is named by string, so VbUserExerciseStatistic must be in
        // the same schema.
        builder.addPersistedLinkProperty("vbUserExerciseStatistic", RealmFieldType.OBJECT, "VbUserExerciseStatistic");
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for the given schema; each call resolves the names again.
     */
    public static VoiceHitsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VoiceHitsModelColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static VoiceHitsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Filled only when the object is created here, so the link default is skipped when the
        // JSON supplies the link itself.
        final List<String> excludeFields = new ArrayList<String>(1);
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VoiceHitsModel.class);
            long pkColumnKey = ((VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class)).guidColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true for an explicit JSON null and also for a missing key, so a missing
            // guid in update mode looks for the null-key row.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the existing row with default values off, so construction cannot
                    // change stored fields before the JSON is applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VoiceHitsModel.class), false, Collections.<String> emptyList());
                    obj = new ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is then required, and so is a
        // guid key in the JSON.
        if (obj == null) {
            if (json.has("vbUserExerciseStatistic")) {
                excludeFields.add("vbUserExerciseStatistic");
            }
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // An explicit JSON null creates the row with a null key; createObjectInternal
                    // receives the key so the row is created already keyed.
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy) realm.createObjectInternal(VoiceHitsModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy) realm.createObjectInternal(VoiceHitsModel.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                // Only a fully absent key reaches this point; an explicit null was handled above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }

        // From here on the proxy's construction is finished, so each setter below is an ordinary
        // row write.
        final ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) obj;
        // Each optional field follows the same rule: absent leaves it alone, null clears it, and
        // anything else is read with getString, which also accepts a number or boolean and turns
        // it into text.
        if (json.has("performer")) {
            if (json.isNull("performer")) {
                objProxy.realmSet$performer(null);
            } else {
                objProxy.realmSet$performer((String) json.getString("performer"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("tonality")) {
            if (json.isNull("tonality")) {
                objProxy.realmSet$tonality(null);
            } else {
                objProxy.realmSet$tonality((String) json.getString("tonality"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("youtubeLink")) {
            if (json.isNull("youtubeLink")) {
                objProxy.realmSet$youtubeLink(null);
            } else {
                objProxy.realmSet$youtubeLink((String) json.getString("youtubeLink"));
            }
        }
        if (json.has("midiWebUrl")) {
            if (json.isNull("midiWebUrl")) {
                objProxy.realmSet$midiWebUrl(null);
            } else {
                objProxy.realmSet$midiWebUrl((String) json.getString("midiWebUrl"));
            }
        }
        if (json.has("midiLocalLink")) {
            if (json.isNull("midiLocalLink")) {
                objProxy.realmSet$midiLocalLink(null);
            } else {
                objProxy.realmSet$midiLocalLink((String) json.getString("midiLocalLink"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // A null for this required column is rejected. Fields set earlier in this call stay
        // written, because the exception does not undo them.
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                // getInt coerces numeric JSON, so 3.9 becomes 3; a non-numeric string makes it
                // throw a JSONException.
                objProxy.realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("pro")) {
            if (json.isNull("pro")) {
                objProxy.realmSet$pro(null);
            } else {
                objProxy.realmSet$pro((String) json.getString("pro"));
            }
        }
        if (json.has("isLocked")) {
            if (json.isNull("isLocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
            } else {
                objProxy.realmSet$isLocked((boolean) json.getBoolean("isLocked"));
            }
        }
        if (json.has("vbUserExerciseStatistic")) {
            if (json.isNull("vbUserExerciseStatistic")) {
                objProxy.realmSet$vbUserExerciseStatistic(null);
            } else {
                // The nested object goes through its own class's JSON method with the same update
                // flag, so it may match an existing row by that class's rules. The result, which
                // is managed, is then linked.
                VbUserExerciseStatistic vbUserExerciseStatisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vbUserExerciseStatistic"), update);
                objProxy.realmSet$vbUserExerciseStatistic(vbUserExerciseStatisticObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static VoiceHitsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is unmanaged, so the setter calls below go to VoiceHitsModel's own implementation
        // rather than to this proxy's row writes.
        final VoiceHitsModel obj = new VoiceHitsModel();
        final ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) obj;
        reader.beginObject();
        // Set by any guid entry, including an explicit null, so a null key is accepted and only an
        // absent one is rejected.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                // Peeking first lets a JSON null become a Java null. nextString would fail on a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guid((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the next name can be read.
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("performer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$performer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$performer(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("tonality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tonality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tonality(null);
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("youtubeLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$youtubeLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$youtubeLink(null);
                }
            } else if (name.equals("midiWebUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$midiWebUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$midiWebUrl(null);
                }
            } else if (name.equals("midiLocalLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$midiLocalLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$midiLocalLink(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("result")) {
                // The null is consumed before throwing, so the reader is left past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    // nextInt fails when the number is not an exact int, for example 2.5.
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("pro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pro((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pro(null);
                }
            } else if (name.equals("isLocked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
                } else {
                    objProxy.realmSet$isLocked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("vbUserExerciseStatistic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vbUserExerciseStatistic(null);
                } else {
                    // The nested reader consumes the whole nested object from this stream. Its
                    // result is set on the unmanaged parent, so the link is resolved when
                    // copyToRealm runs below.
                    VbUserExerciseStatistic vbUserExerciseStatisticObj = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vbUserExerciseStatistic(vbUserExerciseStatisticObj);
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so an early exception from any field
        // takes priority over this one.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // A guid that already exists makes copyToRealm fail, because this path only creates.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy with default values off and no excluded fields, so the
     * stored values are what the proxy shows.
     */
    private static ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VoiceHitsModel.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy obj = new ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy();
        // Not in a finally block, so if construction throws, the context stays set on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this Realm for the given source. Returns: the source itself if
     * it is already live in this Realm file; the cached result if this source was handled earlier
     * in the same operation; an update of the row with the same guid when update is on and such a
     * row exists; otherwise a new copy.
     */
    public static VoiceHitsModel copyOrUpdate(Realm realm, VoiceHitsModelColumnInfo columnInfo, VoiceHitsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated as plain data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from a Realm opened on another thread is rejected before anything
                // is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already stored here, so it is
                // returned unchanged even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Makes shared or cyclic references in one call resolve to the first managed result
        // instead of creating duplicates.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VoiceHitsModel) cachedRealmObject;
        }

        VoiceHitsModel realmObject = null;
        boolean canUpdate = update;
        // Only update mode looks up by key. Without it copy runs, and a duplicate guid then fails
        // when the row is created.
        if (canUpdate) {
            Table table = realm.getTable(VoiceHitsModel.class);
            long pkColumnKey = columnInfo.guidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$guid();
            // A null guid matches the row whose key is null, as in the JSON lookup.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row means there is nothing to update, so the call falls through to copy
            // with update still passed along.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy();
                    // Cached before update runs, so a link back to this source found while
                    // updating the linked graph resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with a stored guid "a" and a source with guid "a" goes to update;
        // the same call without the stored row goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all scalar fields at once, caches it, and then sets the link. The
     * order lets a cycle that comes back to this source find the cached copy instead of recursing
     * forever.
     */
    public static VoiceHitsModel copy(Realm realm, VoiceHitsModelColumnInfo columnInfo, VoiceHitsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly and not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VoiceHitsModel) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) newObject;

        Table table = realm.getTable(VoiceHitsModel.class);
        // Collects values and writes the row in one step at createNewObject; the flags are passed
        // through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.performerColKey, realmObjectSource.realmGet$performer());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());
        builder.addString(columnInfo.midiWebUrlColKey, realmObjectSource.realmGet$midiWebUrl());
        builder.addString(columnInfo.midiLocalLinkColKey, realmObjectSource.realmGet$midiLocalLink());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());
        builder.addString(columnInfo.proColKey, realmObjectSource.realmGet$pro());
        builder.addBoolean(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the new row with defaults off, so no field initialiser can
        // overwrite the values just written.
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // From here on, any later visit to newObject in this operation returns this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        VbUserExerciseStatistic vbUserExerciseStatisticObj = realmObjectSource.realmGet$vbUserExerciseStatistic();
        // The proxy is constructed by now, so these setter calls are ordinary row writes that need
        // the value to be managed.
        if (vbUserExerciseStatisticObj == null) {
            realmObjectCopy.realmSet$vbUserExerciseStatistic(null);
        } else {
            // A linked object already handled in this operation is reused, which keeps a shared
            // statistic as a single row.
            VbUserExerciseStatistic cachedvbUserExerciseStatistic = (VbUserExerciseStatistic) cache.get(vbUserExerciseStatisticObj);
            if (cachedvbUserExerciseStatistic != null) {
                realmObjectCopy.realmSet$vbUserExerciseStatistic(cachedvbUserExerciseStatistic);
            } else {
                // Recurses through the linked class's copyOrUpdate with the same update flag,
                // cache and flags, so its own key rules decide between update and new copy.
                realmObjectCopy.realmSet$vbUserExerciseStatistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), vbUserExerciseStatisticObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row key. A guid already present
     * throws. A live object from the same Realm file returns its own key with nothing written.
     */
    public static long insert(Realm realm, VoiceHitsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the file path is compared here; unlike copyOrUpdate there is no thread check.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VoiceHitsModel.class);
        long tableNativePtr = table.getNativePtr();
        VoiceHitsModelColumnInfo columnInfo = (VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$guid();
        // A null guid is matched against the row whose key is null, so only one such row can
        // exist.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already holding its key; the other columns start at their
            // defaults and are filled in below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A match means the key is taken, so insert stops here before writing any field.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is handled, so a linked graph that points back here reuses this
        // row key instead of inserting again.
        cache.put(object, rowIndex);

        // Required columns are always written; the trailing false marks these as explicit writes,
        // not defaults.
        long realmGet$result = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$result();
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        boolean realmGet$isLocked = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$isLocked();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked, false);

        // Null strings are skipped rather than written, because the row was just created and these
        // columns start empty.
        String realmGet$performer = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$performer();
        if (realmGet$performer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.performerColKey, rowIndex, realmGet$performer, false);
        }
        String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        }
        String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$pro = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$pro();
        if (realmGet$pro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proColKey, rowIndex, realmGet$pro, false);
        }

        // A null link is left unset, which is the state of a new row.
        VbUserExerciseStatistic vbUserExerciseStatisticObj = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$vbUserExerciseStatistic();
        if (vbUserExerciseStatisticObj != null) {
            // A cached key means the linked object was already stored during this operation, so it
            // is linked rather than inserted again.
            Long cacheVbUserExerciseStatistic = cache.get(vbUserExerciseStatisticObj);
            if (cacheVbUserExerciseStatistic == null) {
                // The linked class's insert follows its own duplicate-key rules, so a statistic
                // that is already stored can make this call throw.
                cacheVbUserExerciseStatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, vbUserExerciseStatisticObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbUserExerciseStatisticColKey, rowIndex, cacheVbUserExerciseStatistic, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert sharing one table handle and column info. Objects already in the cache
     * are skipped, so a repeated element is written once. The first duplicate guid throws and
     * leaves earlier elements written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VoiceHitsModel.class);
        long tableNativePtr = table.getNativePtr();
        VoiceHitsModelColumnInfo columnInfo = (VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class);
        long pkColumnKey = columnInfo.guidColKey;
        VoiceHitsModel object = null;
        // object is reused for each element; every pass reads all fields from the current element
        // only.
        while (objects.hasNext()) {
            object = (VoiceHitsModel) objects.next();
            // A cached element was written earlier in this batch or reached through a link, so
            // writing it again would trip the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live objects from the same file are recorded by key and not rewritten; frozen ones
            // are written by value.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$guid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Thrown mid-loop; rows already created for earlier elements stay in the table.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            long realmGet$result = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$result();
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
            boolean realmGet$isLocked = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$isLocked();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked, false);

            String realmGet$performer = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$performer();
            if (realmGet$performer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.performerColKey, rowIndex, realmGet$performer, false);
            }
            String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            }
            String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
            }
            String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiWebUrl();
            if (realmGet$midiWebUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
            }
            String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiLocalLink();
            if (realmGet$midiLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$pro = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$pro();
            if (realmGet$pro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proColKey, rowIndex, realmGet$pro, false);
            }

            VbUserExerciseStatistic vbUserExerciseStatisticObj = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$vbUserExerciseStatistic();
            if (vbUserExerciseStatisticObj != null) {
                Long cacheVbUserExerciseStatistic = cache.get(vbUserExerciseStatisticObj);
                if (cacheVbUserExerciseStatistic == null) {
                    cacheVbUserExerciseStatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, vbUserExerciseStatisticObj, cache);
                }
                // Goes through the Table instance instead of the native pointer call, with the
                // same column, row, target key and explicit-write flag.
                table.setLink(columnInfo.vbUserExerciseStatisticColKey, rowIndex, cacheVbUserExerciseStatistic, false);
            }
        }
    }

    /**
     * Like insert, but a stored guid means that row is overwritten instead of raising an error.
     * Every column is written, nulls included, so no value from the old row remains.
     */
    public static long insertOrUpdate(Realm realm, VoiceHitsModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VoiceHitsModel.class);
        long tableNativePtr = table.getNativePtr();
        VoiceHitsModelColumnInfo columnInfo = (VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Creates a row only when the key is new; otherwise every write below goes to the existing
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        long realmGet$result = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$result();
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        boolean realmGet$isLocked = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$isLocked();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked, false);

        String realmGet$performer = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$performer();
        if (realmGet$performer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.performerColKey, rowIndex, realmGet$performer, false);
        } else {
            // Explicit null is needed here, unlike in insert, because an existing row may hold an
            // old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.performerColKey, rowIndex, false);
        }
        String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
        }
        String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
        }
        String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$youtubeLink();
        if (realmGet$youtubeLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
        }
        String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiWebUrl();
        if (realmGet$midiWebUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, false);
        }
        String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiLocalLink();
        if (realmGet$midiLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, false);
        }
        String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$pro = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$pro();
        if (realmGet$pro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proColKey, rowIndex, realmGet$pro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proColKey, rowIndex, false);
        }

        VbUserExerciseStatistic vbUserExerciseStatisticObj = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$vbUserExerciseStatistic();
        if (vbUserExerciseStatisticObj != null) {
            Long cacheVbUserExerciseStatistic = cache.get(vbUserExerciseStatisticObj);
            if (cacheVbUserExerciseStatistic == null) {
                // The linked object goes through insertOrUpdate as well, so a stored statistic
                // with the same key is overwritten rather than rejected.
                cacheVbUserExerciseStatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, vbUserExerciseStatisticObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbUserExerciseStatisticColKey, rowIndex, cacheVbUserExerciseStatistic, false);
        } else {
            // Clears any old link, so a null link on the source removes the link from an existing
            // row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vbUserExerciseStatisticColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as batch insert. Each element either
     * creates its row or overwrites the row with the same guid, nulls and link included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VoiceHitsModel.class);
        long tableNativePtr = table.getNativePtr();
        VoiceHitsModelColumnInfo columnInfo = (VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(VoiceHitsModel.class);
        long pkColumnKey = columnInfo.guidColKey;
        VoiceHitsModel object = null;
        while (objects.hasNext()) {
            object = (VoiceHitsModel) objects.next();
            // Elements already in the cache are skipped, so a later element with the same object
            // identity does not write again; two distinct objects with the same guid both write,
            // and the later one's values remain.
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
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$guid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate error in this path; an existing match is reused as the write target.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            long realmGet$result = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$result();
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
            boolean realmGet$isLocked = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$isLocked();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, rowIndex, realmGet$isLocked, false);

            String realmGet$performer = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$performer();
            if (realmGet$performer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.performerColKey, rowIndex, realmGet$performer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.performerColKey, rowIndex, false);
            }
            String realmGet$description = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
            }
            String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
            }
            String realmGet$youtubeLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$youtubeLink();
            if (realmGet$youtubeLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, realmGet$youtubeLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.youtubeLinkColKey, rowIndex, false);
            }
            String realmGet$midiWebUrl = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiWebUrl();
            if (realmGet$midiWebUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, realmGet$midiWebUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiWebUrlColKey, rowIndex, false);
            }
            String realmGet$midiLocalLink = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$midiLocalLink();
            if (realmGet$midiLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, realmGet$midiLocalLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midiLocalLinkColKey, rowIndex, false);
            }
            String realmGet$type = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$pro = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$pro();
            if (realmGet$pro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proColKey, rowIndex, realmGet$pro, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.proColKey, rowIndex, false);
            }

            VbUserExerciseStatistic vbUserExerciseStatisticObj = ((ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) object).realmGet$vbUserExerciseStatistic();
            if (vbUserExerciseStatisticObj != null) {
                Long cacheVbUserExerciseStatistic = cache.get(vbUserExerciseStatisticObj);
                if (cacheVbUserExerciseStatistic == null) {
                    cacheVbUserExerciseStatistic = ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, vbUserExerciseStatisticObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vbUserExerciseStatisticColKey, rowIndex, cacheVbUserExerciseStatistic, false);
            } else {
                // Clears a link an existing row may carry when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vbUserExerciseStatisticColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows the link while depth allows.
     * Example with maxDepth 1: the top object at depth 0 is copied, its statistic at depth 1 is
     * copied, and anything reached from it at depth 2 becomes null.
     */
    public static VoiceHitsModel createDetachedCopy(VoiceHitsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also returns null, which is how a missing link becomes a null field on the
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds the copy already made for each source and the shallowest depth it was
        // filled at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VoiceHitsModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoiceHitsModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the earlier fill was at this depth or shallower, it already holds at least as
            // much of the graph as this visit could add, so it is reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (VoiceHitsModel) cachedObject.object;
            }
            unmanagedObject = (VoiceHitsModel) cachedObject.object;
            // When reached again at a shallower depth, the same copy is filled again so that links
            // deeper down, cut off the first time, are included now. Example: filled at depth 2
            // and now reached at depth 1.
            cachedObject.minDepth = currentDepth;
        }
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) realmObject;
        // The copy is unmanaged, so these setters write its own fields with no Realm checks, and
        // setting guid does not throw here.
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$performer(realmSource.realmGet$performer());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$tonality(realmSource.realmGet$tonality());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        unmanagedCopy.realmSet$youtubeLink(realmSource.realmGet$youtubeLink());
        unmanagedCopy.realmSet$midiWebUrl(realmSource.realmGet$midiWebUrl());
        unmanagedCopy.realmSet$midiLocalLink(realmSource.realmGet$midiLocalLink());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$pro(realmSource.realmGet$pro());
        unmanagedCopy.realmSet$isLocked(realmSource.realmGet$isLocked());

        // Deep copy of vbUserExerciseStatistic
        unmanagedCopy.realmSet$vbUserExerciseStatistic(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createDetachedCopy(realmSource.realmGet$vbUserExerciseStatistic(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the bound row realmObject with values from newObject in one
     * builder write, including the primary key value and the link. It returns the same proxy it
     * was given.
     */
    static VoiceHitsModel update(Realm realm, VoiceHitsModelColumnInfo columnInfo, VoiceHitsModel realmObject, VoiceHitsModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxyInterface) newObject;
        Table table = realm.getTable(VoiceHitsModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Passes the same guid the row was found by, so the key column keeps its value.
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.performerColKey, realmObjectSource.realmGet$performer());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.youtubeLinkColKey, realmObjectSource.realmGet$youtubeLink());
        builder.addString(columnInfo.midiWebUrlColKey, realmObjectSource.realmGet$midiWebUrl());
        builder.addString(columnInfo.midiLocalLinkColKey, realmObjectSource.realmGet$midiLocalLink());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());
        builder.addString(columnInfo.proColKey, realmObjectSource.realmGet$pro());
        builder.addBoolean(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());

        VbUserExerciseStatistic vbUserExerciseStatisticObj = realmObjectSource.realmGet$vbUserExerciseStatistic();
        if (vbUserExerciseStatisticObj == null) {
            // A null link on the source clears the link on the stored row.
            builder.addNull(columnInfo.vbUserExerciseStatisticColKey);
        } else {
            VbUserExerciseStatistic cachevbUserExerciseStatistic = (VbUserExerciseStatistic) cache.get(vbUserExerciseStatisticObj);
            if (cachevbUserExerciseStatistic != null) {
                builder.addObject(columnInfo.vbUserExerciseStatisticColKey, cachevbUserExerciseStatistic);
            } else {
                // The linked object is always handled with update true here, whatever flag the
                // outer call had, so a stored statistic with the same key is updated rather than
                // duplicated.
                builder.addObject(columnInfo.vbUserExerciseStatisticColKey, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), vbUserExerciseStatisticObj, true, cache, flags));
            }
        }

        // All collected values are applied to the existing row matched by key; nothing is written
        // before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoiceHitsModel = proxy[");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performer:");
        stringBuilder.append(realmGet$performer() != null ? realmGet$performer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tonality:");
        stringBuilder.append(realmGet$tonality() != null ? realmGet$tonality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeLink:");
        stringBuilder.append(realmGet$youtubeLink() != null ? realmGet$youtubeLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiWebUrl:");
        stringBuilder.append(realmGet$midiWebUrl() != null ? realmGet$midiWebUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{midiLocalLink:");
        stringBuilder.append(realmGet$midiLocalLink() != null ? realmGet$midiLocalLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pro:");
        stringBuilder.append(realmGet$pro() != null ? realmGet$pro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocked:");
        stringBuilder.append(realmGet$isLocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vbUserExerciseStatistic:");
        // Only the class name is printed for the link, so a cycle between linked objects cannot
        // make this recurse.
        stringBuilder.append(realmGet$vbUserExerciseStatistic() != null ? "VbUserExerciseStatistic" : "null");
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
        // Folds the 64-bit key into an int. Example: key 4294967298 (0x100000002) shifted right 32
        // gives 1, the XOR gives 0x100000003, and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged VoiceHitsModel is never equal to a
        // managed one.
        if (o == null || getClass() != o.getClass()) return false;

        ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy aVoiceHitsModel = (ru_sollenix_vocaberry_domain_firebase_VoiceHitsModelRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVoiceHitsModel.proxyState.getRealm$realm();

        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions compare unequal even when they point at the
        // same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVoiceHitsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and file, so the object key alone decides whether the two point at the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aVoiceHitsModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Same name as the table's class entry in the schema builder and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "VoiceHitsModel";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name used in createExpectedObjectSchemaInfo and the column info
         * lookup, or schema lookups by name will not match.
         */
        public static final String INTERNAL_CLASS_NAME = "VoiceHitsModel";
    }
}
