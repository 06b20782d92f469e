/*
 * Wraps a cancelable material dialog built from a custom layout. Its dismiss listener tells the
 * listener every time it closes. Both layout buttons only dismiss it, so cancel, send, the back
 * key and an outside touch all end in onDismiss.
 */
package ru.sollenix.vocaberry.view.tutorial.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class DeviceIsNotSupportedDialog {

    private MaterialDialog dialog;

    public DeviceIsNotSupportedDialog(Context context, DeviceIsNotSupportedDialogListener deviceIsNotSupportedDialogListener) {
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_device_not_supported, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .dismissListener(dialog -> deviceIsNotSupportedDialogListener.onDismiss())
                .build();

        dialog.findViewById(R.id.btnDontSupportCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.btnDontSupportSend).setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    public void show() {
        // show and dismiss check isShowing first, so repeated calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
