// Stand-in for the legacy Firebase Crash Reporting (com.google.firebase:firebase-crash, long withdrawn and
// not served on Maven Central; nothing is sent off the device): reports are logged.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "reported", throwable);
    }
}
