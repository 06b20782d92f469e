// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions is not served on Maven
// Central and no Firebase server can be reached): callables run in process, see LocalCallables.
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions instance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
