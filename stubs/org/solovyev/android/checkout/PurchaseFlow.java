// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

/** Hands the end of a purchase to the listener it was made with. */
public final class PurchaseFlow {
    final RequestListener<Purchase> listener;

    PurchaseFlow(RequestListener<Purchase> listener) {
        this.listener = listener;
    }
}
