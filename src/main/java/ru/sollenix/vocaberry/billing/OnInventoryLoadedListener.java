/*
 * Called by InventoryCallback once, after the first inventory load completes.
 */
package ru.sollenix.vocaberry.billing;

public interface OnInventoryLoadedListener {
    void onInventoryLoaded();
}
