/*
 * Wraps a Checkout UiCheckout for one activity or fragment. start() connects and, once ready,
 * creates the purchase flow and loads all purchases into an InventoryCallback; the
 * checkIsPurchased overloads answer from that loaded inventory, and purchase() runs through the
 * flow. The needed order is construct, start, wait for the inventory, then check or purchase, with
 * the host forwarding onActivityResult; stop() releases the connection, and a later start() builds
 * everything again.
 */
package ru.sollenix.vocaberry.billing;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.IntentStarter;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.UiCheckout;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class Billing {

    private PurchaseListener purchaseListener;
    private UiCheckout mCheckout;
    private Activity activity;
    private Fragment fragment;
    private InventoryCallback inventoryCallback;
    /**
     * Checked again inside onReady because start() may be called twice before the first onReady
     * arrives, and init must run only once per cycle.
     */
    private boolean isStarted = false;

    /**
     * Values for purchase's productType: "inapp" for one-time products, "subs" for subscriptions.
     */
    public @interface ProductType{
        String IN_APP = "inapp";
        String SUBSCRIPTION = "subs";
    }

    public Billing(Activity activity){
        this.activity = activity;
        initCheckout(BillingContextType.ACTIVITY);
    }

    public Billing(Fragment fragment){
        this.fragment = fragment;
        initCheckout(BillingContextType.FRAGMENT);
    }

    public void start(OnInventoryLoadedListener listener){
        if(! isStarted){
            mCheckout.start(new Checkout.Listener(){
                @Override
                public void onReady(@Nonnull BillingRequests requests) {
                    if(! isStarted) {
                        init(listener);
                        isStarted = true;
                    }
                }

                @Override
                public void onReady(@Nonnull BillingRequests requests, @Nonnull String product, boolean billingSupported) {
                    // Called per product type; an unsupported type only shows a toast.
                    if(! billingSupported) {
                        Toast.makeText(LibApp.context(), LibApp.context().getString(R.string.billing_not_supported), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Creates a new callback and listener each cycle; purchase() relies on purchaseListener and
     * the checks rely on inventoryCallback, so both need this to have run.
     */
    private void init(OnInventoryLoadedListener listener) {
        inventoryCallback = new InventoryCallback(listener);
        purchaseListener = new PurchaseListener();
        mCheckout.createPurchaseFlow(purchaseListener);
        mCheckout.makeInventory().load(Inventory.Request.create().loadAllPurchases(), inventoryCallback);
    }

    public void start(){
        start(null);
    }

    /**
     * Clearing isStarted lets a later start() make a new connection and inventory.
     */
    public void stop(){
        if(isStarted){
            mCheckout.stop();
            isStarted = false;
        }
    }

    private void initCheckout(BillingContextType billingContextType){

        IntentStarter intentStarter;

        switch (billingContextType){
            case FRAGMENT:
                intentStarter = new MyIntentStarter(fragment);
                break;
            case ACTIVITY:
            default:
                intentStarter = new MyIntentStarter(activity);
        }

        // Uses the app-wide library Billing from LibApp, so LibApp.onCreate must have run and
        // context() must return that LibApp.
        mCheckout = Checkout.forUi(intentStarter, this,((LibApp)LibApp.context()).getBilling());
    }

    public void checkIsPurchased(String sku, PaymentListener paymentListener) {
        // The products are taken at call time, not when the Checkout becomes ready, so the answer
        // reflects whatever inventory is loaded at this moment.
        mCheckout.whenReady(new PaidChecking(sku, inventoryCallback.getProducts(), paymentListener, () -> showErrorMessage()));
    }

    /**
     * Runs at once with null requests, which PaidChecking ignores; if no inventory is set yet,
     * neither paid nor unpaid is called.
     */
    public void checkIsPurchased(String[] sku, PaymentListener paymentListener) {
        if(inventoryCallback != null && inventoryCallback.getProducts() != null)
            new PaidChecking(sku, inventoryCallback.getProducts(), paymentListener, () -> showErrorMessage()).onReady(null);
    }

    /**
     * When isNeedToCheck is false, answers paid at once without reading the inventory.
     */
    public void checkIsPurchased(String sku, PaymentListener paymentListener, boolean isNeedToCheck) {
        if(! isNeedToCheck)
            paymentListener.paid();
        else
            checkIsPurchased(sku, paymentListener);
    }

    public void checkIsPurchased(String[] sku, PaymentListener paymentListener, boolean isNeedToCheck) {
        if(! isNeedToCheck)
            paymentListener.paid();
        else
            checkIsPurchased(sku, paymentListener);
    }

    /**
     * When checking, looks only at purchases of the "inapp" type: any purchase answers paid and
     * none answers unpaid; the two tests are complementary, so exactly one runs.
     */
    public void checkIsPurchased(PaymentListener paymentListener, boolean isNeedToCheck){
        if(! isNeedToCheck)
            paymentListener.paid();
        else if(inventoryCallback.getProducts().get("inapp").getPurchases().isEmpty())
            paymentListener.unpaid();
        else if(! inventoryCallback.getProducts().get("inapp").getPurchases().isEmpty())
            paymentListener.paid();
    }

    /**
     * Sets the listener before waiting so the flow's result reaches it; that result only arrives
     * if the host forwards onActivityResult.
     */
    public void purchase(String itemSku, @ProductType String productType, OnPurchaseListener listener) {
        purchaseListener.setOnPurchaseListener(listener);
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                requests.purchase(productType, itemSku, null, mCheckout.getPurchaseFlow());
            }
        });
    }


    private void showErrorMessage(){
        Toast.makeText(LibApp.context(),LibApp.context().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    private boolean packageNameEqualTo(String packageName){
        return LibApp.context().getPackageName().equals(packageName);
    }

    private enum BillingContextType{
        ACTIVITY,
        FRAGMENT
    }

    /**
     * Starts the purchase intent from the fragment when one is set, otherwise from the activity;
     * with neither it throws SendIntentException.
     */
    private static class MyIntentStarter implements IntentStarter {
        private final Activity mActivity;
        private final Fragment mFragment;

        MyIntentStarter(Fragment fragment) {
            mFragment = fragment;
            mActivity = null;
        }

        MyIntentStarter(@Nonnull Activity activity) {
            mActivity = activity;
            mFragment = null;
        }

        @Override
        public void startForResult(@Nonnull IntentSender intentSender, int requestCode, @Nonnull Intent fillInIntent) throws IntentSender.SendIntentException {
            if (mFragment != null) {
                mFragment.startIntentSenderForResult(intentSender, requestCode, fillInIntent, 0, 0, 0, null);
            } else {
                if (mActivity != null) {
                    mActivity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, 0, 0, 0, null);
                } else {
                    throw new IntentSender.SendIntentException("There is no Context!");
                }
            }
        }
    }
}
