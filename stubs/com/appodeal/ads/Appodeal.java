// Stand-in for the Appodeal ads SDK (com.appodeal.ads), an ad service not served here. There is never an ad:
// canShow answers false, and a cache request ends in onInterstitialFailedToLoad on the main looper, as the SDK
// answers when nothing loads, so flows that wait on an ad go on.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;

    private static InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void setTesting(boolean testing) {
    }

    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void setCustomFilter(String name, boolean value) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    /** Nothing loads: the interstitial callbacks set when the answer arrives hear onInterstitialFailedToLoad. */
    public static void cache(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialCallbacks != null && (adTypes & INTERSTITIAL) != 0) interstitialCallbacks.onInterstitialFailedToLoad();
        });
    }

    public static boolean canShow(int adTypes, String placement) {
        return false;
    }

    /** No ad is loaded, so the show fails, as the SDK reports it. */
    public static boolean show(Activity activity, int adTypes, String placement) {
        InterstitialCallbacks callbacks = interstitialCallbacks;
        if (callbacks != null) new Handler(Looper.getMainLooper()).post(callbacks::onInterstitialShowFailed);
        return false;
    }
}
