/*
 * Stores FbLesson objects in a 17-column Realm table keyed by the string guid, and converts them
 * to and from JSON and plain objects. The proxy overrides each realmGet$/realmSet$ accessor so it
 * reads and writes the row held in proxyState, using column keys cached in FbLessonColumnInfo.
 * realm$injectObjectContext fills that state from a thread-local context that callers set just
 * before construction and clear afterwards. Static helpers build rows from JSON, copy or update
 * object graphs, bulk-write rows and make detached copies. One identity cache is passed through
 * each recursion, so shared or cyclic objects are handled once.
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

import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.firebase.FbLesson;
import ru.sollenix.vocaberry.domain.firebase.FbLessonSimplicitySettings;
import ru.sollenix.vocaberry.utils.StringMapper;

/**
 * Managed view of one FbLesson row: every accessor override reads or writes cells of the Realm row
 * rather than Java fields. Instances are only created while a thread-local object context holds
 * the target row, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject arrange.
 */
@SuppressWarnings("all")
public class ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy extends FbLesson
    implements RealmObjectProxy, ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface {

    /**
     * Column keys for the 17 persisted FbLesson properties, resolved once by name from the schema.
     * Accessors and static helpers address cells by these keys instead of by name, and copies made
     * through copy(boolean) carry the same keys.
     */
    static final class FbLessonColumnInfo extends ColumnInfo {
        long guidColKey;
        long numberColKey;
        long nameColKey;
        long artistColKey;
        long comingSoonColKey;
        long difficultyColKey;
        long simplicitySettingsColKey;
        long photoLocalLinkColKey;
        long photoWebLinkColKey;
        long photoBase64ColKey;
        long tonalityColKey;
        long isPassSequentiallyColKey;
        long exercisesColKey;
        long lessonProgressInPercentsColKey;
        long musicVideoYoutubeIdColKey;
        long languageColKey;
        long howToSingYoutubeIdByLangColKey;

        FbLessonColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 given to the base must equal the number of addColumnDetails calls below and
            // the property count declared in createExpectedObjectSchemaInfo. Each Java field maps
            // to a column of the same name, passed twice as both the Java and the internal name.
            super(17);
            // "FbLesson" is the same internal class name returned by getSimpleClassName and held
            // in ClassNameHelper; the three must agree for this lookup to find the schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FbLesson");
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.numberColKey = addColumnDetails("number", "number", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.artistColKey = addColumnDetails("artist", "artist", objectSchemaInfo);
            this.comingSoonColKey = addColumnDetails("comingSoon", "comingSoon", objectSchemaInfo);
            this.difficultyColKey = addColumnDetails("difficulty", "difficulty", objectSchemaInfo);
            this.simplicitySettingsColKey = addColumnDetails("simplicitySettings", "simplicitySettings", objectSchemaInfo);
            this.photoLocalLinkColKey = addColumnDetails("photoLocalLink", "photoLocalLink", objectSchemaInfo);
            this.photoWebLinkColKey = addColumnDetails("photoWebLink", "photoWebLink", objectSchemaInfo);
            this.photoBase64ColKey = addColumnDetails("photoBase64", "photoBase64", objectSchemaInfo);
            this.tonalityColKey = addColumnDetails("tonality", "tonality", objectSchemaInfo);
            this.isPassSequentiallyColKey = addColumnDetails("isPassSequentially", "isPassSequentially", objectSchemaInfo);
            this.exercisesColKey = addColumnDetails("exercises", "exercises", objectSchemaInfo);
            this.lessonProgressInPercentsColKey = addColumnDetails("lessonProgressInPercents", "lessonProgressInPercents", objectSchemaInfo);
            this.musicVideoYoutubeIdColKey = addColumnDetails("musicVideoYoutubeId", "musicVideoYoutubeId", objectSchemaInfo);
            this.languageColKey = addColumnDetails("language", "language", objectSchemaInfo);
            this.howToSingYoutubeIdByLangColKey = addColumnDetails("howToSingYoutubeIdByLang", "howToSingYoutubeIdByLang", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base copies its own state with the requested
         * mutability, then copy(src, this) transfers the 17 column keys.
         */
        FbLessonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FbLessonColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FbLessonColumnInfo src = (FbLessonColumnInfo) rawSrc;
            final FbLessonColumnInfo dst = (FbLessonColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.numberColKey = src.numberColKey;
            dst.nameColKey = src.nameColKey;
            dst.artistColKey = src.artistColKey;
            dst.comingSoonColKey = src.comingSoonColKey;
            dst.difficultyColKey = src.difficultyColKey;
            dst.simplicitySettingsColKey = src.simplicitySettingsColKey;
            dst.photoLocalLinkColKey = src.photoLocalLinkColKey;
            dst.photoWebLinkColKey = src.photoWebLinkColKey;
            dst.photoBase64ColKey = src.photoBase64ColKey;
            dst.tonalityColKey = src.tonalityColKey;
            dst.isPassSequentiallyColKey = src.isPassSequentiallyColKey;
            dst.exercisesColKey = src.exercisesColKey;
            dst.lessonProgressInPercentsColKey = src.lessonProgressInPercentsColKey;
            dst.musicVideoYoutubeIdColKey = src.musicVideoYoutubeIdColKey;
            dst.languageColKey = src.languageColKey;
            dst.howToSingYoutubeIdByLangColKey = src.howToSingYoutubeIdByLangColKey;
        }
    }

    /**
     * Set by realm$injectObjectContext from the object context; every accessor takes its column
     * keys from here.
     */
    private FbLessonColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and the constructor calls a method on it, so injection must happen first.
     */
    private ProxyState<FbLesson> proxyState;
    /**
     * Lazily created wrapper around the exercises link list, reused by every later
     * realmGet$exercises call on this proxy.
     */
    private RealmList<FbExercise> exercisesRealmList;
    /**
     * Lazily created wrapper around the howToSingYoutubeIdByLang link list, cached the same way as
     * exercisesRealmList.
     */
    private RealmList<StringMapper> howToSingYoutubeIdByLangRealmList;

    /**
     * Marks construction as finished. Setter calls made while proxyState still reports it is under
     * construction take the special branches below, which write defaults only when
     * acceptDefaultValue is true.
     */
    ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FbLessonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FbLesson>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$guid() {
        // checkIfValid on the owning Realm runs before every read and write of the row, so each
        // accessor validates its Realm instance before touching a cell.
        proxyState.getRealm$realm().checkIfValid();
        // guid is the primary key column. The schema marks it as not required, so the stored key,
        // and the value returned here, can be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    @Override
    public void realmSet$guid(String value) {
        // When the proxy is built, the row already carries the guid the creator wrote, so a value
        // assigned during construction never reaches the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the call always throws, even when the new value equals the stored
        // one. The Realm check runs first, so an invalid instance reports that instead. Primary
        // keys are written only when a row is created, through createObjectInternal,
        // OsObjectBuilder or createRowWithPrimaryKey.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        // number is nullable, so the null flag is checked first and null is returned rather than
        // reading the cell as a long.
        if (proxyState.getRow$realm().isNull(columnInfo.numberColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.numberColKey);
    }

    @Override
    public void realmSet$number(Long value) {
        // While under construction this setter only applies defaults. With acceptDefaultValue
        // false it returns without writing. With it true it writes through the Table with the
        // final argument true, marking the write as a default. The same pattern repeats in every
        // scalar setter below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path: a null Long clears the cell with setNull, and any other value is unboxed
        // into setLong.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // name is a nullable string column; a cleared cell comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Same default-value handling as realmSet$number, with strings. A null clears the cell
        // because the name column is nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Writes after construction go through the Row, not the Table, and need a valid Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$artist() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artistColKey);
    }

    /**
     * Same pattern as realmSet$name, for the nullable artist column.
     */
    @Override
    public void realmSet$artist(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.artistColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artistColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$comingSoon() {
        // comingSoon is the only required column, so there is no isNull check and the primitive
        // value is returned directly.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.comingSoonColKey);
    }

    @Override
    public void realmSet$comingSoon(boolean value) {
        // A primitive boolean has no null case, so a default is written straight through the Table
        // whenever defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.comingSoonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.comingSoonColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$difficulty() {
        proxyState.getRealm$realm().checkIfValid();
        // difficulty is nullable; a null cell returns null instead of being read as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.difficultyColKey)) {
            return null;
        }
        // The column stores a long. The narrowing cast is exact for anything written through
        // realmSet$difficulty, which only takes Integer values.
        return (java.lang.Integer) (int) proxyState.getRow$realm().getLong(columnInfo.difficultyColKey);
    }

    @Override
    public void realmSet$difficulty(Integer value) {
        // Same default-value handling as the other scalar setters. Integer values are widened to
        // long when written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.difficultyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.difficultyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.difficultyColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.difficultyColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public FbLessonSimplicitySettings realmGet$simplicitySettings() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null. Otherwise realm.get builds a managed
        // FbLessonSimplicitySettings for the linked row key, with defaults not applied (the false
        // argument) and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.simplicitySettingsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FbLessonSimplicitySettings.class, proxyState.getRow$realm().getLink(columnInfo.simplicitySettingsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$simplicitySettings(FbLessonSimplicitySettings value) {
        // The under-construction branch adds two steps the scalar setters lack: a check for
        // excluded fields, and copying an unmanaged value into the Realm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists this field in excludeFields when the JSON
            // supplies it, so the default is not written only to be replaced a moment later.
            if (proxyState.getExcludeFields$realm().contains("simplicitySettings")) {
                return;
            }
            // A link can only point at a managed row, so an unmanaged default is copied into the
            // Realm with copyToRealm first. A managed value is used as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.simplicitySettingsColKey);
            } else {
                // The value's row key is read through its RealmObjectProxy cast, so
                // checkValidObject is called on it before that key is used.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.simplicitySettingsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Assigning null clears the link with nullifyLink.
            proxyState.getRow$realm().nullifyLink(columnInfo.simplicitySettingsColKey);
        } else {
            proxyState.checkValidObject(value);
            // The link stores only the target's object key, taken from the value's own proxy
            // state.
            proxyState.getRow$realm().setLink(columnInfo.simplicitySettingsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoLocalLink() {
        proxyState.getRealm$realm().checkIfValid();
        // photoLocalLink, photoWebLink and photoBase64 are plain nullable string columns read the
        // same way as name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoLocalLinkColKey);
    }

    @Override
    public void realmSet$photoLocalLink(String value) {
        // Same default-value handling as realmSet$name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoLocalLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoLocalLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoLocalLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoLocalLinkColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoWebLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoWebLinkColKey);
    }

    @Override
    public void realmSet$photoWebLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoWebLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoWebLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoWebLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoWebLinkColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoBase64ColKey);
    }

    @Override
    public void realmSet$photoBase64(String value) {
        // Same pattern again; a null clears the photoBase64 cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoBase64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoBase64ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoBase64ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.photoBase64ColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tonality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tonalityColKey);
    }

    @Override
    public void realmSet$tonality(String value) {
        // Same pattern as the other nullable string setters, for tonality.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tonalityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tonalityColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tonalityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tonalityColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isPassSequentially() {
        proxyState.getRealm$realm().checkIfValid();
        // isPassSequentially is a nullable Boolean column, so a stored null maps to null rather
        // than false.
        if (proxyState.getRow$realm().isNull(columnInfo.isPassSequentiallyColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPassSequentiallyColKey);
    }

    @Override
    public void realmSet$isPassSequentially(Boolean value) {
        // Default handling as in realmSet$number; a non-null Boolean is unboxed into setBoolean.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isPassSequentiallyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isPassSequentiallyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isPassSequentiallyColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isPassSequentiallyColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<FbExercise> realmGet$exercises() {
        // The first call wraps the row's model list in a RealmList and caches it. Later calls on
        // this proxy return the same instance, which reads through the OsList rather than holding
        // a copy of the elements.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (exercisesRealmList != null) {
            return exercisesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesColKey);
            exercisesRealmList = new RealmList<FbExercise>(FbExercise.class, osList, proxyState.getRealm$realm());
            return exercisesRealmList;
        }
    }

    /**
     * Replaces the whole exercises list. Under construction it honours acceptDefaultValue and
     * excludeFields, then rebuilds an unmanaged default list so that all its items are managed.
     * Unlike the scalar setters, that branch does not return, so control falls through to the
     * shared write below.
     */
    @Override
    public void realmSet$exercises(RealmList<FbExercise> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("exercises")) {
                return;
            }
            // Example: a default list [managedA, null, plainB] becomes [managedA, null, copy of
            // plainB]. Only plainB triggers copyToRealm, and the original list object is not
            // modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<FbExercise> original = value;
                value = new RealmList<FbExercise>();
                for (FbExercise item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here construction and ordinary calls share one path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesColKey);
        // With equal lengths each slot is overwritten with setRow; otherwise the stored list is
        // emptied and refilled with addRow. Example: stored 3 and new 3 gives three setRow calls;
        // stored 3 and new 2 gives removeAll then two addRow calls; null gives removeAll only,
        // leaving an empty list.
        if (value != null && value.size() == osList.size()) {
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                FbExercise linkedObject = value.get(i);
                // Each element passes checkValidObject before its object key is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                FbExercise linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$lessonProgressInPercents() {
        proxyState.getRealm$realm().checkIfValid();
        // lessonProgressInPercents is a nullable float column; null is returned without reading
        // the cell.
        if (proxyState.getRow$realm().isNull(columnInfo.lessonProgressInPercentsColKey)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.lessonProgressInPercentsColKey);
    }

    @Override
    public void realmSet$lessonProgressInPercents(Float value) {
        // Same default-value handling as realmSet$number, with setFloat.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lessonProgressInPercentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.lessonProgressInPercentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lessonProgressInPercentsColKey);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.lessonProgressInPercentsColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$musicVideoYoutubeId() {
        proxyState.getRealm$realm().checkIfValid();
        // musicVideoYoutubeId and language are nullable string columns like name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicVideoYoutubeIdColKey);
    }

    @Override
    public void realmSet$musicVideoYoutubeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicVideoYoutubeIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.musicVideoYoutubeIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicVideoYoutubeIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicVideoYoutubeIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageColKey);
    }

    @Override
    public void realmSet$language(String value) {
        // Same pattern as the other nullable string setters, for language.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<StringMapper> realmGet$howToSingYoutubeIdByLang() {
        // Same lazy wrapping and caching as realmGet$exercises, for the StringMapper link list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (howToSingYoutubeIdByLangRealmList != null) {
            return howToSingYoutubeIdByLangRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.howToSingYoutubeIdByLangColKey);
            howToSingYoutubeIdByLangRealmList = new RealmList<StringMapper>(StringMapper.class, osList, proxyState.getRealm$realm());
            return howToSingYoutubeIdByLangRealmList;
        }
    }

    /**
     * Mirrors realmSet$exercises for StringMapper items: default handling, copying unmanaged items
     * into the Realm, then overwrite in place when lengths match or clear and refill otherwise.
     */
    @Override
    public void realmSet$howToSingYoutubeIdByLang(RealmList<StringMapper> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("howToSingYoutubeIdByLang")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<StringMapper> original = value;
                value = new RealmList<StringMapper>();
                for (StringMapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.howToSingYoutubeIdByLangColKey);
        // Equal lengths overwrite slots with setRow; otherwise removeAll, then addRow for each
        // item, or nothing more when value is null.
        if (value != null && value.size() == osList.size()) {
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                StringMapper linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                StringMapper linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: class "FbLesson" with 17 persisted properties and 0
     * computed ones. The three booleans of addPersistedProperty are primary key, indexed and
     * required, in that order. Only guid is the primary key and only comingSoon is required. The
     * three link properties name their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FbLesson", 17, 0);
            builder.addPersistedProperty("guid", RealmFieldType.STRING, true, false, false);
            builder.addPersistedProperty("number", RealmFieldType.INTEGER, false, false, false);
            builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("artist", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("comingSoon", RealmFieldType.BOOLEAN, false, false, true);
            builder.addPersistedProperty("difficulty", RealmFieldType.INTEGER, false, false, false);
            builder.addPersistedLinkProperty("simplicitySettings", RealmFieldType.OBJECT, "FbLessonSimplicitySettings");
            builder.addPersistedProperty("photoLocalLink", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("photoWebLink", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("photoBase64", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("tonality", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("isPassSequentially", RealmFieldType.BOOLEAN, false, false, false);
            builder.addPersistedLinkProperty("exercises", RealmFieldType.LIST, "FbExercise");
            builder.addPersistedProperty("lessonProgressInPercents", RealmFieldType.FLOAT, false, false, false);
            builder.addPersistedProperty("musicVideoYoutubeId", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
            builder.addPersistedLinkProperty("howToSingYoutubeIdByLang", RealmFieldType.LIST, "StringMapper");
        return builder.build();
    }

    /**
     * Built once during class initialisation and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds an FbLessonColumnInfo whose keys are resolved against the given schema.
     */
    public static FbLessonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FbLessonColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FbLesson";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FbLesson";
    }

    /**
     * Creates or updates one managed FbLesson from a JSONObject and applies only the keys present.
     * With update true it first looks for a row with the same guid and wraps it. Otherwise, or
     * when none matches, it creates a row with that guid. Nested link objects are created or
     * updated through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static FbLesson createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 matches the three link fields that may be excluded from default values below.
        final List<String> excludeFields = new ArrayList<String>(3);
        FbLesson obj = null;
        if (update) {
            Table table = realm.getTable(FbLesson.class);
            final FbLessonColumnInfo columnInfo = (FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class);
            long pkColumnKey = columnInfo.guidColKey;
            long objKey = io.realm.internal.Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // without guid is looked up as a null primary key here. Example: with update true,
            // {"name":"x"} reuses a row whose guid is null if one exists, and only fails below
            // when none does.
            if (json.isNull("guid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            if (objKey != io.realm.internal.Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context holds the found row only while the proxy is constructed. The
                    // finally block clears it even if construction throws, so a later construction
                    // on this thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(FbLesson.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the guid.
        if (obj == null) {
            // Link fields supplied by the JSON are excluded from default values, because the
            // values set below replace them.
            if (json.has("simplicitySettings")) {
                excludeFields.add("simplicitySettings");
            }
            if (json.has("exercises")) {
                excludeFields.add("exercises");
            }
            if (json.has("howToSingYoutubeIdByLang")) {
                excludeFields.add("howToSingYoutubeIdByLang");
            }
            // The guid is passed to createObjectInternal because realmSet$guid refuses any change
            // after creation. Example: {"guid":"a1"} creates a row keyed "a1", and {"guid":null}
            // creates one with a null key.
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy) realm.createObjectInternal(FbLesson.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy) realm.createObjectInternal(FbLesson.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was reused, so a missing guid makes the call
                // fail only for new rows.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }

        // Each field below is written only if its key is present, so omitted keys keep the row's
        // current or default value, while a present null clears nullable fields.
        final ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) obj;
        if (json.has("number")) {
            if (json.isNull("number")) {
                objProxy.realmSet$number(null);
            } else {
                // json.getLong converts numeric JSON values, and the result is boxed into the Long
                // setter.
                objProxy.realmSet$number((long) json.getLong("number"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("artist")) {
            if (json.isNull("artist")) {
                objProxy.realmSet$artist(null);
            } else {
                objProxy.realmSet$artist((String) json.getString("artist"));
            }
        }
        if (json.has("comingSoon")) {
            if (json.isNull("comingSoon")) {
                // comingSoon is a required column, so an explicit null is rejected rather than
                // stored. Fields handled before it have already been applied to the row when this
                // throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'comingSoon' to null.");
            } else {
                objProxy.realmSet$comingSoon((boolean) json.getBoolean("comingSoon"));
            }
        }
        if (json.has("difficulty")) {
            if (json.isNull("difficulty")) {
                objProxy.realmSet$difficulty(null);
            } else {
                // getInt converts the JSON value to int before it is boxed into the Integer
                // setter.
                objProxy.realmSet$difficulty((int) json.getInt("difficulty"));
            }
        }
        if (json.has("simplicitySettings")) {
            if (json.isNull("simplicitySettings")) {
                // A JSON null clears the link.
                objProxy.realmSet$simplicitySettings(null);
            } else {
                // The nested object is created or updated through its own proxy with the same
                // update flag, then linked to this row.
                FbLessonSimplicitySettings simplicitySettingsObj = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("simplicitySettings"), update);
                objProxy.realmSet$simplicitySettings(simplicitySettingsObj);
            }
        }
        if (json.has("photoLocalLink")) {
            if (json.isNull("photoLocalLink")) {
                objProxy.realmSet$photoLocalLink(null);
            } else {
                objProxy.realmSet$photoLocalLink((String) json.getString("photoLocalLink"));
            }
        }
        if (json.has("photoWebLink")) {
            if (json.isNull("photoWebLink")) {
                objProxy.realmSet$photoWebLink(null);
            } else {
                objProxy.realmSet$photoWebLink((String) json.getString("photoWebLink"));
            }
        }
        if (json.has("photoBase64")) {
            if (json.isNull("photoBase64")) {
                objProxy.realmSet$photoBase64(null);
            } else {
                objProxy.realmSet$photoBase64((String) json.getString("photoBase64"));
            }
        }
        if (json.has("tonality")) {
            if (json.isNull("tonality")) {
                objProxy.realmSet$tonality(null);
            } else {
                objProxy.realmSet$tonality((String) json.getString("tonality"));
            }
        }
        if (json.has("isPassSequentially")) {
            if (json.isNull("isPassSequentially")) {
                objProxy.realmSet$isPassSequentially(null);
            } else {
                objProxy.realmSet$isPassSequentially((boolean) json.getBoolean("isPassSequentially"));
            }
        }
        if (json.has("exercises")) {
            if (json.isNull("exercises")) {
                objProxy.realmSet$exercises(null);
            } else {
                // The list is cleared first, so the JSON array replaces the exercises rather than
                // extending them. Each element is created or updated through the FbExercise proxy
                // and appended in array order. An empty array leaves an empty list.
                objProxy.realmGet$exercises().clear();
                JSONArray array = json.getJSONArray("exercises");
                for (int i = 0; i < array.length(); i++) {
                    FbExercise item = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$exercises().add(item);
                }
            }
        }
        if (json.has("lessonProgressInPercents")) {
            if (json.isNull("lessonProgressInPercents")) {
                objProxy.realmSet$lessonProgressInPercents(null);
            } else {
                // JSON numbers are read as double and narrowed to float. For example, 33.333333333
                // is stored as the nearest float value.
                objProxy.realmSet$lessonProgressInPercents((float) json.getDouble("lessonProgressInPercents"));
            }
        }
        if (json.has("musicVideoYoutubeId")) {
            if (json.isNull("musicVideoYoutubeId")) {
                objProxy.realmSet$musicVideoYoutubeId(null);
            } else {
                objProxy.realmSet$musicVideoYoutubeId((String) json.getString("musicVideoYoutubeId"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("howToSingYoutubeIdByLang")) {
            if (json.isNull("howToSingYoutubeIdByLang")) {
                objProxy.realmSet$howToSingYoutubeIdByLang(null);
            } else {
                // Same replace-then-append handling as exercises, with StringMapper elements.
                objProxy.realmGet$howToSingYoutubeIdByLang().clear();
                JSONArray array = json.getJSONArray("howToSingYoutubeIdByLang");
                for (int i = 0; i < array.length(); i++) {
                    StringMapper item = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$howToSingYoutubeIdByLang().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the reader into a new unmanaged FbLesson, then copies the whole
     * object into the Realm with one copyToRealm call at the end. Keys are handled in stream order
     * and unknown keys are skipped. A guid key is required, even one holding null.
     */
    @SuppressWarnings("cast")
    public static FbLesson createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is a plain FbLesson, not this proxy, so the setters called on it are FbLesson's own,
        // not the row-writing overrides above.
        final FbLesson obj = new FbLesson();
        final ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface objProxy = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                // For each nullable field a JSON null token is consumed with skipValue before the
                // field is set to null. Without that, the reader would still be on the null token
                // when nextName is called for the next key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                }
                // Set for a null guid as well, because only the presence of the key is required.
                jsonHasPrimaryKey = true;
            } else if (name.equals("number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$number((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$number(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("artist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$artist((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$artist(null);
                }
            } else if (name.equals("comingSoon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comingSoon((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before the exception for the required comingSoon
                    // column is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comingSoon' to null.");
                }
            } else if (name.equals("difficulty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$difficulty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$difficulty(null);
                }
            } else if (name.equals("simplicitySettings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$simplicitySettings(null);
                } else {
                    // The nested object is parsed from the same reader by the linked class's
                    // proxy, which consumes the whole nested object before control returns here.
                    FbLessonSimplicitySettings simplicitySettingsObj = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$simplicitySettings(simplicitySettingsObj);
                }
            } else if (name.equals("photoLocalLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoLocalLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoLocalLink(null);
                }
            } else if (name.equals("photoWebLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoWebLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoWebLink(null);
                }
            } else if (name.equals("photoBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoBase64(null);
                }
            } else if (name.equals("tonality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tonality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tonality(null);
                }
            } else if (name.equals("isPassSequentially")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isPassSequentially((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isPassSequentially(null);
                }
            } else if (name.equals("exercises")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exercises(null);
                } else {
                    // A fresh list is installed first so the appends below have a target. Elements
                    // are read between beginArray and endArray and appended in stream order.
                    objProxy.realmSet$exercises(new RealmList<FbExercise>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FbExercise item = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$exercises().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lessonProgressInPercents")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lessonProgressInPercents((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lessonProgressInPercents(null);
                }
            } else if (name.equals("musicVideoYoutubeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$musicVideoYoutubeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$musicVideoYoutubeId(null);
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("howToSingYoutubeIdByLang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$howToSingYoutubeIdByLang(null);
                } else {
                    objProxy.realmSet$howToSingYoutubeIdByLang(new RealmList<StringMapper>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StringMapper item = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$howToSingYoutubeIdByLang().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been consumed, and before this method has
        // copied anything into the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // Returns the managed copy, not obj; later changes to obj do not reach the row.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row by setting the thread-local context, constructing, then
     * clearing. acceptDefaultValue is false, so values assigned during construction do not
     * overwrite what the row stores.
     */
    private static ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FbLesson.class), false, Collections.<String>emptyList());
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy obj = new io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static FbLesson copyOrUpdate(Realm realm, FbLessonColumnInfo columnInfo, FbLesson object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a non-frozen Realm at the same path is returned unchanged,
        // and one from a Realm on another thread is rejected. Frozen objects, and managed ones
        // from a Realm at another path, fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this copy pass. A hit means
        // the object was already handled earlier in the graph, possibly through a cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FbLesson) cachedRealmObject;
        }

        io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update requested, the source guid is looked up. A match gets a proxy over the
        // existing row, cached before update() runs so references back to this object resolve to
        // that proxy.
        if (canUpdate) {
            Table table = realm.getTable(FbLesson.class);
            long pkColumnKey = columnInfo.guidColKey;
            String value = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$guid();
            long objKey = io.realm.internal.Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No match: canUpdate falls back to false and copy() creates a new row. copy() still
            // receives the caller's update flag, so linked objects can be updated.
            if (objKey == io.realm.internal.Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and guid "a1" stored → update() rewrites that row. Update true with
        // "a1" absent, or update false → copy() inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for an unmanaged FbLesson in two phases. All scalar columns, guid
     * included, go through one OsObjectBuilder. Then links and lists are set on the new proxy,
     * after it has been cached.
     */
    public static FbLesson copy(Realm realm, FbLessonColumnInfo columnInfo, FbLesson newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FbLesson) cachedRealmObject;
        }

        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) newObject;

        Table table = realm.getTable(FbLesson.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        // Boxed values are passed as they are, so a null number, difficulty, isPassSequentially or
        // lessonProgressInPercents becomes a null cell; comingSoon is the only primitive.
        builder.addInteger(columnInfo.numberColKey, realmObjectSource.realmGet$number());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.artistColKey, realmObjectSource.realmGet$artist());
        builder.addBoolean(columnInfo.comingSoonColKey, realmObjectSource.realmGet$comingSoon());
        builder.addInteger(columnInfo.difficultyColKey, realmObjectSource.realmGet$difficulty());
        builder.addString(columnInfo.photoLocalLinkColKey, realmObjectSource.realmGet$photoLocalLink());
        builder.addString(columnInfo.photoWebLinkColKey, realmObjectSource.realmGet$photoWebLink());
        builder.addString(columnInfo.photoBase64ColKey, realmObjectSource.realmGet$photoBase64());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addBoolean(columnInfo.isPassSequentiallyColKey, realmObjectSource.realmGet$isPassSequentially());
        builder.addFloat(columnInfo.lessonProgressInPercentsColKey, realmObjectSource.realmGet$lessonProgressInPercents());
        builder.addString(columnInfo.musicVideoYoutubeIdColKey, realmObjectSource.realmGet$musicVideoYoutubeId());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the created row in a managed proxy with defaults not applied.
        io.realm.ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the unmanaged source object, so later lookups of the same source return this
        // managed copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        FbLessonSimplicitySettings simplicitySettingsObj = realmObjectSource.realmGet$simplicitySettings();
        // A null link is written as null. A cached managed copy is reused. Anything else is copied
        // or updated through the FbLessonSimplicitySettings proxy with the same update flag and
        // cache.
        if (simplicitySettingsObj == null) {
            realmObjectCopy.realmSet$simplicitySettings(null);
        } else {
            FbLessonSimplicitySettings cachesimplicitySettings = (FbLessonSimplicitySettings) cache.get(simplicitySettingsObj);
            if (cachesimplicitySettings != null) {
                realmObjectCopy.realmSet$simplicitySettings(cachesimplicitySettings);
            } else {
                realmObjectCopy.realmSet$simplicitySettings(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.FbLessonSimplicitySettingsColumnInfo) realm.getSchema().getColumnInfo(FbLessonSimplicitySettings.class), simplicitySettingsObj, update, cache, flags));
            }
        }

        // Items are added in the source order, each as its cached managed copy when one exists,
        // otherwise as the result of FbExercise's copyOrUpdate. A null source list skips this
        // block and leaves the new row's list untouched.
        RealmList<FbExercise> exercisesList = realmObjectSource.realmGet$exercises();
        if (exercisesList != null) {
            RealmList<FbExercise> exercisesRealmList = realmObjectCopy.realmGet$exercises();
            exercisesRealmList.clear();
            for (int i = 0; i < exercisesList.size(); i++) {
                FbExercise exercisesItem = exercisesList.get(i);
                FbExercise cacheexercises = (FbExercise) cache.get(exercisesItem);
                if (cacheexercises != null) {
                    exercisesRealmList.add(cacheexercises);
                } else {
                    exercisesRealmList.add(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class), exercisesItem, update, cache, flags));
                }
            }
        }

        // Same per-item handling as exercises, using StringMapper's copyOrUpdate.
        RealmList<StringMapper> howToSingYoutubeIdByLangList = realmObjectSource.realmGet$howToSingYoutubeIdByLang();
        if (howToSingYoutubeIdByLangList != null) {
            RealmList<StringMapper> howToSingYoutubeIdByLangRealmList = realmObjectCopy.realmGet$howToSingYoutubeIdByLang();
            howToSingYoutubeIdByLangRealmList.clear();
            for (int i = 0; i < howToSingYoutubeIdByLangList.size(); i++) {
                StringMapper howToSingYoutubeIdByLangItem = howToSingYoutubeIdByLangList.get(i);
                StringMapper cachehowToSingYoutubeIdByLang = (StringMapper) cache.get(howToSingYoutubeIdByLangItem);
                if (cachehowToSingYoutubeIdByLang != null) {
                    howToSingYoutubeIdByLangRealmList.add(cachehowToSingYoutubeIdByLang);
                } else {
                    howToSingYoutubeIdByLangRealmList.add(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_utils_StringMapperRealmProxy.StringMapperColumnInfo) realm.getSchema().getColumnInfo(StringMapper.class), howToSingYoutubeIdByLangItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key. Unlike copy(), it uses native
     * table calls and never builds a proxy for the result. An object already managed by a
     * non-frozen Realm at this path just returns its key.
     */
    public static long insert(Realm realm, FbLesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbLesson.class);
        long tableNativePtr = table.getNativePtr();
        FbLessonColumnInfo columnInfo = (FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = io.realm.internal.Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$guid();
        // A null guid is looked up as the row whose key is null; otherwise by string match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created only when the key is missing. If it exists,
        // throwDuplicatePrimaryKeyException throws, so insert never overwrites a stored row.
        if (rowIndex == io.realm.internal.Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row is cached before any linked object is inserted. A link back to this object
        // from a nested insert then resolves to this row key instead of inserting the object
        // again.
        cache.put(object, rowIndex);
        Long realmGet$number = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$number();
        // Null values are skipped rather than written as null, since the row was just created and
        // these cells have not been set.
        if (realmGet$number != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
        }
        String realmGet$name = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$artist = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$artist();
        if (realmGet$artist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistColKey, rowIndex, realmGet$artist, false);
        }
        // comingSoon is primitive, so it is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.comingSoonColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$comingSoon(), false);
        Integer realmGet$difficulty = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$difficulty();
        if (realmGet$difficulty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.difficultyColKey, rowIndex, realmGet$difficulty, false);
        }

        FbLessonSimplicitySettings simplicitySettingsObj = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$simplicitySettings();
        if (simplicitySettingsObj != null) {
            // A cached row key is reused when the settings object was already inserted in this
            // pass. Otherwise FbLessonSimplicitySettings' insert creates it and returns its key.
            Long cachesimplicitySettings = cache.get(simplicitySettingsObj);
            if (cachesimplicitySettings == null) {
                cachesimplicitySettings = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, simplicitySettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.simplicitySettingsColKey, rowIndex, cachesimplicitySettings, false);
        }

        String realmGet$photoLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoLocalLink();
        if (realmGet$photoLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, realmGet$photoLocalLink, false);
        }
        String realmGet$photoWebLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoWebLink();
        if (realmGet$photoWebLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, realmGet$photoWebLink, false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        }
        Boolean realmGet$isPassSequentially = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$isPassSequentially();
        if (realmGet$isPassSequentially != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, realmGet$isPassSequentially, false);
        }


        RealmList<FbExercise> exercisesList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$exercises();
        if (exercisesList != null) {
            // The list belongs to the row just created, so keys are only appended. Each item
            // reuses its cached key or is inserted through FbExercise's insert.
            OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesColKey);
            for (FbExercise exercisesItem : exercisesList) {
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insert(realm, exercisesItem, cache);
                }
                exercisesOsList.addRow(cacheItemIndexexercises);
            }
        }

        Float realmGet$lessonProgressInPercents = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$lessonProgressInPercents();
        if (realmGet$lessonProgressInPercents != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, realmGet$lessonProgressInPercents, false);
        }
        String realmGet$musicVideoYoutubeId = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$musicVideoYoutubeId();
        if (realmGet$musicVideoYoutubeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, realmGet$musicVideoYoutubeId, false);
        }
        String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        }

        RealmList<StringMapper> howToSingYoutubeIdByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$howToSingYoutubeIdByLang();
        if (howToSingYoutubeIdByLangList != null) {
            // Same append-only handling as exercises, inserting StringMapper items through their
            // own proxy.
            OsList howToSingYoutubeIdByLangOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.howToSingYoutubeIdByLangColKey);
            for (StringMapper howToSingYoutubeIdByLangItem : howToSingYoutubeIdByLangList) {
                Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                    cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insert(realm, howToSingYoutubeIdByLangItem, cache);
                }
                howToSingYoutubeIdByLangOsList.addRow(cacheItemIndexhowToSingYoutubeIdByLang);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator of FbLesson objects sharing one cache. Each object goes
     * through the same steps as the single-object insert, with two extra skips handled first.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbLesson.class);
        long tableNativePtr = table.getNativePtr();
        FbLessonColumnInfo columnInfo = (FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class);
        long pkColumnKey = columnInfo.guidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // An object already in the cache was written earlier in this pass, possibly as a link
            // target of a previous element, so it is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm is not rewritten; its existing key is recorded so
            // later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$guid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, an existing guid throws.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Long realmGet$number = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$number();
            if (realmGet$number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
            }
            String realmGet$name = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$artist = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$artist();
            if (realmGet$artist != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistColKey, rowIndex, realmGet$artist, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comingSoonColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$comingSoon(), false);
            Integer realmGet$difficulty = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$difficulty();
            if (realmGet$difficulty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.difficultyColKey, rowIndex, realmGet$difficulty, false);
            }

            FbLessonSimplicitySettings simplicitySettingsObj = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$simplicitySettings();
            if (simplicitySettingsObj != null) {
                Long cachesimplicitySettings = cache.get(simplicitySettingsObj);
                if (cachesimplicitySettings == null) {
                    cachesimplicitySettings = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, simplicitySettingsObj, cache);
                }
                // The link is set to the cached key or to the key the nested insert just returned.
                table.setLink(columnInfo.simplicitySettingsColKey, rowIndex, cachesimplicitySettings, false);
            }

            String realmGet$photoLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoLocalLink();
            if (realmGet$photoLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, realmGet$photoLocalLink, false);
            }
            String realmGet$photoWebLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoWebLink();
            if (realmGet$photoWebLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, realmGet$photoWebLink, false);
            }
            String realmGet$photoBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoBase64();
            if (realmGet$photoBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            }
            Boolean realmGet$isPassSequentially = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$isPassSequentially();
            if (realmGet$isPassSequentially != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, realmGet$isPassSequentially, false);
            }


            RealmList<FbExercise> exercisesList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$exercises();
            if (exercisesList != null) {
                OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesColKey);
                for (FbExercise exercisesItem : exercisesList) {
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insert(realm, exercisesItem, cache);
                    }
                    exercisesOsList.addRow(cacheItemIndexexercises);
                }
            }

            Float realmGet$lessonProgressInPercents = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$lessonProgressInPercents();
            if (realmGet$lessonProgressInPercents != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, realmGet$lessonProgressInPercents, false);
            }
            String realmGet$musicVideoYoutubeId = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$musicVideoYoutubeId();
            if (realmGet$musicVideoYoutubeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, realmGet$musicVideoYoutubeId, false);
            }
            String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            }

            RealmList<StringMapper> howToSingYoutubeIdByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$howToSingYoutubeIdByLang();
            if (howToSingYoutubeIdByLangList != null) {
                OsList howToSingYoutubeIdByLangOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.howToSingYoutubeIdByLangColKey);
                for (StringMapper howToSingYoutubeIdByLangItem : howToSingYoutubeIdByLangList) {
                    Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                    if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                        cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insert(realm, howToSingYoutubeIdByLangItem, cache);
                    }
                    howToSingYoutubeIdByLangOsList.addRow(cacheItemIndexhowToSingYoutubeIdByLang);
                }
            }

        }
    }

    /**
     * Writes one object as a row, reusing the row whose guid matches or creating one when none
     * does, and returns the row key. Unlike insert, every column is written. Null nullable fields
     * are explicitly set to null and a null settings link is cleared, so no value survives from
     * the stored row.
     */
    public static long insertOrUpdate(Realm realm, FbLesson object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FbLesson.class);
        long tableNativePtr = table.getNativePtr();
        FbLessonColumnInfo columnInfo = (FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class);
        long pkColumnKey = columnInfo.guidColKey;
        long rowIndex = io.realm.internal.Table.NO_MATCH;
        Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$guid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Example: guid "a1" already stored → its key is reused and its columns overwritten. Guid
        // "b2" not stored → createRowWithPrimaryKey adds a row.
        if (rowIndex == io.realm.internal.Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before linked objects are written, so cycles resolve to this row.
        cache.put(object, rowIndex);
        Long realmGet$number = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
        } else {
            // This branch matters when an existing row was found: it clears a value the row held
            // before.
            Table.nativeSetNull(tableNativePtr, columnInfo.numberColKey, rowIndex, false);
        }
        String realmGet$name = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$artist = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$artist();
        if (realmGet$artist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistColKey, rowIndex, realmGet$artist, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.comingSoonColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$comingSoon(), false);
        Integer realmGet$difficulty = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$difficulty();
        if (realmGet$difficulty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.difficultyColKey, rowIndex, realmGet$difficulty, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.difficultyColKey, rowIndex, false);
        }

        FbLessonSimplicitySettings simplicitySettingsObj = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$simplicitySettings();
        if (simplicitySettingsObj != null) {
            Long cachesimplicitySettings = cache.get(simplicitySettingsObj);
            if (cachesimplicitySettings == null) {
                cachesimplicitySettings = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, simplicitySettingsObj, cache);
            }
            // Linked settings are written through insertOrUpdate, so an existing row with the same
            // key is updated rather than rejected.
            Table.nativeSetLink(tableNativePtr, columnInfo.simplicitySettingsColKey, rowIndex, cachesimplicitySettings, false);
        } else {
            // A null source link removes any link the stored row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.simplicitySettingsColKey, rowIndex);
        }

        String realmGet$photoLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoLocalLink();
        if (realmGet$photoLocalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, realmGet$photoLocalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, false);
        }
        String realmGet$photoWebLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoWebLink();
        if (realmGet$photoWebLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, realmGet$photoWebLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, false);
        }
        String realmGet$photoBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoBase64();
        if (realmGet$photoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
        }
        String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$tonality();
        if (realmGet$tonality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
        }
        Boolean realmGet$isPassSequentially = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$isPassSequentially();
        if (realmGet$isPassSequentially != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, realmGet$isPassSequentially, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, false);
        }

        // The list is taken from the possibly existing row, so its current length can be compared
        // with the source.
        OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesColKey);
        RealmList<FbExercise> exercisesList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$exercises();
        // When the lengths differ, or the source is null, the stored list is cleared and refilled
        // by appending. A null source leaves it empty. Example: stored 2 and source 3 gives
        // removeAll then three addRow calls. Items are written with insertOrUpdate, so they are
        // upserted too.
        if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
            // Same size: overwrite the rows in place
            int objects = exercisesList.size();
            for (int i = 0; i < objects; i++) {
                FbExercise exercisesItem = exercisesList.get(i);
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                }
                exercisesOsList.setRow(i, cacheItemIndexexercises);
            }
        } else {
            exercisesOsList.removeAll();
            if (exercisesList != null) {
                for (FbExercise exercisesItem : exercisesList) {
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                    }
                    exercisesOsList.addRow(cacheItemIndexexercises);
                }
            }
        }

        Float realmGet$lessonProgressInPercents = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$lessonProgressInPercents();
        if (realmGet$lessonProgressInPercents != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, realmGet$lessonProgressInPercents, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, false);
        }
        String realmGet$musicVideoYoutubeId = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$musicVideoYoutubeId();
        if (realmGet$musicVideoYoutubeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, realmGet$musicVideoYoutubeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, false);
        }
        String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
        }

        // Same compare-then-write handling as exercises, for StringMapper items.
        OsList howToSingYoutubeIdByLangOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.howToSingYoutubeIdByLangColKey);
        RealmList<StringMapper> howToSingYoutubeIdByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$howToSingYoutubeIdByLang();
        // Example: stored 2 and source 2 gives two setRow calls in place; source null empties the
        // stored list.
        if (howToSingYoutubeIdByLangList != null && howToSingYoutubeIdByLangList.size() == howToSingYoutubeIdByLangOsList.size()) {
            // Same size: overwrite the rows in place
            int objects = howToSingYoutubeIdByLangList.size();
            for (int i = 0; i < objects; i++) {
                StringMapper howToSingYoutubeIdByLangItem = howToSingYoutubeIdByLangList.get(i);
                Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                    cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, howToSingYoutubeIdByLangItem, cache);
                }
                howToSingYoutubeIdByLangOsList.setRow(i, cacheItemIndexhowToSingYoutubeIdByLang);
            }
        } else {
            howToSingYoutubeIdByLangOsList.removeAll();
            if (howToSingYoutubeIdByLangList != null) {
                for (StringMapper howToSingYoutubeIdByLangItem : howToSingYoutubeIdByLangList) {
                    Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                    if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                        cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, howToSingYoutubeIdByLangItem, cache);
                    }
                    howToSingYoutubeIdByLangOsList.addRow(cacheItemIndexhowToSingYoutubeIdByLang);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate sharing one cache. It skips cached objects and records managed
     * objects of this Realm by their key, then upserts each remaining object exactly as the
     * single-object method does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FbLesson.class);
        long tableNativePtr = table.getNativePtr();
        FbLessonColumnInfo columnInfo = (FbLessonColumnInfo) realm.getSchema().getColumnInfo(FbLesson.class);
        long pkColumnKey = columnInfo.guidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Already written in this pass, either directly or as a link target of an earlier
            // element.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            Object primaryKeyValue = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$guid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Unlike bulk insert, a found row is reused instead of raising a duplicate key error.
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Long realmGet$number = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$number();
            if (realmGet$number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.numberColKey, rowIndex, realmGet$number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numberColKey, rowIndex, false);
            }
            String realmGet$name = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$artist = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$artist();
            if (realmGet$artist != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistColKey, rowIndex, realmGet$artist, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comingSoonColKey, rowIndex, ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$comingSoon(), false);
            Integer realmGet$difficulty = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$difficulty();
            if (realmGet$difficulty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.difficultyColKey, rowIndex, realmGet$difficulty, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.difficultyColKey, rowIndex, false);
            }

            FbLessonSimplicitySettings simplicitySettingsObj = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$simplicitySettings();
            if (simplicitySettingsObj != null) {
                Long cachesimplicitySettings = cache.get(simplicitySettingsObj);
                if (cachesimplicitySettings == null) {
                    cachesimplicitySettings = ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, simplicitySettingsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.simplicitySettingsColKey, rowIndex, cachesimplicitySettings, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.simplicitySettingsColKey, rowIndex);
            }

            String realmGet$photoLocalLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoLocalLink();
            if (realmGet$photoLocalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, realmGet$photoLocalLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoLocalLinkColKey, rowIndex, false);
            }
            String realmGet$photoWebLink = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoWebLink();
            if (realmGet$photoWebLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, realmGet$photoWebLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoWebLinkColKey, rowIndex, false);
            }
            String realmGet$photoBase64 = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$photoBase64();
            if (realmGet$photoBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, realmGet$photoBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoBase64ColKey, rowIndex, false);
            }
            String realmGet$tonality = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$tonality();
            if (realmGet$tonality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tonalityColKey, rowIndex, realmGet$tonality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tonalityColKey, rowIndex, false);
            }
            Boolean realmGet$isPassSequentially = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$isPassSequentially();
            if (realmGet$isPassSequentially != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, realmGet$isPassSequentially, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isPassSequentiallyColKey, rowIndex, false);
            }

            OsList exercisesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.exercisesColKey);
            RealmList<FbExercise> exercisesList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$exercises();
            if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
                // Same size: overwrite the rows in place
                int objects2 = exercisesList.size();
                // objects2 is used as the bound because objects already names the iterator
                // parameter, and Java does not allow a local variable to shadow a parameter.
                for (int i = 0; i < objects2; i++) {
                    FbExercise exercisesItem = exercisesList.get(i);
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                    }
                    exercisesOsList.setRow(i, cacheItemIndexexercises);
                }
            } else {
                // Differing lengths or a null source: clear, then append each item's cached or
                // upserted key.
                exercisesOsList.removeAll();
                if (exercisesList != null) {
                    for (FbExercise exercisesItem : exercisesList) {
                        Long cacheItemIndexexercises = cache.get(exercisesItem);
                        if (cacheItemIndexexercises == null) {
                            cacheItemIndexexercises = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                        }
                        exercisesOsList.addRow(cacheItemIndexexercises);
                    }
                }
            }

            Float realmGet$lessonProgressInPercents = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$lessonProgressInPercents();
            if (realmGet$lessonProgressInPercents != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, realmGet$lessonProgressInPercents, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lessonProgressInPercentsColKey, rowIndex, false);
            }
            String realmGet$musicVideoYoutubeId = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$musicVideoYoutubeId();
            if (realmGet$musicVideoYoutubeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, realmGet$musicVideoYoutubeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.musicVideoYoutubeIdColKey, rowIndex, false);
            }
            String realmGet$language = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface)object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
            }

            // Same handling as exercises, for StringMapper items.
            OsList howToSingYoutubeIdByLangOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.howToSingYoutubeIdByLangColKey);
            RealmList<StringMapper> howToSingYoutubeIdByLangList = ((ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) object).realmGet$howToSingYoutubeIdByLang();
            if (howToSingYoutubeIdByLangList != null && howToSingYoutubeIdByLangList.size() == howToSingYoutubeIdByLangOsList.size()) {
                // Same size: overwrite the rows in place
                int objects2 = howToSingYoutubeIdByLangList.size();
                for (int i = 0; i < objects2; i++) {
                    StringMapper howToSingYoutubeIdByLangItem = howToSingYoutubeIdByLangList.get(i);
                    Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                    if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                        cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, howToSingYoutubeIdByLangItem, cache);
                    }
                    howToSingYoutubeIdByLangOsList.setRow(i, cacheItemIndexhowToSingYoutubeIdByLang);
                }
            } else {
                howToSingYoutubeIdByLangOsList.removeAll();
                if (howToSingYoutubeIdByLangList != null) {
                    for (StringMapper howToSingYoutubeIdByLangItem : howToSingYoutubeIdByLangList) {
                        Long cacheItemIndexhowToSingYoutubeIdByLang = cache.get(howToSingYoutubeIdByLangItem);
                        if (cacheItemIndexhowToSingYoutubeIdByLang == null) {
                            cacheItemIndexhowToSingYoutubeIdByLang = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.insertOrUpdate(realm, howToSingYoutubeIdByLangItem, cache);
                        }
                        howToSingYoutubeIdByLangOsList.addRow(cacheItemIndexhowToSingYoutubeIdByLang);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged FbLesson from a managed one, following links down to maxDepth. The cache
     * maps each managed object to its copy and the smallest depth at which it was reached, so a
     * shared or cyclic object yields a single copy.
     */
    public static FbLesson createDetachedCopy(FbLesson realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the link is cut by returning null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FbLesson unmanagedObject;
        // A first visit creates and caches a copy at this depth. On a later visit closer to the
        // root the copy is refilled. Example: an object first reached at depth 2 and then at depth
        // 1 is refilled at depth 1, so its links go one level deeper. Reached again at depth 2 or
        // deeper, the cached copy is returned as it is.
        if (cachedObject == null) {
            unmanagedObject = new FbLesson();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was already filled to at least the depth this call would reach.
                return (FbLesson)cachedObject.object;
            }
            unmanagedObject = (FbLesson) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedCopy is a plain FbLesson, so its setters, including realmSet$guid, are
        // FbLesson's own and not the primary-key-guarded override above.
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface unmanagedCopy = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) unmanagedObject;
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface realmSource = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$number(realmSource.realmGet$number());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$artist(realmSource.realmGet$artist());
        unmanagedCopy.realmSet$comingSoon(realmSource.realmGet$comingSoon());
        unmanagedCopy.realmSet$difficulty(realmSource.realmGet$difficulty());

        // Deep copy of simplicitySettings
        unmanagedCopy.realmSet$simplicitySettings(ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createDetachedCopy(realmSource.realmGet$simplicitySettings(), currentDepth + 1, maxDepth, cache));

        // Scalar fields are copied by value from the managed row.
        unmanagedCopy.realmSet$photoLocalLink(realmSource.realmGet$photoLocalLink());
        unmanagedCopy.realmSet$photoWebLink(realmSource.realmGet$photoWebLink());
        unmanagedCopy.realmSet$photoBase64(realmSource.realmGet$photoBase64());
        unmanagedCopy.realmSet$tonality(realmSource.realmGet$tonality());
        unmanagedCopy.realmSet$isPassSequentially(realmSource.realmGet$isPassSequentially());

        // Deep copy of exercises
        if (currentDepth == maxDepth) {
            // At maxDepth lists are set to null instead of being copied. Example: with maxDepth 0
            // the root gets null lists, and its simplicitySettings is null too because depth 1
            // exceeds maxDepth.
            unmanagedCopy.realmSet$exercises(null);
        } else {
            RealmList<FbExercise> managedexercisesList = realmSource.realmGet$exercises();
            RealmList<FbExercise> unmanagedexercisesList = new RealmList<FbExercise>();
            unmanagedCopy.realmSet$exercises(unmanagedexercisesList);
            // Items are copied one level deeper, in the managed list's order, sharing the same
            // cache.
            int nextDepth = currentDepth + 1;
            int size = managedexercisesList.size();
            for (int i = 0; i < size; i++) {
                FbExercise item = ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.createDetachedCopy(managedexercisesList.get(i), nextDepth, maxDepth, cache);
                unmanagedexercisesList.add(item);
            }
        }

        unmanagedCopy.realmSet$lessonProgressInPercents(realmSource.realmGet$lessonProgressInPercents());
        unmanagedCopy.realmSet$musicVideoYoutubeId(realmSource.realmGet$musicVideoYoutubeId());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());

        // Deep copy of howToSingYoutubeIdByLang
        if (currentDepth == maxDepth) {
            // Same depth cut-off as exercises, for the StringMapper list.
            unmanagedCopy.realmSet$howToSingYoutubeIdByLang(null);
        } else {
            RealmList<StringMapper> managedhowToSingYoutubeIdByLangList = realmSource.realmGet$howToSingYoutubeIdByLang();
            RealmList<StringMapper> unmanagedhowToSingYoutubeIdByLangList = new RealmList<StringMapper>();
            unmanagedCopy.realmSet$howToSingYoutubeIdByLang(unmanagedhowToSingYoutubeIdByLangList);
            int nextDepth = currentDepth + 1;
            int size = managedhowToSingYoutubeIdByLangList.size();
            for (int i = 0; i < size; i++) {
                StringMapper item = ru_sollenix_vocaberry_utils_StringMapperRealmProxy.createDetachedCopy(managedhowToSingYoutubeIdByLangList.get(i), nextDepth, maxDepth, cache);
                unmanagedhowToSingYoutubeIdByLangList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. Every column, guid
     * included, is collected in one OsObjectBuilder and applied with updateExistingObject. Links
     * are resolved first through the cache or copyOrUpdate with update forced to true, so nested
     * objects are upserted as well. Returns the managed realmObject passed in, not newObject.
     */
    static FbLesson update(Realm realm, FbLessonColumnInfo columnInfo, FbLesson realmObject, FbLesson newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface realmObjectTarget = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) realmObject;
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface realmObjectSource = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxyInterface) newObject;
        Table table = realm.getTable(FbLesson.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The guid goes into the builder as well; it is the same key the caller matched in
        // copyOrUpdate.
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addInteger(columnInfo.numberColKey, realmObjectSource.realmGet$number());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.artistColKey, realmObjectSource.realmGet$artist());
        builder.addBoolean(columnInfo.comingSoonColKey, realmObjectSource.realmGet$comingSoon());
        builder.addInteger(columnInfo.difficultyColKey, realmObjectSource.realmGet$difficulty());

        FbLessonSimplicitySettings simplicitySettingsObj = realmObjectSource.realmGet$simplicitySettings();
        if (simplicitySettingsObj == null) {
            // A null source link is written as a null link.
            builder.addNull(columnInfo.simplicitySettingsColKey);
        } else {
            FbLessonSimplicitySettings cachesimplicitySettings = (FbLessonSimplicitySettings) cache.get(simplicitySettingsObj);
            if (cachesimplicitySettings != null) {
                builder.addObject(columnInfo.simplicitySettingsColKey, cachesimplicitySettings);
            } else {
                // Nested settings are resolved to a managed object with update forced to true,
                // whatever flag the caller passed.
                builder.addObject(columnInfo.simplicitySettingsColKey, ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbLessonSimplicitySettingsRealmProxy.FbLessonSimplicitySettingsColumnInfo) realm.getSchema().getColumnInfo(FbLessonSimplicitySettings.class), simplicitySettingsObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.photoLocalLinkColKey, realmObjectSource.realmGet$photoLocalLink());
        builder.addString(columnInfo.photoWebLinkColKey, realmObjectSource.realmGet$photoWebLink());
        builder.addString(columnInfo.photoBase64ColKey, realmObjectSource.realmGet$photoBase64());
        builder.addString(columnInfo.tonalityColKey, realmObjectSource.realmGet$tonality());
        builder.addBoolean(columnInfo.isPassSequentiallyColKey, realmObjectSource.realmGet$isPassSequentially());

        RealmList<FbExercise> exercisesList = realmObjectSource.realmGet$exercises();
        // Items are collected in order into a list of managed objects, each cached or upserted,
        // and handed to the builder in one call.
        if (exercisesList != null) {
            RealmList<FbExercise> exercisesManagedCopy = new RealmList<FbExercise>();
            for (int i = 0; i < exercisesList.size(); i++) {
                FbExercise exercisesItem = exercisesList.get(i);
                FbExercise cacheexercises = (FbExercise) cache.get(exercisesItem);
                if (cacheexercises != null) {
                    exercisesManagedCopy.add(cacheexercises);
                } else {
                    exercisesManagedCopy.add(ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_firebase_FbExerciseRealmProxy.FbExerciseColumnInfo) realm.getSchema().getColumnInfo(FbExercise.class), exercisesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.exercisesColKey, exercisesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than left unchanged.
            builder.addObjectList(columnInfo.exercisesColKey, new RealmList<FbExercise>());
        }

        builder.addFloat(columnInfo.lessonProgressInPercentsColKey, realmObjectSource.realmGet$lessonProgressInPercents());
        builder.addString(columnInfo.musicVideoYoutubeIdColKey, realmObjectSource.realmGet$musicVideoYoutubeId());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());

        RealmList<StringMapper> howToSingYoutubeIdByLangList = realmObjectSource.realmGet$howToSingYoutubeIdByLang();
        if (howToSingYoutubeIdByLangList != null) {
            RealmList<StringMapper> howToSingYoutubeIdByLangManagedCopy = new RealmList<StringMapper>();
            for (int i = 0; i < howToSingYoutubeIdByLangList.size(); i++) {
                StringMapper howToSingYoutubeIdByLangItem = howToSingYoutubeIdByLangList.get(i);
                StringMapper cachehowToSingYoutubeIdByLang = (StringMapper) cache.get(howToSingYoutubeIdByLangItem);
                if (cachehowToSingYoutubeIdByLang != null) {
                    howToSingYoutubeIdByLangManagedCopy.add(cachehowToSingYoutubeIdByLang);
                } else {
                    howToSingYoutubeIdByLangManagedCopy.add(ru_sollenix_vocaberry_utils_StringMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_utils_StringMapperRealmProxy.StringMapperColumnInfo) realm.getSchema().getColumnInfo(StringMapper.class), howToSingYoutubeIdByLangItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.howToSingYoutubeIdByLangColKey, howToSingYoutubeIdByLangManagedCopy);
        } else {
            // Same rule for howToSingYoutubeIdByLang: a null source list clears the stored one.
            builder.addObjectList(columnInfo.howToSingYoutubeIdByLangColKey, new RealmList<StringMapper>());
        }

        // All collected values are written to the stored row in one step.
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
        // Folds the 64-bit key into an int. Example: key 5 gives 5; key 4294967297 (2^32 + 1)
        // gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged FbLesson is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy aFbLesson = (ru_sollenix_vocaberry_domain_firebase_FbLessonRealmProxy)o;

        BaseRealm otherRealm = aFbLesson.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for one row read at different versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFbLesson.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, version and table: the object key alone now decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aFbLesson.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
