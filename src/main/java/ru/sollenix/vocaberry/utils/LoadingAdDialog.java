/*
 * Wraps a MaterialDialog that shows a custom loading layout; the user can cancel it with back or a
 * tap outside, and callers hear of that through setOnCancelListener.
 */
package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class LoadingAdDialog {

    private MaterialDialog loadingAdDialog;

    public LoadingAdDialog(Context context) {
        loadingAdDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_loading_ads, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
    }

    public void show() {
        loadingAdDialog.show();
        // Clearing the window background once the dialog is shown leaves only the custom layout
        // visible.
        loadingAdDialog.getWindow().setBackgroundDrawable(null);
    }

    public void dismiss() {
        // The guard lets dismiss be called whether or not the dialog is showing.
        if (loadingAdDialog.isShowing()) {
            loadingAdDialog.dismiss();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        loadingAdDialog.setOnCancelListener(listener);
    }
}
