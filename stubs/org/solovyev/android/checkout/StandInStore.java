// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
// What the absent store holds: it starts and stays unpaid; setPaid/own are for test code only (src/test).
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInStore {
    static final String[] TYPES = {"inapp", "subs"};
    private static final Map<String, List<Purchase>> owned = new LinkedHashMap<>();
    private static boolean paid;

    private StandInStore() {
    }

    /** Test only: from now on a purchase ends bought instead of cancelled. */
    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    /** Test only: the store already holds a purchase of sku under product type ("inapp" or "subs"). */
    public static synchronized void own(String product, String sku) {
        add(product, sku);
    }

    /** Test only: back to the unpaid store. */
    public static synchronized void reset() {
        paid = false;
        owned.clear();
    }

    static synchronized Purchase buy(String product, String sku) {
        return paid ? add(product, sku) : null;
    }

    private static Purchase add(String product, String sku) {
        String id = UUID.randomUUID().toString();
        Purchase p = new Purchase(sku, "GPA." + id, id, System.currentTimeMillis());
        owned.computeIfAbsent(product, k -> new ArrayList<>()).add(p);
        return p;
    }

    static synchronized Inventory.Products products() {
        Inventory.Products products = new Inventory.Products();
        for (String type : TYPES) {
            List<Purchase> list = owned.get(type);
            products.add(new Inventory.Product(type, true, list == null ? new ArrayList<>() : new ArrayList<>(list)));
        }
        return products;
    }
}
