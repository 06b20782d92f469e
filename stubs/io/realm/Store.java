// Replaces the storage engine of realm-android-library (its native core, librealm-jni), which cannot load on the JVM
// under Robolectric. Objects are kept in memory, one Store per database path, shared by every Realm instance and
// thread and kept after the last close. The Store holds the models' own instances: a query returns them, so a setter
// called on a result inside a transaction changes the stored object, as with Realm's managed objects.
// Differences from Realm: no isolation between threads (a reader may see a transaction's changes before its commit),
// writes outside a transaction are not refused, and the same instance comes back from every query.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each database's objects in memory. STORES maps a canonical path to its Store, and MANAGED
 * maps each stored instance by identity to the Store that owns it. A transaction takes the fair
 * write lock and a Snapshot. Commit first takes into the store any lists and links that plain
 * setters put on stored objects, then rebuilds the primary-key indexes, releases the lock and
 * calls the commit listeners on the committing thread. Rollback brings back the tables, field
 * values and list contents from the snapshot.
 */
final class Store {
    /** Guards every table, list and the registry below. Never held while waiting for a write lock. */
    static final Object LOCK = new Object();

    private static final Map<String, Store> STORES = new HashMap<>();
    /** Every stored object, by identity (models override equals over mutable fields). */
    private static final Map<Object, Store> MANAGED = new IdentityHashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    final String path;
    private long schemaVersion;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock(true);
    private Snapshot snapshot;
    /** Told after each commit (RealmRecyclerViewAdapter with autoUpdate). */
    final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();

    private Store(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    static Store open(RealmConfiguration config) {
        String key;
        try {
            key = new File(config.getPath()).getCanonicalPath();
        } catch (IOException e) {
            key = new File(config.getPath()).getAbsolutePath();
        }
        synchronized (LOCK) {
            Store store = STORES.get(key);
            if (store == null) {
                store = new Store(key, config.getSchemaVersion());
                STORES.put(key, store);
            } else if (store.schemaVersion != config.getSchemaVersion()) {
                if (!config.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new RealmException("Migration is required: schema version " + store.schemaVersion
                            + " is stored, " + config.getSchemaVersion() + " is asked for.");
                }
                store.clearAll();
                store.schemaVersion = config.getSchemaVersion();
            }
            return store;
        }
    }

    static Store storeOf(Object object) {
        synchronized (LOCK) {
            return MANAGED.get(object);
        }
    }

    // ---- transactions ----

    void begin() {
        // begin does not refuse a thread that is already in a transaction: the reentrant lock is
        // taken again and the snapshot is replaced. Realm's beginTransaction throws
        // IllegalStateException for a nested transaction.
        writeLock.lock();
        synchronized (LOCK) {
            snapshot = new Snapshot();
        }
    }

    void commit() {
        synchronized (LOCK) {
            normalise();
            snapshot = null;
        }
        writeLock.unlock();
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    void rollback() {
        synchronized (LOCK) {
            snapshot.restore();
            snapshot = null;
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reads ----

    /** The stored objects of a class, in insertion order. Call with LOCK held. */
    List<Object> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? Collections.emptyList() : table.rows;
    }

    boolean isEmpty() {
        synchronized (LOCK) {
            for (Table table : tables.values()) {
                if (!table.rows.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    // ---- writes ----

    <E> E createObject(Class<E> type, Object primaryKey, boolean withKey) {
        checkInTransaction();
        Model model = model(type);
        synchronized (LOCK) {
            if (model.pk != null && !withKey) {
                throw new RealmException("'" + type.getSimpleName()
                        + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            if (model.pk == null && withKey) {
                throw new RealmException("'" + type.getSimpleName() + "' has no primary key.");
            }
            Table table = table(type);
            Object object = model.newInstance();
            if (withKey) {
                Object key = coerce(primaryKey, model.pk.getType());
                if (table.byKey.containsKey(keyOf(key))) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey
                            + " .(" + type.getSimpleName() + ")");
                }
                model.set(model.pk, object, key);
            }
            table.add(model, object);
            MANAGED.put(object, this);
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            for (Field field : model.fields) {
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    RealmList<?> list = (RealmList<?>) model.get(field, object);
                    model.set(field, object, managedList(model, field, object,
                            list == null ? Collections.emptyList() : list, done));
                }
            }
            return type.cast(object);
        }
    }

    /** Stores a copy of an unstored object graph; objects whose primary key is stored update that object instead. */
    <E> E copyOrUpdate(E object) {
        checkInTransaction();
        synchronized (LOCK) {
            @SuppressWarnings("unchecked")
            E stored = (E) copyIn(object, new IdentityHashMap<>());
            return stored;
        }
    }

    /** Stores an element added to a stored list. */
    Object adopt(Object element) {
        if (!(element instanceof RealmModel)) {
            return element;
        }
        checkInTransaction();
        synchronized (LOCK) {
            return copyIn(element, new IdentityHashMap<>());
        }
    }

    void delete(Collection<?> objects) {
        checkInTransaction();
        synchronized (LOCK) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (MANAGED.get(object) == this) {
                    gone.add(object);
                }
            }
            for (Object object : gone) {
                MANAGED.remove(object);
                Table table = tables.get(object.getClass());
                table.rows.removeIf(gone::contains);
                table.byKey.values().removeIf(gone::contains);
            }
            // Links to a deleted object become null, and lists lose it.
            for (Table table : tables.values()) {
                for (Object row : table.rows) {
                    Model model = model(row.getClass());
                    for (Field field : model.fields) {
                        Object value = model.get(field, row);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).items.removeIf(gone::contains);
                        } else if (value != null && gone.contains(value)) {
                            model.set(field, row, null);
                        }
                    }
                }
            }
        }
    }

    void deleteAll() {
        checkInTransaction();
        synchronized (LOCK) {
            clearAll();
        }
    }

    private void clearAll() {
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                MANAGED.remove(row);
            }
            table.rows.clear();
            table.byKey.clear();
        }
    }

