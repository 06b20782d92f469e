/*
 * Stores the products delivered by an inventory load and tells the listener once. products starts
 * as the empty set, so getProducts() never returns null. listener is cleared after the first load,
 * so later loads only replace products.
 */
package ru.sollenix.vocaberry.billing;

import org.solovyev.android.checkout.Inventory;

public class InventoryCallback implements Inventory.Callback {

    private Inventory.Products products = Inventory.Products.empty();
    private OnInventoryLoadedListener listener;

    public InventoryCallback() {
    }

    public InventoryCallback(OnInventoryLoadedListener listener) {
        this.listener = listener;
    }

    public Inventory.Products getProducts() {
        return products;
    }

    @Override
    public void onLoaded(Inventory.Products products) {
        this.products = products;
        if(listener != null) {
            listener.onInventoryLoaded();
            listener = null;
        }
    }
}
