// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served on Maven Central): the
// one local account.
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {
    }

    public String getUid() {
        return "local-user";
    }

    public String getEmail() {
        return "user@localhost";
    }

    public String getDisplayName() {
        return "Local user";
    }
}
