// Part of the local stand-in for the Firebase Android SDKs (none is served on Maven Central, and no
// Firebase server can be reached). Shared plumbing of the stand-ins: the application they run in and
// delivery of listener calls on the main looper, as the real SDKs deliver them.
package com.google.firebase;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class LocalFirebase {

    private LocalFirebase() {
    }

    /** The running application (the real SDK gets it from its init provider). */
    public static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static void onMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
