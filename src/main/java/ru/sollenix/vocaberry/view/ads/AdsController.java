/*
 * Loads and shows interstitial ads, with an optional loading dialog whose cancellation stops a
 * pending show. Two ad objects are kept: interstitialAd, which upgradeAd reloads after each close
 * or exit and whose listener comes from setupFullScreenAd, and ad, which createAd builds and
 * showAd displays. On both paths the caller's OnFinishListener runs when the ad closes or fails to
 * load, and showAd runs it at once when nothing is loaded. The isLoadingDialogCanceled flag is
 * shared across these calls: the dialog's cancel listener sets it and showFullScreenAds clears it.
 */
package ru.sollenix.vocaberry.view.ads;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.game.OnFinishListener;

public class AdsController {
    private Context context;
    private LoadingAdDialog loadingAdDialog;
    private InterstitialAd interstitialAd;
    /**
     * Set when the user cancels the loading dialog. While it is true, onAdLoaded neither shows the
     * ad nor calls the finish listener, so an ad that loads late does not appear after the user
     * backed out.
     */
    private boolean isLoadingDialogCanceled = false;

    /**
     * Single instance handed out by getAdsController.
     */
    private static AdsController adsController;
    /**
     * Used only by createAd and showAd, so showAd expects createAd to have run first.
     */
    private InterstitialAd ad;

    /**
     * Stores the context only: it neither preloads interstitialAd nor registers a dialog, so
     * instances made this way use just the createAd and showAd path.
     */
    public AdsController(Context context) {
        this.context = context;
    }

    private AdsController(Context context, LoadingAdDialog loadingAdDialog) {
        this.context = context;
        if (loadingAdDialog != null) {
            this.loadingAdDialog = loadingAdDialog;
            loadingAdDialog.setOnCancelListener(dialog -> {
                isLoadingDialogCanceled = true;
            });
        }
        // Starts the first preload so an ad may already be loaded by the first show request.
        upgradeAd();
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     * It keeps the application context, which outlives the calling activity.
     */
    public static AdsController getAdsController(Context context, LoadingAdDialog loadingAdDialog) {
        if (adsController == null) adsController = new AdsController(context.getApplicationContext(), loadingAdDialog);
        return adsController;
    }

    /**
     * Replaces interstitialAd with a new instance and starts loading it, since a new object is
     * made for each load. Its listener has show false and no finish listener, so when this preload
     * arrives it only dismisses the dialog.
     */
    private void upgradeAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        setupFullScreenAd(interstitialAd, false, null);
        interstitialAd.loadAd(buildAdRequest());
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
    }

    public void createAd(){
        String logTag = AdsController.class.getSimpleName();
        Log.e(logTag, "Начало создания рекламы");

        ad = new InterstitialAd(context);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        ad.loadAd(buildAdRequest());
    }

    /**
     * Shows ad only if it has finished loading, and calls finishListener when the ad closes. If
     * the ad is not loaded yet, it finishes immediately, so the caller is not kept waiting for a
     * load.
     */
    public void showAd(OnFinishListener finishListener){

        if (ad.isLoaded()) {

            ad.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finishListener.finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    finishListener.finish();
                }
            });
            ad.show();
        } else {
            finishListener.finish();
        }

    }


    /**
     * Shows the ad at once if it is already loaded, showing was requested and the dialog was not
     * cancelled. It then attaches a listener for the case where the ad is still loading. Example:
     * showFullScreenAds calls upgradeAd first, so the fresh ad is not loaded, this first branch is
     * skipped and onAdLoaded shows it later.
     */
    private void setupFullScreenAd(final InterstitialAd interstitialAd, final boolean show,
                                   final OnFinishListener onFinishListener) {
        if (interstitialAd.isLoaded() && show && !isLoadingDialogCanceled) {
            isLoadingDialogCanceled = false;
            interstitialAd.show();
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (loadingAdDialog != null) loadingAdDialog.dismiss();
                // Finishing on load applies only when show is false. When show is true, the finish
                // comes later from onAdClosed.
                if (onFinishListener != null && !show && !isLoadingDialogCanceled) {
                    isLoadingDialogCanceled = false;
                    onFinishListener.finish();
                }
                if (show && !isLoadingDialogCanceled) {
                    isLoadingDialogCanceled = false;
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(AdsController.class.getSimpleName(), "error: " + errorCode);
                // The toast is shown only when a dialog was supplied, so silent preloads give no
                // user message.
                if (loadingAdDialog != null) {
                    loadingAdDialog.dismiss();
                    Toast.makeText(context, context.getString(R.string.ad_failed_to_load), Toast.LENGTH_LONG).show();
                }
                if (onFinishListener != null) onFinishListener.finish();
            }

            @Override
            public void onAdLeftApplication() {
                // The user left through the ad, so a fresh ad is loaded for the next show.
                upgradeAd();
            }

            @Override
            public void onAdClosed() {
                // Reloads, then finishes. The catch logs any failure in either step so it does not
                // escape the ad callback.
                try {
                    upgradeAd();
                    if (onFinishListener != null) onFinishListener.finish();
                } catch (final Throwable tr) {
                    Log.e("Workaround", tr.getMessage(), tr);
                }
            }
        });
    }

    /**
     * Clears the cancel flag, reloads a fresh interstitial and arms it to show as soon as it
     * loads, calling onFinishListener on close or load failure. setupFullScreenAd replaces the
     * listener that upgradeAd attached, so the show-true listener is the one that handles
     * onAdLoaded. Exceptions are logged, not thrown.
     */
    public void showFullScreenAds(OnFinishListener onFinishListener) {
        try {
            isLoadingDialogCanceled = false;
            upgradeAd();
            setupFullScreenAd(interstitialAd, true, onFinishListener);
        } catch (Exception e) {
            Log.e("ADS_PROBLEM", e.getMessage(), e);
        }
    }
}
