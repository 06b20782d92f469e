/*
 * Wraps the static Appodeal ad SDK to show interstitial ads and then continue the app flow. Both
 * constructors initialize the SDK with the app key and start caching an interstitial; the second
 * also sets two custom filter values. Each showInterstitial either registers callbacks and shows
 * the ad, or, when the SDK reports no ad can be shown for the placement tag, dismisses the dialog
 * and calls the finish listener at once, so the flow goes on in either case.
 */
package ru.sollenix.vocaberry.utils;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.game.OnFinishListener;

public class AppodealManager {

    /**
     * Only passed to initialize; both constructors set it.
     */
    private String APP_KEY;

    public AppodealManager(Activity context, String appKey) {
        APP_KEY = appKey;
        // The ad type Appodeal.INTERSTITIAL is shared by initialize, cache, canShow and show, so
        // change all of them together.
        Appodeal.initialize(context, APP_KEY, Appodeal.INTERSTITIAL, true);
        settingsAppodeal(context);
    }

    public AppodealManager(Activity context, String appKey, boolean spend, boolean finishLesson) {
        APP_KEY = appKey;
        Appodeal.initialize(context, APP_KEY, Appodeal.INTERSTITIAL, true);
        settingsAppodeal(context);
        initFilter(spend, finishLesson);
    }

    public void settingsAppodeal(Activity context) {
        Appodeal.setTesting(false);
        Appodeal.muteVideosIfCallsMuted(true);
        // Starts loading an interstitial in advance, so canShow can be true by the time
        // showInterstitial runs.
        Appodeal.cache(context, Appodeal.INTERSTITIAL);
    }

    private void initFilter(boolean spend, boolean finishLesson) {
        // Custom filter values sent to the ad service, which can match them in its targeting
        // rules.
        Appodeal.setCustomFilter("spend", spend);
        Appodeal.setCustomFilter("finish_lesson", finishLesson);
    }

    public void showInterstitial(Activity activity, LoadingAdDialog dialog, OnFinishListener onFinishListener) {
        // Placement tag fixed for this overload; the other overload takes it from the caller.
        String tag = "FINISH_EXERCISE";
        if (Appodeal.canShow(Appodeal.INTERSTITIAL, tag)) {
            // Callbacks are set on the static SDK rather than on this instance.
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean b) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The finish listener runs on the loaded or failed-to-load callback, not when
                    // the ad is closed, and the dialog is dismissed first.
                    if (onFinishListener != null) onFinishListener.finish();
                }

                @Override
                public void onInterstitialFailedToLoad() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (onFinishListener != null) onFinishListener.finish();

                }

                @Override
                public void onInterstitialShown() {
                    // Shown and clicked ads are reported as the VIEW_ADS and CLICK_ON_ADS
                    // analytics events.
                    AnalyticEvents.getInstance().sendClickEvent(Events.VIEW_ADS);

                }

                @Override
                public void onInterstitialClicked() {
                    AnalyticEvents.getInstance().sendClickEvent(Events.CLICK_ON_ADS);
                }

                @Override
                public void onInterstitialClosed() {

                }

                @Override
                public void onInterstitialExpired() {

                }

                @Override
                public void onInterstitialShowFailed() {

                }
            });
            Appodeal.show(activity, Appodeal.INTERSTITIAL, tag);
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (onFinishListener != null) onFinishListener.finish();
        }
    }

    /**
     * Same flow without a loading dialog or analytics events, for any placement tag.
     */
    public void showInterstitial(Activity activity, String tag, OnFinishListener onFinishListener) {
        if (Appodeal.canShow(Appodeal.INTERSTITIAL, tag)) {
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean b) {
                    if (onFinishListener != null) onFinishListener.finish();

                }

                @Override
                public void onInterstitialFailedToLoad() {
                    if (onFinishListener != null) onFinishListener.finish();
                }

                @Override
                public void onInterstitialShown() {

                }

                @Override
                public void onInterstitialClicked() {

                }

                @Override
                public void onInterstitialClosed() {

                }

                @Override
                public void onInterstitialExpired() {

                }

                @Override
                public void onInterstitialShowFailed() {

                }
            });
            Appodeal.show(activity, Appodeal.INTERSTITIAL, tag);
        } else {
            if (onFinishListener != null) onFinishListener.finish();
        }
    }


}
