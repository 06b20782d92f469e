// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served on Maven Central):
// the fields of one document at one moment; toObject maps them onto a model class.
package com.google.firebase.firestore;

import com.google.firebase.LocalClassMapper;

import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : LocalClassMapper.fromPlain(data, valueType);
    }
}
