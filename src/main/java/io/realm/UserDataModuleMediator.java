/*
 * Routes Realm operations for five user-data model classes (exercise accuracy, user data, exercise
 * user data, vocal range, exercise statistic) to the matching per-class proxy's static helpers.
 * Each public method works out the model class, either from the argument or from the runtime class
 * of the object, then compares it against the five classes in a fixed chain and delegates schema
 * building, object creation, copying, inserting, JSON import or detaching to that proxy. A class
 * outside the five falls through to getMissingProxyClassException. MODEL_CLASSES, the schema map
 * and every dispatch chain must list the same five classes, so a new model needs an entry in each.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.vocaberry.domain.userdata.RealmVbUserData;
import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;
import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseAccuracy;
import ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic;

/**
 * Module mediator for the five user-data models; each operation below is forwarded to a proxy
 * class chosen by an equals() comparison on the model class.
 */
@io.realm.annotations.RealmModule
class UserDataModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed set of the five model classes this mediator serves; built once in the static block and
     * shared by every call to getModelClasses.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 5 matches the five classes added below; HashSet gives no iteration
        // order, so nothing may depend on the order these classes come out in.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<>(5);
        modelClasses.add(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseAccuracy.class);
        modelClasses.add(ru.sollenix.vocaberry.domain.userdata.RealmVbUserData.class);
        modelClasses.add(ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData.class);
        modelClasses.add(ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange.class);
        modelClasses.add(ru.sollenix.vocaberry.domain.userdata.VbUserExerciseStatistic.class);
        // Wrapping the set as unmodifiable means a caller of getModelClasses cannot add to or
        // remove from the shared set.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema for each model by asking its proxy; the result is keyed by the
     * model class, not the proxy class.
     */
    @SuppressWarnings("cast")
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, so a caller may change it without touching later
        // results; it holds exactly five entries, one per class in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(5);
        map.put(VbUserExerciseAccuracy.class, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmVbUserData.class, ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VbExerciseUserData.class, ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmVbVocalRange.class, ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VbUserExerciseStatistic.class, ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the column metadata of one model, built by that model's proxy from the given schema
     * info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the base-class check on clazz before dispatch; the same call opens
        // createOrUpdateUsingJsonObject, createUsingJsonStream, getSimpleClassNameImpl and
        // newInstance.
        checkClass(clazz);

        // Matching uses equals() on the exact class, so a subclass of a model never matches a
        // branch here and ends in the exception below.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            return ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmVbUserData.class)) {
            return ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class not among the five, for example a model that belongs to
            // another module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Gives the name under which each model is known to the schema, as a fixed string rather than
     * one taken by reflection.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each literal equals the simple name of its class; renaming a model class without
        // changing the string here leaves the two names different.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            return "VbUserExerciseAccuracy";
        } else if (clazz.equals(RealmVbUserData.class)) {
            return "RealmVbUserData";
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return "VbExerciseUserData";
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return "RealmVbVocalRange";
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return "VbUserExerciseStatistic";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy for the requested class. The realm, row, column info, default-value
     * flag and excluded fields reach the proxy only through the shared object context, because
     * every proxy constructor used here takes no arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try block so that the finally clause can always clear
        // the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before the proxy is constructed, since construction is
            // the only point where the proxy can pick these values up.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check runs after the context is set; if it throws, the finally block still
            // clears the context.
            checkClass(clazz);

            if (clazz.equals(VbUserExerciseAccuracy.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy());
            } else if (clazz.equals(RealmVbUserData.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy());
            } else if (clazz.equals(VbExerciseUserData.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy());
            } else if (clazz.equals(RealmVbVocalRange.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy());
            } else if (clazz.equals(VbUserExerciseStatistic.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the row and realm of this call from being left in the
            // context when a proxy is built later, including after an exception on an unknown
            // class.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing row when update is true, using the proxy
     * for obj's model class and the column info the realm's schema holds for it. The cache and
     * import flags are passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a managed object clazz is the superclass of its proxy class; for example, a proxy of
        // RealmVbUserData yields RealmVbUserData and takes the second branch, while an unmanaged
        // RealmVbUserData is matched directly by its own class.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            // The column info from the schema is cast to the proxy's own column-info type, which
            // holds only if the schema registered this model with that type.
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.VbUserExerciseAccuracyColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseAccuracy.class), (VbUserExerciseAccuracy) obj, update, cache, flags));
        } else if (clazz.equals(RealmVbUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.RealmVbUserDataColumnInfo) realm.getSchema().getColumnInfo(RealmVbUserData.class), (RealmVbUserData) obj, update, cache, flags));
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.VbExerciseUserDataColumnInfo) realm.getSchema().getColumnInfo(VbExerciseUserData.class), (VbExerciseUserData) obj, update, cache, flags));
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.RealmVbVocalRangeColumnInfo) realm.getSchema().getColumnInfo(RealmVbVocalRange.class), (RealmVbVocalRange) obj, update, cache, flags));
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.copyOrUpdate(realm, (ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.VbUserExerciseStatisticColumnInfo) realm.getSchema().getColumnInfo(VbUserExerciseStatistic.class), (VbUserExerciseStatistic) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy. The cache is supplied by the caller and shared with
     * that proxy, so one cache can serve a series of inserts.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Routing follows the same superclass rule as copyOrUpdate: a proxy instance is routed by
        // its parent class, a plain model instance by its own class.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insert(realm, (VbUserExerciseAccuracy) object, cache);
        } else if (clazz.equals(RealmVbUserData.class)) {
            ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insert(realm, (RealmVbUserData) object, cache);
        } else if (clazz.equals(VbExerciseUserData.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insert(realm, (VbExerciseUserData) object, cache);
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insert(realm, (RealmVbVocalRange) object, cache);
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, (VbUserExerciseStatistic) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection. The model class is taken from the first element alone, and the
     * remaining elements go to the matching proxy's iterator overload.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is sized to the collection and shared by the first-element call and the
        // iterator call, so entries recorded while writing the first object are still there while
        // the rest are written.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy is called and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own because it was already taken from the
            // iterator to learn the class; the iterator call below never sees it again.
            if (clazz.equals(VbUserExerciseAccuracy.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insert(realm, (VbUserExerciseAccuracy) object, cache);
            } else if (clazz.equals(RealmVbUserData.class)) {
                ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insert(realm, (RealmVbUserData) object, cache);
            } else if (clazz.equals(VbExerciseUserData.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insert(realm, (VbExerciseUserData) object, cache);
            } else if (clazz.equals(RealmVbVocalRange.class)) {
                ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insert(realm, (RealmVbVocalRange) object, cache);
            } else if (clazz.equals(VbUserExerciseStatistic.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, (VbUserExerciseStatistic) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the iterator is now exhausted and this second dispatch is
            // skipped; with three elements of one class, the first goes above and the other two
            // through the iterator call.
            if (iterator.hasNext()) {
                // Uses the class resolved from the first element; later elements are not checked
                // here and go to whatever proxy that class selects.
                if (clazz.equals(VbUserExerciseAccuracy.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmVbUserData.class)) {
                    ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbExerciseUserData.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmVbVocalRange.class)) {
                    ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbUserExerciseStatistic.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object form of insert-or-update; it matches insert(Realm, RealmModel, Map) except for
     * the proxy method it calls, with the cache again supplied by the caller.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insertOrUpdate(realm, (VbUserExerciseAccuracy) obj, cache);
        } else if (clazz.equals(RealmVbUserData.class)) {
            ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insertOrUpdate(realm, (RealmVbUserData) obj, cache);
        } else if (clazz.equals(VbExerciseUserData.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insertOrUpdate(realm, (VbExerciseUserData) obj, cache);
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insertOrUpdate(realm, (RealmVbVocalRange) obj, cache);
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, (VbUserExerciseStatistic) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insert-or-update, with the same two steps as the collection insert: the
     * first element is dispatched alone, the rest through the iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // As in the collection insert, one cache sized to the collection is shared by both proxy
        // calls.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection writes nothing and raises nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(VbUserExerciseAccuracy.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insertOrUpdate(realm, (VbUserExerciseAccuracy) object, cache);
            } else if (clazz.equals(RealmVbUserData.class)) {
                ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insertOrUpdate(realm, (RealmVbUserData) object, cache);
            } else if (clazz.equals(VbExerciseUserData.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insertOrUpdate(realm, (VbExerciseUserData) object, cache);
            } else if (clazz.equals(RealmVbVocalRange.class)) {
                ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insertOrUpdate(realm, (RealmVbVocalRange) object, cache);
            } else if (clazz.equals(VbUserExerciseStatistic.class)) {
                ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, (VbUserExerciseStatistic) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held a single element, since the iterator is already
            // used up.
            if (iterator.hasNext()) {
                if (clazz.equals(VbUserExerciseAccuracy.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmVbUserData.class)) {
                    ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbExerciseUserData.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmVbVocalRange.class)) {
                    ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbUserExerciseStatistic.class)) {
                    ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSON object; the update flag and
     * any JSONException from the proxy pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // Dispatch here is on the requested clazz rather than on an object, so no superclass step
        // is needed.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmVbUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from a streaming JSON reader. The proxy reads from
     * the reader directly and IOException propagates to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        // The reader is passed on as is, so the position it is left in after the call depends on
        // the chosen proxy.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmVbUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth levels, sharing the cache
     * across the copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a proxy generated by RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from the superclass, so an unmanaged model instance resolves
        // to its parent type, matches no branch and reaches the exception below.
        if (clazz.equals(VbUserExerciseAccuracy.class)) {
            // The 0 passed before maxDepth is the starting depth; with maxDepth 2, copying starts
            // at level 0 of the given object.
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseAccuracyRealmProxy.createDetachedCopy((VbUserExerciseAccuracy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmVbUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbUserDataRealmProxy.createDetachedCopy((RealmVbUserData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbExerciseUserData.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbExerciseUserDataRealmProxy.createDetachedCopy((VbExerciseUserData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmVbVocalRange.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_RealmVbVocalRangeRealmProxy.createDetachedCopy((RealmVbVocalRange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbUserExerciseStatistic.class)) {
            return clazz.cast(ru_sollenix_vocaberry_domain_userdata_VbUserExerciseStatisticRealmProxy.createDetachedCopy((VbUserExerciseStatistic) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers with a constant true on every call; it never looks at any state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
