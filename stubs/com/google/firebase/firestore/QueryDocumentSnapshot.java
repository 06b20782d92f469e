// Stand-in for Cloud Firestore's QueryDocumentSnapshot (firebase-firestore is not served on Maven Central).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
