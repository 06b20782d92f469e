// Replacement for SnappyDB (com.snappydb:snappydb-lib), a key-value store whose engine is a native Android library
// (LevelDB via JNI) that cannot load on the JVM. This one keeps the same data in a folder, one file per key
// (files/snappydb), values written with Java serialization; keys are kept in sorted order as LevelDB keeps them.
package com.snappydb;

public interface DB {
    void put(String key, Object value) throws SnappydbException;

    <T> T getObject(String key, Class<T> className) throws SnappydbException;

    int countKeys(String prefix) throws SnappydbException;

    String[] findKeys(String prefix) throws SnappydbException;

    void close() throws SnappydbException;
}
