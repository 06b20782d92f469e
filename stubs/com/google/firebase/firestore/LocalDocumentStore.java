// Part of the stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served on Maven
// Central and no Firebase server can be reached): the in-memory documents, by full path
// ("apps/x/users/u"), shared with the local Cloud Functions; snapshot listeners are told of every change
// on the main looper.
package com.google.firebase.firestore;

import com.google.firebase.LocalClassMapper;
import com.google.firebase.LocalFirebase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalDocumentStore {

    private static final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private static final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private LocalDocumentStore() {
    }

    /** A copy of the document's fields, or null when it does not exist. */
    public static synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** Replaces (merge false) or extends (merge true) the document's fields. */
    public static void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (LocalDocumentStore.class) {
            Map<String, Object> data = merge && documents.containsKey(path)
                    ? documents.get(path) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                data.put(e.getKey(), LocalClassMapper.toPlain(e.getValue()));
            }
            documents.put(path, data);
        }
        notifyListeners(path);
    }

    /** Paths of the documents directly inside a collection, in the order they were created. */
    public static synchronized List<String> list(String collectionPath) {
        List<String> paths = new ArrayList<>();
        for (String path : documents.keySet()) {
            if (path.startsWith(collectionPath + "/") && path.indexOf('/', collectionPath.length() + 1) < 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    static void listen(String path, EventListener<DocumentSnapshot> listener) {
        synchronized (LocalDocumentStore.class) {
            listeners.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(listener);
        }
        DocumentSnapshot snapshot = new DocumentSnapshot(path, read(path));
        LocalFirebase.onMainThread(() -> listener.onEvent(snapshot, null));
    }

    static synchronized void unlisten(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list != null) list.remove(listener);
    }

    private static void notifyListeners(String path) {
        List<EventListener<DocumentSnapshot>> list;
        synchronized (LocalDocumentStore.class) {
            list = listeners.get(path);
        }
        if (list == null) return;
        DocumentSnapshot snapshot = new DocumentSnapshot(path, read(path));
        for (EventListener<DocumentSnapshot> l : list) {
            LocalFirebase.onMainThread(() -> l.onEvent(snapshot, null));
        }
    }
}
