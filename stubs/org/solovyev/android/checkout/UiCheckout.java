// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

import android.content.Intent;

public final class UiCheckout extends Checkout {
    private PurchaseFlow purchaseFlow;

    UiCheckout(IntentStarter intentStarter, Billing billing) {
        super(billing);
    }

    public PurchaseFlow createPurchaseFlow(RequestListener<Purchase> listener) {
        purchaseFlow = new PurchaseFlow(listener);
        return purchaseFlow;
    }

    public PurchaseFlow getPurchaseFlow() {
        return purchaseFlow;
    }

    /** No store screen is ever started, so no result belongs to this checkout. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
