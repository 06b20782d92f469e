// Replaces io.realm.Realm of realm-android-library. Realm's engine is a native Android library (librealm-jni) that
// cannot load on the JVM under Robolectric, and its bytecode transformer never ran over the app's model classes, so
// the committed generated proxies can't work either. This io.realm package is a small working object store in memory
// (Store) behind the public API the app calls: objects are kept per database path across instances and threads,
// stored by @PrimaryKey, found by field-name queries, and changed in transactions that commit or roll back.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One open handle on a database. */
public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /**
     * Runs async transactions one at a time in the order they were asked for, as Realm's single
     * writer does (a later transaction sees what an earlier one wrote); a daemon thread, so it
     * never holds the JVM open.
     */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.open(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                if (applicationContext == null) {
                    throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
                }
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Stands for all of the app's model classes in RealmConfiguration.Builder.modules. */
    public static Object getDefaultModule() {
        return RealmConfiguration.DEFAULT_MODULE;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The schema version of the database. */
    public long getVersion() {
        checkOpen();
        return configuration.getSchemaVersion();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this handle; a transaction it left open is cancelled. The stored objects stay. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    /** True when no class holds any object. */
    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        configuration.checkClass(clazz);
        return new RealmQuery<>(store, clazz, null);
    }

    // ---- transactions ----

    /** Waits for any other transaction on this database to end, then starts one. */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    /** Undoes every change of the transaction. */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.rollback();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /**
     * Runs the transaction on a background thread with its own Realm, then calls onSuccess or, after a rollback,
     * onError on this thread's Looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null && (onSuccess != null || onError != null)) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper."
                    + " Async transaction callbacks must be invoked from a thread with a Looper.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Throwable failure = null;
            try (Realm background = Realm.getInstance(configuration)) {
                background.beginTransaction();
                try {
                    transaction.execute(background);
                    background.commitTransaction();
                } catch (Throwable e) {
                    if (background.isInTransaction()) {
                        background.cancelTransaction();
                    }
                    failure = e;
                }
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            if (handler == null) {
                return;
            }
            if (error == null && onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            } else if (error != null && onError != null) {
                handler.post(() -> onError.onError(error));
            } else if (error != null) {
                handler.post(() -> {
                    throw new RuntimeException("Async transaction failed", error);
                });
            }
        });
    }

    // ---- writes ----

    /** A new stored object with the given primary key; its list fields are empty stored lists. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        configuration.checkClass(clazz);
        return store.createObject(clazz, primaryKeyValue, true);
    }

    /** A new stored object of a class without a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        configuration.checkClass(clazz);
        return store.createObject(clazz, null, false);
    }

    /**
     * Stores a copy of the object and of all it links to; an object whose primary key is already stored updates
     * that one. Returns the stored object; the argument stays unmanaged.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        configuration.checkClass(object.getClass());
        if (Store.model(object.getClass()).pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copyOrUpdate(object);
    }

    /** An unmanaged deep copy of a stored object, usable after this Realm closes. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return (E) Store.detach(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E realmObject : realmObjects) {
            checkManaged(realmObject);
            @SuppressWarnings("unchecked")
            E copy = (E) Store.detach(realmObject, done);
            copies.add(copy);
        }
        return copies;
    }

    /** Deletes every object of the database. Needs a transaction. */
    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    private void checkManaged(Object object) {
        if (object == null || Store.storeOf(object) != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** A block of writes run in one transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
