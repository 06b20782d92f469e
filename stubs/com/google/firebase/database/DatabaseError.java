// Stand-in for the Realtime Database's DatabaseError (firebase-database is not served on Maven Central);
// the local tree never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
