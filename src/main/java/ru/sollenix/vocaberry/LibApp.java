/*
 * Application class that keeps a static reference to itself as an app-wide Context, creates the
 * single Checkout Billing object in onCreate, and offers helpers for MD5 hashing, locale copying,
 * package checks and wired headset state. The billing wrapper classes reach it through context()
 * and getBilling(), so onCreate must have run before any of them is built.
 */
package ru.sollenix.vocaberry;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.firestore.FirebaseFirestore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.solovyev.android.checkout.Billing;

@SuppressWarnings("WeakerAccess")
public class LibApp extends MultiDexApplication {

    /**
     * Set in onCreate; context() returns null before that.
     */
    private static LibApp instance;
    private FirebaseFirestore firebaseFirestore;
    private Billing mBilling;


    @Override
    public void onCreate() {
        // Assigned first so context() is already usable inside super.onCreate() and initBilling().
        instance = this;
        super.onCreate();
        mBilling = initBilling();
    }


    public static Context context() {
        return instance;
    }

    /**
     * Returns the MD5 of s as 32 lowercase hex characters, or an empty string if MD5 is
     * unavailable.
     */
    public static String getHash(String s){
        MessageDigest messageDigest = null;
        String hash = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());

            byte messageDigestMD5[] = messageDigest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigestMD5 : messageDigestMD5) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" rather
                // than "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigestMD5);
                // Pads one-digit values: byte 10 gives "a", then "0a", so each byte adds exactly
                // two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            hash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e(LibApp.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
        return hash;
    }

    /**
     * The key string is chosen by the running package name: two names have their own key, and
     * every other package falls back to the last one.
     */
    private Billing initBilling(){
        return new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                switch (getPackageName()){
                    case "ru.sollenix.vocaberry.karaoke":
                        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1Mqehm+cSJT8bPKeyk9wUWUMAOxCJ8A3Gv5pRvuuYS4CPWha2HxF9G1U0pD6qgh6bYvqpFwJujwkZeO4H8FM8xUtK3Wvpx1vJKvVdtjXkI9QuJCtZEpvFz/vA2yc8jte4aUguo15odZgydj65QUMv1xNjpCrp+8zCg3oBdMzs14ZtjXhfYQxxdg8jwgC4r690pwltjPccEktPzeWpRZOVy3AD8A6U5LF06JYAkhVNCMnK2PxXJ9vQ48ZoWYH8bVeAK+eRcBdV32PQXgpInIAMxSaLCSgl+gu3TA6WKmBdFoV1ECPorFq4jWzWCDfbzf0aVUsyw9kvS4LohVq5SASfwIDAQAB";
                    case "ru.sollenix.vocalrangeapp":
                        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhx8cX7BgFj6ymrD3Twrs9/GC/XavxzCG2LHgXmjzVhSsvJJI1vvx1WlhqwokMNKxCYbDpYaQc/5IxRvKhgEi3Q945nSSmK0YNkb50x2a/LPodSusTH9vWuYTx5xMhRIYXZOun0CK2t3yH84ZBU+u7trN1A29bW/ozgfoyX09HROMMWHeBoTwyDaLIglQl4qhg2C7dmY6zHgicvjqxXwXafhlTTQQaNUx0RZYql1yFjUsrlVtGFP8bEgxpmk6vrXBdLBNItwQWGiemnOYEznOuFU69yTzhzPqYkLMdpz3VHpfPdY3/NPpD1GoY2Rv81CrDXcud+ItCogp9Iza1d+01QIDAQAB";
                }
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAltLljIwd6V7iVfoBi4kQ2+21mEGfudfE2/53zCeZ2uL5bSJ9m3Nzxp2BH2yOpcF6cbwDoy/Tur4F5gw6Ic7UGB9MW3ExF2JDn51Rx0gJZqSASRNIa71X9fen7ltlC0z8xjmHKnfqp/bVxyMhkPP7Ge9dVtRoEkqqzVRb++W5JNZgxekQUZ4aJxX2CTEHAOfQlnCg6v9OMGOGxTMvrgSMwwcg+eTtBJM8vJoBJV7vsBAyMgvBpDvB0op8OgrkC+qeNjS7iYntGx9N65nMZMlTXed2zMRVQGzFCvuQl6G4vzwel8MGekdqx9jX/e3yVAW2Ob+CqVE/EQK5snKtFnOxqQIDAQAB";
            }
        });
    }

    /**
     * Copies the locales of configuration onto the live resources configuration object in place:
     * the whole locale list from API 24, and the single locale field below that.
     */
    public void changeLocale(Configuration configuration ){
        Configuration systemConfig = getResources().getConfiguration();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            systemConfig.setLocales(configuration.getLocales());
        }
        else {
            systemConfig.locale = configuration.locale;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        changeLocale(newConfig);
    }

    public Billing getBilling() {
        return mBilling;
    }

    /**
     * True for any package name containing ".karaoke", a looser test than the exact match in
     * getPublicKey.
     */
    public boolean isKaraoke(){
        return getApplicationContext().getApplicationInfo().packageName
                .contains(".karaoke");
    }

    public boolean isUseHeadphones(){
        return ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
    }


}
