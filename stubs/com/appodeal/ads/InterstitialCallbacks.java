// Stand-in for the Appodeal ads SDK (com.appodeal.ads), an ad service not served here. There is never an ad:
// canShow answers false, and a cache request ends in onInterstitialFailedToLoad on the main looper, as the SDK
// answers when nothing loads, so flows that wait on an ad go on.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();

    void onInterstitialShowFailed();
}
