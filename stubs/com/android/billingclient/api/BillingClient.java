// Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which is a service not served
// here. It answers as a store where nothing was bought: setup succeeds, no purchase is owned, a purchase flow ends
// with USER_CANCELED. SKU details come from a local setting (see SkuDetails). Only tests may make it paid (StandInStore).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** The connection to the (absent) store always comes up; the answer arrives on the main looper. */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String price = SkuDetails.localPrice(context, sku);
            if (price != null) found.add(new SkuDetails(sku, params.getSkuType(), price));
        }
        main.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    /** No store screen: the flow ends at once through the PurchasesUpdatedListener, cancelled unless a test made the stand-in paid. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.getSkuDetails();
        if (details == null) return BillingResponse.DEVELOPER_ERROR;
        Purchase bought = StandInStore.buy(details.getSku(), details.getType());
        main.post(() -> {
            if (listener == null) return;
            if (bought == null) {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            } else {
                List<Purchase> list = new ArrayList<>();
                list.add(bought);
                listener.onPurchasesUpdated(BillingResponse.OK, list);
            }
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int code = StandInStore.consume(purchaseToken) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, StandInStore.owned(skuType));
    }
}
