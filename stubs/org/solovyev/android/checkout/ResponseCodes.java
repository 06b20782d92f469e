// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

public final class ResponseCodes {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;

    private ResponseCodes() {
    }

    public static String toString(int code) {
        switch (code) {
            case OK:
                return "OK";
            case USER_CANCELED:
                return "USER_CANCELED";
            default:
                return "ERROR";
        }
    }
}
