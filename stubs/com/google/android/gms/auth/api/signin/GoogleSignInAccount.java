// Stand-in for Google Sign-In's account (play-services-auth is left out: sign-in services are not
// rebuilt): the one local account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }

    public String getIdToken() {
        return "local-id-token";
    }
}
