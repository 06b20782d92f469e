/*
 * Wraps a Play Billing client: it connects, loads product details into a cache keyed by product
 * id, reads owned purchases, launches purchase flows and routes their results. Setup is an RxJava
 * chain in which the connection result triggers one details query per configured product, in list
 * order. checkPurchase then turns each value reaching the end of that chain into a check of the
 * shared purchases list. Purchase results arrive through onPurchasesUpdated, which updates that
 * list and informs the interactor and the dialog callback from the latest buyPurchase call. Flows
 * launch only against the Activity held by the shared holder.
 */
package ru.sollenix.vocaberry.karaoke.refactored.billing;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.model.KaraokePurchases;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;

public class Billing implements PurchasesUpdatedListener {

    private final BillingClient mBillingClient;
    private final BillingInteractor interactor;
    private ActivityReferenceHolder activityReferenceHolder;
    /**
     * Owned purchases; null until the first successful connection or purchase result, then
     * replaced by onPurchasesUpdated or appended to by queryPurchases.
     */
    private List<Purchase> mPurchases;
    /**
     * Product details keyed by product id, filled by both details query methods on OK responses
     * and read by startPurchase(String); a repeated id overwrites the earlier entry.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    /**
     * Whether any purchase is known after queryPurchases, exposed read-only through
     * getLivePurchase.
     */
    private MutableLiveData<Boolean> livePurchase;
    /**
     * Callback from the last buyPurchase call; it stays set for later results until another
     * buyPurchase replaces it, and it is skipped while null.
     */
    private KaraokeSubscriptionsDialog.IKaraokeSubscriptionDialog iKaraokeSubscriptionDialog;

