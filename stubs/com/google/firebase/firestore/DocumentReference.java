// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served on Maven Central):
// reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalClassMapper;

import java.util.Map;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = CollectionReference.trim(path);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        LocalDocumentStore.write(path, (Map<String, Object>) LocalClassMapper.toPlain(data), false);
        return Tasks.forResult(null);
    }

    /** Fails with NOT_FOUND when the document does not exist, as the real update does. */
    public Task<Void> update(Map<String, Object> data) {
        if (LocalDocumentStore.read(path) == null) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        LocalDocumentStore.write(path, data, true);
        return Tasks.forResult(null);
    }

    /** Called now with the current state and again on every change of the document. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        LocalDocumentStore.listen(path, listener);
        return () -> LocalDocumentStore.unlisten(path, listener);
    }
}
