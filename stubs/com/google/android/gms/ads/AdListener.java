// Stand-in for Google Mobile Ads (play-services-ads, the pre-20 InterstitialAd API), an ad service not served here.
// There is never an ad to show: a load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper, as the SDK
// answers when no ad is filled, so flows that wait on an ad go on.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
