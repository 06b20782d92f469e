// Replacement for SnappyDB (com.snappydb:snappydb-lib), a key-value store whose engine is a native Android library
// (LevelDB via JNI) that cannot load on the JVM. This one keeps the same data in a folder, one file per key
// (files/snappydb), values written with Java serialization; keys are kept in sorted order as LevelDB keeps them.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
