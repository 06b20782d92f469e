// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

import android.os.Handler;
import android.os.Looper;

public final class BillingRequests {
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingRequests() {
    }

    /** No store screen: the flow ends on the main looper, cancelled unless a test made the stand-in paid. */
    public int purchase(String product, String sku, String payload, PurchaseFlow purchaseFlow) {
        Purchase bought = StandInStore.buy(product, sku);
        main.post(() -> {
            if (bought == null) {
                purchaseFlow.listener.onError(ResponseCodes.USER_CANCELED, new BillingException(ResponseCodes.USER_CANCELED));
            } else {
                purchaseFlow.listener.onSuccess(bought);
            }
        });
        return 0;
    }
}
