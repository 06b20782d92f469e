// Stand-in for Google Mobile Ads (play-services-ads, the pre-20 InterstitialAd API), an ad service not served here.
// There is never an ad to show: a load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper, as the SDK
// answers when no ad is filled, so flows that wait on an ad go on.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
