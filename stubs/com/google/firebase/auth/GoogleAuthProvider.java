// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served on Maven Central).
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
