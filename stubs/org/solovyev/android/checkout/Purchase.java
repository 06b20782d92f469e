// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

public final class Purchase {
    public final String sku;
    public final String orderId;
    public final String token;
    public final long time;

    Purchase(String sku, String orderId, String token, long time) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.time = time;
    }
}
