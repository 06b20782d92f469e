/*
 * Callback with one method for signalling that a purchase exists.
 */
package ru.sollenix.vocaberry.billing;

public interface CheckPurchaseExistListener {
    void onPurchaseExists();
}
