/*
 * Receives a purchase outcome from PurchaseListener: success, or an error that is not a user
 * cancellation.
 */
package ru.sollenix.vocaberry.billing;

public interface OnPurchaseListener {
    void onSuccessPurchase();

    void onError(Exception e);
}
