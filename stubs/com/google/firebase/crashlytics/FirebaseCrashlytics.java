// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served on Maven
// Central and nothing is sent off the device): reports are logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