    public Billing(Context context, BillingInteractor interactor, ActivityReferenceHolder activityReferenceHolder) {
        this.interactor = interactor;
        this.activityReferenceHolder = activityReferenceHolder;
        livePurchase = new MutableLiveData<>();
        // Passing this as the listener routes every purchase outcome from any launched flow to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .build();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

        // Success requires both an OK code and a non-null list; an OK code with a null list falls
        // through to the error branch and is reported as a BillingException.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {

            // Replaces, rather than merges with, any purchases gathered by queryPurchases.
            mPurchases = purchases;
            interactor.notifySuccessPurchase();
            if (iKaraokeSubscriptionDialog != null)
                iKaraokeSubscriptionDialog.onSuccess();

        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            // A cancel only notifies the dialog; the interactor gets no error for it.
            if (iKaraokeSubscriptionDialog != null)
                iKaraokeSubscriptionDialog.onCancel();
        } else {
            interactor.notifyBillingError(new BillingException(responseCode));
            if (iKaraokeSubscriptionDialog != null)
                iKaraokeSubscriptionDialog.onFailure();
        }
    }

    public Observable<Boolean> initialSetup(List<KaraokePurchases> purchaseList) {

        Observable<Boolean> observable = setupConnection();

        // Each product adds one flatMap step, so queries run after the connection result in list
        // order; a SUB entry followed by another entry gives connect, then a subscription query,
        // then an in-app query. An empty list returns the bare connection observable.
        for (KaraokePurchases purchases : purchaseList) {

            // The type is compared after trimming and case-sensitively, so " SUB " counts as a
            // subscription but "sub" goes to the in-app query.
            if (purchases.getType().trim().equals("SUB")) {
                observable = observable.flatMap(isQueried -> querySkuDetails(purchases.getInAppId()));
            } else {
                observable = observable.flatMap(isQueried -> querySkuINAPP(purchases.getInAppId()));
            }

        }

        return observable;
    }

    /**
     * Queries subscription details for one id, caches every returned item under its product id,
     * and emits true on OK or false otherwise; the value is emitted from the client's async
     * callback.
     */
    public Observable<Boolean> querySkuDetails(String mSkuId) {

        return Observable.create(emitter -> {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            List<String> skuList = new ArrayList<>();

            skuList.add(mSkuId);

            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            mBillingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {
                if (responseCode == BillingClient.BillingResponse.OK) {

                    for (SkuDetails skuDetails : skuDetailsList) {
                        mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }

                    emitter.onNext(true);

                } else {
                    emitter.onNext(false);
                }
            });
        });
    }

    /**
     * Same as querySkuDetails but for in-app products, writing to the same cache.
     */
    public Observable<Boolean> querySkuINAPP(String mSkuId) {

        return Observable.create(emitter -> {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            List<String> skuList = new ArrayList<>();

            skuList.add(mSkuId);

            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

            mBillingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {
                if (responseCode == BillingClient.BillingResponse.OK) {

                    for (SkuDetails skuDetails : skuDetailsList) {
                        mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }

                    emitter.onNext(true);

                } else {
                    emitter.onNext(false);
                }
            });
        });
    }

    /**
     * Emits true after a successful setup, once owned purchases are loaded, and false on
     * disconnect; a non-OK setup code emits nothing, so the setup chain goes no further.
     */
    private Observable<Boolean> setupConnection() {

        return Observable.create(emitter -> mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {

                    // Runs before the emission so downstream steps such as checkAllPurchase see
                    // the loaded list.
                    queryPurchases();
                    emitter.onNext(true);

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                emitter.onNext(false);
            }

        }));
    }

    /**
     * Uses the app-wide product list; each value reaching the end of the setup chain becomes the
     * current purchase check.
     */
    public Observable<Boolean> checkPurchase() {

        return initialSetup(App.getInstance().getKaraokePurchases()).flatMap(item -> checkAllPurchase());

    }

    private Observable<Boolean> checkAllPurchase() {

        // True only when the list exists and holds at least one purchase.
        if (mPurchases != null && !mPurchases.isEmpty()) {
            return Observable.just(true);
        } else {
            return Observable.just(false);
        }
    }

    public void startPurchase(String id) {

        // Without a held Activity the flow cannot be launched, so the call does nothing.
        if (activityReferenceHolder.getActivityReference() == null) return;

        // Details come from the cache, so this id must already have been loaded by initialSetup.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(mSkuDetailsMap.get(id))
                .build();

        mBillingClient.launchBillingFlow(activityReferenceHolder.getActivityReference(), flowParams);

    }

    public void buyPurchase(SkuDetails skuDetails, KaraokeSubscriptionsDialog.IKaraokeSubscriptionDialog iKaraokeSubscriptionDialog) {

        // Stored before launch so the result callback for this flow reaches the caller's dialog.
        this.iKaraokeSubscriptionDialog = iKaraokeSubscriptionDialog;

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        mBillingClient.launchBillingFlow(activityReferenceHolder.getActivityReference(), flowParams);

    }


    /**
     * Emits the first returned subscription details only when the response is OK with a non-empty
     * list, then completes in every case, so an unknown id gives an empty observable; the cache is
     * not touched.
     */
    public Observable<SkuDetails> querySingleSkuDetails(String sku) {

        return Observable.create(emitter -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            List<String> skuList = new ArrayList<>();

            skuList.add(sku);

            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            mBillingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {

                if (responseCode == BillingClient.BillingResponse.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {

                    SkuDetails skuDetails = skuDetailsList.get(0);

                    if (skuDetails != null) {

                        emitter.onNext(skuDetails);

                    }

                }
                emitter.onComplete();
            });
        });

    }

    /**
     * Behaves the same as querySingleSkuDetails: the first subscription result or nothing, then
     * completion.
     */
    public Observable<SkuDetails> querySubscribeSkuDetails(String sku) {

        return Observable.create(emitter -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            List<String> skuList = new ArrayList<>();

            skuList.add(sku);

            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            mBillingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {

                if (responseCode == BillingClient.BillingResponse.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {

                    SkuDetails skuDetails = skuDetailsList.get(0);

                    if (skuDetails != null) {

                        emitter.onNext(skuDetails);

                    }

                }
                emitter.onComplete();
            });
        });

    }

    /**
     * Like startPurchase(String), but the details are passed in directly, so no cache lookup is
     * needed.
     */
    public void startPurchase(SkuDetails skuDetails) {

        if (activityReferenceHolder.getActivityReference() == null) return;

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        mBillingClient.launchBillingFlow(activityReferenceHolder.getActivityReference(), flowParams);

    }

    final void queryPurchases() {

        // Reads owned in-app and then subscription purchases synchronously from the client and
        // appends both to the shared list.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

        if (mPurchases == null) {
            mPurchases = new ArrayList<>();
        }

        mPurchases.addAll(result.getPurchasesList());

        Purchase.PurchasesResult result1 = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);

        mPurchases.addAll(result1.getPurchasesList());

        // postValue lets this run off the main thread; observers get true when at least one
        // purchase is known.
        livePurchase.postValue((mPurchases != null && !mPurchases.isEmpty()));
    }

    public LiveData<Boolean> getLivePurchase() {
        return livePurchase;
    }
}
