// Replaces io.realm.RealmConfiguration of realm-android-library (see Realm.java for why). A configuration names a
// database file (<filesDir>/default.realm); the in-memory store keeps one set of objects per such path. The file
// itself is never written.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Where a Realm lives, its schema version and the model classes it holds. */
public class RealmConfiguration {
    /** What Realm.getDefaultModule() returns: every model class of the app. */
    static final Object DEFAULT_MODULE = new Object() {
        @Override
        public String toString() {
            return "DefaultRealmModule";
        }
    };

    private final String path;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allClasses;
    private final Set<Class<?>> classes;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.allClasses = builder.allClasses;
        this.classes = Collections.unmodifiableSet(builder.classes);
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** Throws for a class this configuration's modules don't hold. */
    void checkClass(Class<?> type) {
        if (!RealmModel.class.isAssignableFrom(type) || (!allClasses && !classes.contains(type))) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    public static class Builder {
        private final File directory;
        private final String fileName = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allClasses = true;
        private final Set<Class<?>> classes = new LinkedHashSet<>();

        public Builder() {
            directory = Realm.applicationContext().getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** The model classes of the Realm: those of the given @RealmModule objects, or all for the default module. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            allClasses = false;
            classes.clear();
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            if (module == DEFAULT_MODULE) {
                allClasses = true;
                return;
            }
            RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            Collections.addAll(classes, annotation.classes());
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
