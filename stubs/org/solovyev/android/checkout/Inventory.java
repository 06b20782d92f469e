// Stand-in for the Checkout library (org.solovyev.android:checkout), a wrapper of the Play in-app billing service,
// which is not served and is a service anyway. It answers as a store where nothing was bought: setup succeeds, the
// inventory holds no purchase, a purchase ends with USER_CANCELED. Only tests may make it paid (StandInStore).
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface Inventory {

    int load(Request request, Callback callback);

    interface Callback {
        void onLoaded(Products products);
    }

    final class Request {
        boolean allPurchases;

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public Request loadAllPurchases() {
            allPurchases = true;
            return this;
        }
    }

    final class Product {
        public final String id;
        public final boolean supported;
        private final List<Purchase> purchases;

        Product(String id, boolean supported, List<Purchase> purchases) {
            this.id = id;
            this.supported = supported;
            this.purchases = purchases;
        }

        public List<Purchase> getPurchases() {
            return Collections.unmodifiableList(purchases);
        }

        public boolean isPurchased(String sku) {
            for (Purchase p : purchases) {
                if (p.sku.equals(sku)) return true;
            }
            return false;
        }
    }

    final class Products implements Iterable<Product> {
        private final Map<String, Product> map = new LinkedHashMap<>();

        Products() {
        }

        /** Both product types, nothing bought. */
        public static Products empty() {
            Products products = new Products();
            for (String type : StandInStore.TYPES) products.add(new Product(type, false, new ArrayList<>()));
            return products;
        }

        void add(Product product) {
            map.put(product.id, product);
        }

        public Product get(String productId) {
            return map.get(productId);
        }

        @Override
        public Iterator<Product> iterator() {
            return Collections.unmodifiableCollection(map.values()).iterator();
        }
    }
}
