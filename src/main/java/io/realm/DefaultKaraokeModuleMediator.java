/*
 * Routes the Realm library's per-class persistence work for four model classes (Song,
 * CategoryName, Artist and Category) to the matching proxy class. That work covers schema
 * description, column info, object creation, copying, inserting, JSON import and detached copies.
 * Most methods first work out the model class, compare it with the four in turn using equals, and
 * call the matching proxy's static method; any other class ends in the exception returned by
 * getMissingProxyClassException. Methods given an object rather than a Class step from a proxy
 * instance to its superclass to reach the model class. newInstance fills the shared BaseRealm
 * object context before constructing a proxy and clears it afterwards, and the batch insert
 * methods share one cache across the whole collection.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Dispatches Realm proxy operations to the generated proxy of each karaoke model class.
@RealmModule
class DefaultKaraokeModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the four model classes, built once in the static block and shared by every call
     * to getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 4 matches the four classes added below, so the set is filled
        // without resizing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        modelClasses.add(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class);
        modelClasses.add(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class);
        modelClasses.add(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class);
        modelClasses.add(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class);
        // The unmodifiable view means callers of getModelClasses can read the set but cannot add
        // or remove classes; any attempt throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by model class, whose values are each proxy's own
     * expected schema description; the result always holds exactly the four entries put below.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(4);
        map.put(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class, ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class, ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class, ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class, ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects fails here before a proxy
        // is consulted.
        checkClass(clazz);

        // The comparison is exact Class equality, so a proxy subclass passed in does not match any
        // branch and reaches the throw; callers must pass the model class itself. The schemaInfo
        // argument is forwarded unchanged to the chosen proxy.
        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            return ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            return ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            return ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            return ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // An unknown class never yields null here; the exception built by
            // getMissingProxyClassException is thrown instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The names are fixed strings rather than clazz.getSimpleName(), so Artist.class always
        // returns "Artist" even if the Java class were later moved or renamed.
        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            return "Song";
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            return "CategoryName";
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            return "Artist";
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            return "Category";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The object context is fetched once and reused in the finally block, so the same instance
        // that is filled is the one cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The realm, row, column info, default-value flag and excluded fields are stored in
            // the context before the proxy is constructed, because the proxy is built with a
            // no-argument constructor and receives none of them directly. baseRealm is typed
            // Object and cast to BaseRealm here, so any other argument throws ClassCastException
            // before a proxy exists.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set, so a rejected class still leaves the
            // finally block to clear it.
            checkClass(clazz);

            if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy());
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy());
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy());
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
                return clazz.cast(new ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the row and realm from lingering in the context after this
            // call, whether construction succeeded, checkClass threw, or the class was unknown.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set rather than a copy, so every caller sees the same
        // instance.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class that extends the model class, so its
        // superclass is the model class, while an unmanaged object is already a model instance.
        // For example, a managed Song arrives as a SongRealmProxy and resolves to Song.class, and
        // an unmanaged Song resolves to Song.class directly.
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                                ? (Class<E>) obj.getClass().getSuperclass()
                                : (Class<E>) obj.getClass();

        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            // The column info comes from the realm's schema and is cast to the proxy's own
            // ColumnInfo subtype. The proxy's copyOrUpdate then receives it together with the
            // object, the update flag, the cache and the import flags, all passed through
            // unchanged.
            ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.SongColumnInfo columnInfo = (ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.SongColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class);
            // clazz.cast turns the proxy's return value back into E; a result of another type
            // would throw ClassCastException here.
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.copyOrUpdate(realm, columnInfo, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.CategoryNameColumnInfo columnInfo = (ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.CategoryNameColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class);
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.copyOrUpdate(realm, columnInfo, (ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.ArtistColumnInfo columnInfo = (ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class);
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.copyOrUpdate(realm, columnInfo, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.CategoryColumnInfo columnInfo = (ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class);
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.copyOrUpdate(realm, columnInfo, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same proxy-to-superclass resolution as copyOrUpdate but skips checkClass, so an
        // unrecognised class is only rejected by the final else branch.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());

        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            // The caller's cache, which maps objects to Long values, is forwarded unchanged, so
            // several single inserts sharing one map also share whatever the proxies record in it.
            ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) object, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) object, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) object, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Batch insert handles the first element on its own and passes the remaining elements to
        // the proxy's iterator-taking insert.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is created per call and shared by the first
        // element's insert and the iterator insert, so entries recorded for earlier objects are
        // visible while later ones are handled.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything: nothing is inserted and no exception is thrown.
        if (iterator.hasNext()) {
            //  The first element decides which proxy handles the remaining ones.
            object = iterator.next();
            // Only the first element's class is inspected; later elements are never classified
            // here.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insert(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The same iterator, already advanced past the first element, is handed to the proxy
            // chosen for the first element. For [songA, songB, songC], songA goes through the
            // single insert and an iterator positioned at songB goes to the Song proxy. A
            // collection with one element stops after the first insert.
            if (iterator.hasNext()) {
                if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Class resolution matches insert, and again no checkClass is done; each proxy's
        // insertOrUpdate receives the caller's cache unchanged.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy)
                ? obj.getClass().getSuperclass()
                : obj.getClass());

        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) obj, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) obj, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) obj, cache);
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Follows the same two-step pattern as the batch insert: the first element is dispatched
        // singly, and the rest are handed on through the shared iterator.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is local to this call and sized to the collection, so it is shared by all
        // elements of this batch and discarded afterwards.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection, nothing is written and the method returns normally.
        if (iterator.hasNext()) {
            //  The first element decides which proxy handles the remaining ones.
            object = iterator.next();
            // The proxy for the whole batch is chosen from this first element's model class alone.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) object, cache);
            } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
                ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insertOrUpdate(realm, (ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator passed on is positioned after the first element, so the first object is
            // not handled twice.
            if (iterator.hasNext()) {
                if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
                    ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The update flag is forwarded to the chosen proxy's JSON routine, and any JSONException it
     * raises propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before the JSON object is touched, so a rejected class fails before any
        // data is read.
        checkClass(clazz);

        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike the JSONObject variant, this takes no update flag and always calls the proxy's
     * createUsingJsonStream. An IOException from reading the stream propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class is checked before the reader is passed on, so a rejected class leaves the
        // stream unread.
        checkClass(clazz);

        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is applied unconditionally here, unlike copyOrUpdate, so realmObject must
        // be a proxy instance whose superclass is one of the four model classes. Any other object
        // fails all four comparisons and ends in the exception.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Song.class)) {
            // Copying starts at depth 0 and the proxy is bounded by maxDepth; the shared cache of
            // CacheData entries is passed through so that an object reached again within the copy
            // can reuse its entry.
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_SongRealmProxy.createDetachedCopy((ru.sollenix.vocaberry.karaoke.refactored.model.db.Song) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryNameRealmProxy.createDetachedCopy((ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_ArtistRealmProxy.createDetachedCopy((ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.vocaberry.karaoke.refactored.model.db.Category.class)) {
            return clazz.cast(ru_sollenix_vocaberry_karaoke_refactored_model_db_CategoryRealmProxy.createDetachedCopy((ru.sollenix.vocaberry.karaoke.refactored.model.db.Category) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Always returns true; the value is a constant and does not depend on any state of this
        // mediator.
        return true;
    }
}
