// Stand-in for Google Mobile Ads (play-services-ads, the pre-20 InterstitialAd API), an ad service not served here.
// There is never an ad to show: a load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper, as the SDK
// answers when no ad is filled, so flows that wait on an ad go on.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** No ad is filled: the listener set when the answer arrives hears onAdFailedToLoad. */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing shows (the SDK only logs in that case). */
    public void show() {
    }
}
