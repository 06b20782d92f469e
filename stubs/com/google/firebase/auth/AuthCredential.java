// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served on Maven Central).
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
