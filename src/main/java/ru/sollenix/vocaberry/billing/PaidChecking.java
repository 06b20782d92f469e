/*
 * Checkout listener that, when run, searches a product set for a purchase of one SKU, or of any
 * SKU in an array, and reports paid or unpaid. The product set is fixed at construction and the
 * requests argument is never read, so Billing can also call onReady(null) directly.
 */
package ru.sollenix.vocaberry.billing;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class PaidChecking extends Checkout.EmptyListener{
    private String singleSku;
    private String[] skuArray;
    private Inventory.Products products;
    private PaymentListener paymentListener;
    private OnPaymentErrorListener errorListener;

    PaidChecking(String sku, Inventory.Products products, PaymentListener paymentListener, OnPaymentErrorListener errorListener) {
        this.singleSku = sku;
        this.products = products;
        this.paymentListener = paymentListener;
        this.errorListener = errorListener;
    }

    PaidChecking(String[] skuArray, Inventory.Products products, PaymentListener paymentListener, OnPaymentErrorListener errorListener) {
        this.skuArray = skuArray;
        this.products = products;
        this.paymentListener = paymentListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onReady(@Nonnull BillingRequests requests) {
        if(skuArray == null){//singlePaymentMode
            checkPaid(new String[]{singleSku});
        }
        else{
            checkPaid(skuArray);
        }

    }

    /**
     * The first match wins: with skus {"a","b"} and "b" purchased in any product type, paid is
     * called once and both loops stop. Unpaid follows only after every pair has been checked, so
     * empty products or an empty sku array give unpaid.
     */
    private void checkPaid(String[] skuArray){
        try {
            for (Inventory.Product p : products) {
                for (String sku : skuArray) {
                    if (p.isPurchased(sku)) {
                        paymentListener.paid();
                        return;
                    }
                }
            }
            paymentListener.unpaid();
        } catch (NullPointerException e) {
            // Any NullPointerException, including one thrown from paid or unpaid, ends here;
            // without an errorListener it is swallowed and no answer is given.
            if(errorListener != null) {
                AnalyticEvents.getInstance().report(new Exception("Can't check if paid", e));
                errorListener.onError();
            }
        }
    }


    private boolean packageNameEqualTo(String packageName){
        return LibApp.context().getPackageName().equals(packageName);
    }

}
