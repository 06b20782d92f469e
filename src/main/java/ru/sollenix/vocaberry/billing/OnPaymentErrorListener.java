/*
 * Called by PaidChecking when a purchase check fails; Billing shows a toast.
 */
package ru.sollenix.vocaberry.billing;

public interface OnPaymentErrorListener {
    void onError();
}
