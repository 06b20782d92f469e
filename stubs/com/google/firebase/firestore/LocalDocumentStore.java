// Part of the stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served on Maven
// Central and no Firebase server can be reached): the in-memory documents, by full path
// ("apps/x/users/u"), shared with the local Cloud Functions; snapshot listeners are told of every change
// on the main looper. The store lives as long as the application (a process): it starts from the seed
// documents in the app's assets at firebase-firestore/documents.json (an object of document path to
// fields), so the app has data to read, as it would from the project's server.
package com.google.firebase.firestore;

import android.app.Application;

import com.google.firebase.LocalClassMapper;
import com.google.firebase.LocalFirebase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalDocumentStore {

    private static final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private static final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private static final String SEED = "firebase-firestore/documents.json";
    private static Application seededFor;

    private LocalDocumentStore() {
    }

    /** A new application (process) starts from the seed documents; the old one's are gone. */
    private static synchronized void seed() {
        Application app;
        try {
            app = LocalFirebase.application();
        } catch (IllegalStateException e) {
            return;
        }
        if (app == null || app == seededFor) return;
        seededFor = app;
        documents.clear();
        listeners.clear();
        try (InputStream in = app.getAssets().open(SEED)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject seed = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String path = it.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) LocalClassMapper.toPlain(json(seed.get(path)));
                documents.put(path, fields);
            }
        } catch (FileNotFoundException e) {
            // no seed: the store starts empty
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("bad " + SEED, e);
        }
    }

    private static Object json(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject o = (JSONObject) value;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json(o.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.length(); i++) list.add(json(a.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** A copy of the document's fields, or null when it does not exist. */
    public static synchronized Map<String, Object> read(String path) {
        seed();
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** Replaces (merge false) or extends (merge true) the document's fields. */
    public static void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (LocalDocumentStore.class) {
            seed();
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
        seed();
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
            seed();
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
