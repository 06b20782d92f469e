/*
 * Wraps a MaterialDialog with a custom loading-ad layout that the user can cancel with back or by
 * tapping outside it. AdsController dismisses it when an ad loads or fails, and listens for its
 * cancel.
 */
package ru.sollenix.vocaberry.view.ads;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class LoadingAdDialog {

    private MaterialDialog loadingAdDialog;

    public LoadingAdDialog(Context context) {
        loadingAdDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_loading_ads_light, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
    }

    public void show(){
        loadingAdDialog.show();
    }

    public void dismiss(){
        // Dismisses only while the dialog is showing and has a window, so a late ad callback after
        // the screen has gone does nothing.
        if (loadingAdDialog.isShowing() && loadingAdDialog.getWindow() != null)
            loadingAdDialog.dismiss();
    }

    void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        loadingAdDialog.setOnCancelListener(onCancelListener);
    }
}
