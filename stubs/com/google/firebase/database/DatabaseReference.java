// Stand-in for the Realtime Database's DatabaseReference (firebase-database is not served on Maven
// Central): one node of the in-memory tree. Values are kept as plain maps/lists/scalars; value listeners
// are called now and after every write at, above or below their node, on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalClassMapper;
import com.google.firebase.LocalFirebase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private static final Map<String, Object> root = new LinkedHashMap<>();
    private static final List<Object[]> listeners = new ArrayList<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Writes the value (a model object is stored by its properties); null removes the node. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        Object plain = LocalClassMapper.toPlain(value);
        synchronized (root) {
            Map<String, Object> node = root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (plain == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], plain);
            for (Object[] l : new ArrayList<>(listeners)) {
                String at = (String) l[0];
                if (at.equals(path) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                    fire(at, (ValueEventListener) l[1]);
                }
            }
        }
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (root) {
            listeners.add(new Object[]{path, listener});
            fire(path, listener);
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (root) {
            listeners.removeIf(l -> l[0].equals(path) && l[1] == listener);
        }
    }

    private static void fire(String at, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(LocalClassMapper.toPlain(valueAt(at)));
        LocalFirebase.onMainThread(() -> listener.onDataChange(snapshot));
    }

    static Object valueAt(Object node, String key) {
        return node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
    }

    private static Object valueAt(String at) {
        Object node = root;
        for (String key : at.split("/")) node = valueAt(node, key);
        return node;
    }
}
