// Stand-in for the Realtime Database's DataSnapshot (firebase-database is not served on Maven Central):
// a copy of one node's value; getValue(Class) maps it onto a model class.
package com.google.firebase.database;

import com.google.firebase.LocalClassMapper;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) node = DatabaseReference.valueAt(node, key);
        return new DataSnapshot(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return LocalClassMapper.fromPlain(value, valueType);
    }
}