    private Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table();
            tables.put(type, table);
        }
        return table;
    }

    private Object copyIn(Object source, IdentityHashMap<Object, Object> done) {
        if (MANAGED.get(source) == this) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Model model = model(source.getClass());
        Table table = table(model.type);
        Object target = null;
        if (model.pk != null) {
            target = table.byKey.get(keyOf(model.get(model.pk, source)));
        }
        if (target == null) {
            target = model.newInstance();
            if (model.pk != null) {
                model.set(model.pk, target, model.get(model.pk, source));
            }
            table.add(model, target);
            MANAGED.put(target, this);
        }
        done.put(source, target);
        for (Field field : model.fields) {
            Object value = model.get(field, source);
            if (value instanceof RealmList) {
                value = managedList(model, field, target, (RealmList<?>) value, done);
            } else if (value instanceof RealmModel) {
                value = copyIn(value, done);
            }
            model.set(field, target, value);
        }
        return target;
    }

    /** The stored list of owner's field, holding the stored counterparts of the given elements. */
    private RealmList<Object> managedList(Model model, Field field, Object owner, Collection<?> elements,
                                          IdentityHashMap<Object, Object> done) {
        List<Object> items = new ArrayList<>(elements.size());
        for (Object element : elements) {
            items.add(element instanceof RealmModel ? copyIn(element, done) : element);
        }
        @SuppressWarnings("unchecked")
        RealmList<Object> current = (RealmList<Object>) model.get(field, owner);
        RealmList<Object> list = current != null && current.store == this ? current : new RealmList<>();
        list.store = this;
        list.items.clear();
        list.items.addAll(items);
        return list;
    }

    /** At commit: lists and linked objects that were set with plain setters are taken into the store. */
    private void normalise() {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (Table table : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(table.rows)) {
                Model model = model(row.getClass());
                for (Field field : model.fields) {
                    Object value = model.get(field, row);
                    if (value instanceof RealmList && ((RealmList<?>) value).store != this) {
                        model.set(field, row, managedList(model, field, row, (RealmList<?>) value, done));
                    } else if (value instanceof RealmModel && MANAGED.get(value) != this) {
                        model.set(field, row, copyIn(value, done));
                    }
                }
            }
        }
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            entry.getValue().reindex(model(entry.getKey()));
        }
    }

    // ---- detached copies ----

    static Object detach(Object object, IdentityHashMap<Object, Object> done) {
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        Model model = model(object.getClass());
        Object copy = model.newInstance();
        done.put(object, copy);
        synchronized (LOCK) {
            for (Field field : model.fields) {
                Object value = model.get(field, object);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.items.add(element instanceof RealmModel ? detach(element, done) : element);
                    }
                    value = list;
                } else if (value instanceof RealmModel) {
                    value = detach(value, done);
                }
                model.set(field, copy, value);
            }
        }
        return copy;
    }

    // ---- model classes ----

    static Model model(Class<?> type) {
        Model model = MODELS.get(type);
        if (model == null) {
            model = new Model(type);
            MODELS.put(type, model);
        }
        return model;
    }

    /** Integral numbers are one key whatever their box (an int key 1 and a Long key 1 are the same). */
    static Object keyOf(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return number.intValue();
        }
        if (type == Short.class || type == short.class) {
            return number.shortValue();
        }
        if (type == Byte.class || type == byte.class) {
            return number.byteValue();
        }
        return value;
    }

    /** The stored fields of a model class, found by reflection, and its primary key field. */
    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Field pk;
        private final Constructor<?> constructor;

        Model(Class<?> type) {
            if (!RealmModel.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " is not part of the schema for this Realm.");
            }
            this.type = type;
            Field key = null;
            List<Class<?>> chain = new ArrayList<>();
            // Fields of every model superclass below RealmObject are stored here. Realm does not
            // let a model class extend another model class.
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    // With more than one @PrimaryKey field, the last one found becomes the key
                    // here. Realm's annotation processor rejects a class that declares more than
                    // one primary key.
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            pk = key;
            try {
                // Any no-argument constructor is accepted here, including a private one, although
                // the message below and Realm ask for a public one.
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException("Class " + type.getName() + " must have a public constructor with no arguments.");
            }
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return field;
        }

        /** The element class of a RealmList field, or the field's own type. */
        Class<?> valueType(Field field) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                Type generic = field.getGenericType();
                if (generic instanceof ParameterizedType) {
                    Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (element instanceof Class) {
                        return (Class<?>) element;
                    }
                }
                return Object.class;
            }
            return field.getType();
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create " + type.getName() + ": " + e);
            }
        }

        Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object object, Object value) {
            try {
                if (value == null && field.getType().isPrimitive()) {
                    return;
                }
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();

        void add(Model model, Object object) {
            rows.add(object);
            if (model.pk != null) {
                byKey.put(keyOf(model.get(model.pk, object)), object);
            }
        }

        void reindex(Model model) {
            byKey.clear();
            if (model.pk != null) {
                for (Object row : rows) {
                    byKey.put(keyOf(model.get(model.pk, row)), row);
                }
            }
        }
    }

    /** What a transaction that fails is rolled back to: the tables and every stored object's field values. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> rows = new HashMap<>();
        private final IdentityHashMap<Object, Object[]> values = new IdentityHashMap<>();
        private final IdentityHashMap<RealmList<?>, Object[]> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
                rows.put(entry.getKey(), new ArrayList<>(entry.getValue().rows));
                Model model = model(entry.getKey());
                for (Object row : entry.getValue().rows) {
                    Object[] fieldValues = new Object[model.fields.size()];
                    for (int i = 0; i < fieldValues.length; i++) {
                        fieldValues[i] = model.get(model.fields.get(i), row);
                        if (fieldValues[i] instanceof RealmList) {
                            lists.put((RealmList<?>) fieldValues[i], ((RealmList<?>) fieldValues[i]).items.toArray());
                        }
                    }
                    values.put(row, fieldValues);
                }
            }
        }

        void restore() {
            for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
                Table table = entry.getValue();
                for (Object row : table.rows) {
                    MANAGED.remove(row);
                }
                table.rows.clear();
                List<Object> before = rows.get(entry.getKey());
                if (before != null) {
                    table.rows.addAll(before);
                }
                for (Object row : table.rows) {
                    MANAGED.put(row, Store.this);
                }
            }
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                Model model = model(entry.getKey().getClass());
                for (int i = 0; i < model.fields.size(); i++) {
                    model.set(model.fields.get(i), entry.getKey(), entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, Object[]> entry : lists.entrySet()) {
                @SuppressWarnings("unchecked")
                List<Object> items = (List<Object>) entry.getKey().items;
                items.clear();
                Collections.addAll(items, entry.getValue());
            }
            for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
                entry.getValue().reindex(model(entry.getKey()));
            }
        }
    }
}
