// Part of the Play Billing 1.x stand-in (see BillingClient): what the absent store holds. It starts and stays unpaid;
// setPaid/own are for test code only (src/test), no app path calls them.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInStore {
    private static final Map<Purchase, String> owned = new LinkedHashMap<>();
    private static boolean paid;

    private StandInStore() {
    }

    /** Test only: from now on a purchase flow ends bought instead of cancelled. */
    public static synchronized void setPaid(boolean value) {
        paid = value;
    }

    /** Test only: the store already holds a purchase of sku (type "inapp" or "subs"). */
    public static synchronized void own(String sku, String type) {
        owned.put(newPurchase(sku), type);
    }

    /** Test only: back to the unpaid store. */
    public static synchronized void reset() {
        paid = false;
        owned.clear();
    }

    static synchronized Purchase buy(String sku, String type) {
        if (!paid) return null;
        Purchase p = newPurchase(sku);
        owned.put(p, type);
        return p;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<Purchase, String> e : owned.entrySet()) {
            if (e.getValue().equals(type)) list.add(e.getKey());
        }
        return list;
    }

    static synchronized boolean consume(String token) {
        return owned.keySet().removeIf(p -> p.getPurchaseToken().equals(token));
    }

    private static Purchase newPurchase(String sku) {
        String id = UUID.randomUUID().toString();
        return new Purchase(sku, "GPA." + id, id, System.currentTimeMillis());
    }
}
