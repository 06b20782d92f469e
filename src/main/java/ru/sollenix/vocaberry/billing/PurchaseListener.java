/*
 * Receives purchase results from the Checkout purchase flow, logs an analytics event on success,
 * shows toasts except under one package name, and forwards the result to the OnPurchaseListener
 * set by Billing.purchase.
 */
package ru.sollenix.vocaberry.billing;

import android.content.Context;
import android.widget.Toast;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class PurchaseListener extends EmptyRequestListener<Purchase> {

    private Context context;
    private OnPurchaseListener listener;

    PurchaseListener() {
        context = LibApp.context();
    }

    @Override
    public void onSuccess(Purchase purchase) {
        AnalyticEvents.getInstance().sendBuyDisableAdsEvent();
        if(! LibApp.context().getPackageName().equals("ru.sollenix.vocalrangeapp"))
            Toast.makeText(context, context.getString(R.string.purchase_thank), Toast.LENGTH_LONG).show();
        if(listener != null)
            listener.onSuccessPurchase();
    }

    @Override
    public void onError(int response, Exception e) {
        // User cancellation is ignored completely, with no callback and no toast; a null message
        // falls through to the error path.
        if(e.getMessage() != null && e.getMessage().contains("USER_CANCELED"))
            return;

        if(listener != null)
            listener.onError(e);
        if(! LibApp.context().getPackageName().equals("ru.sollenix.vocalrangeapp"))
            Toast.makeText(context, context.getString(R.string.purchase_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces any earlier listener, so only the latest purchase call is notified.
     */
    void setOnPurchaseListener(OnPurchaseListener listener) {
        this.listener = listener;
    }
}
