// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database is not served on
// Maven Central and no Firebase server can be reached): an in-memory tree, see DatabaseReference.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
