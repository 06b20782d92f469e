/*
 * Turns a billing response code into a user-facing message; it is not a Throwable, only a carrier
 * passed to the interactor. The Context comes from field injection in the constructor, so the app
 * component must exist before an instance is created.
 */
package ru.sollenix.vocaberry.karaoke.refactored.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;

public class BillingException {

    @Inject
    Context context;

    private final int billingResponse;

    public BillingException(int billingResponse) {
        this.billingResponse = billingResponse;

        App.getAppComponent().inject(this);
    }


    public String getLocalizedMessage() {
        // Service-unavailable and already-owned codes get their own strings; every other code,
        // including OK, gets the generic error string.
        switch (billingResponse) {
            case BillingClient.BillingResponse.SERVICE_UNAVAILABLE:
                return context.getString(R.string.billing_service_unavailable);
            case BillingClient.BillingResponse.ITEM_ALREADY_OWNED:
                return context.getString(R.string.item_already_owned);
            default:
                return context.getString(R.string.error);
        }
    }
}
