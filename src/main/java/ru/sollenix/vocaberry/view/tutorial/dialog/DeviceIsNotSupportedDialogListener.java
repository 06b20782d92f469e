/*
 * Called each time the unsupported-device dialog closes, however it was closed.
 */
package ru.sollenix.vocaberry.view.tutorial.dialog;

public interface DeviceIsNotSupportedDialogListener {

    void onDismiss();
}
