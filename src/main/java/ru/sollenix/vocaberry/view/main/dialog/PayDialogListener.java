/*
 * Receives the two choices from the pay dialog: buying or watching ads.
 */
package ru.sollenix.vocaberry.view.main.dialog;

public interface PayDialogListener {
    void buy();

    void watchAds();
}
