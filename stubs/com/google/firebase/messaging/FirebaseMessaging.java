// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging is not served on Maven
// Central and no push server can be reached): the instance the app injects; no messages arrive.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }
}
