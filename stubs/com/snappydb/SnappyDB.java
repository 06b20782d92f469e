// Replacement for SnappyDB (com.snappydb:snappydb-lib), a key-value store whose engine is a native Android library
// (LevelDB via JNI) that cannot load on the JVM. This one keeps the same data in a folder, one file per key
// (files/snappydb), values written with Java serialization; keys are kept in sorted order as LevelDB keeps them.
package com.snappydb;

import android.content.Context;

import java.io.File;

public final class SnappyDB {
    private SnappyDB() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DB build() throws SnappydbException {
            return new FolderDB(new File(context.getFilesDir(), "snappydb"));
        }
    }
}
