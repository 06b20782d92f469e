// Stand-in for Google Sign-In's client (play-services-auth is left out: sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** An intent for the local account picker; its result is read by GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(activity.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
