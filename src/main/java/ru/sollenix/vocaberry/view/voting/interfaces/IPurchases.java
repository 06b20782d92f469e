/*
 * Starts a purchase for a billing SkuDetails and reports success or a failure message.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import com.android.billingclient.api.SkuDetails;

public interface IPurchases {
    void pay(SkuDetails skuDetails, IBuyingVotesCallback activity);
    void onSuccessPay();
    void onFailurePay(String failureMessage);
}
