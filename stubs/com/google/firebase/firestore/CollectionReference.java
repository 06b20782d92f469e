// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served on Maven Central).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = trim(path);
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }

    /** All documents of the collection, listeners called on the main looper. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (String p : LocalDocumentStore.list(path)) {
            docs.add(new QueryDocumentSnapshot(p, LocalDocumentStore.read(p)));
        }
        return Tasks.forResult(new QuerySnapshot(docs));
    }
}
