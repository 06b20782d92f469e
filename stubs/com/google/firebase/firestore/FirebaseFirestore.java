// Stand-in for Cloud Firestore (firebase-firestore is not served on Maven Central and no Firebase server
// can be reached): entry point of the in-memory document store, see LocalDocumentStore.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documentPath);
    }
}
