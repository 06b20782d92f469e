// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Checkout {

    public interface Listener {
        void onReady(BillingRequests requests);

        void onReady(BillingRequests requests, String product, boolean billingSupported);
    }

    public abstract static class EmptyListener implements Listener {
        @Override
        public void onReady(BillingRequests requests) {
        }

        @Override
        public void onReady(BillingRequests requests, String product, boolean billingSupported) {
        }
    }

    final Billing billing;
    final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> waiting = new ArrayList<>();
    private BillingRequests requests;
    private boolean started;

    Checkout(Billing billing) {
        this.billing = billing;
    }

    public static UiCheckout forUi(IntentStarter intentStarter, Object tag, Billing billing) {
        return new UiCheckout(intentStarter, billing);
    }

    /** The (absent) service connects at once: the listener hears onReady on the main looper, both product types supported. */
    public void start(Listener listener) {
        started = true;
        main.post(() -> {
            if (!started) return;
            requests = new BillingRequests();
            if (listener != null) {
                for (String type : StandInStore.TYPES) listener.onReady(requests, type, true);
                listener.onReady(requests);
            }
            List<Listener> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (Listener l : ready) l.onReady(requests);
        });
    }

    public void stop() {
        started = false;
        requests = null;
        waiting.clear();
    }

    public void whenReady(Listener listener) {
        if (requests != null) {
            listener.onReady(requests);
        } else if (started) {
            waiting.add(listener);
        }
    }

    public Inventory makeInventory() {
        return (request, callback) -> {
            main.post(() -> callback.onLoaded(StandInStore.products()));
            return 0;
        };
    }
}
