package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class CriticalErrorDialog {
    private final MaterialDialog build;

    public CriticalErrorDialog(Context context, CriticalErrorDialogListener listener) {
        build = new MaterialDialog.Builder(context)
                .customView(R.layout.critical_error_dialog, false)
                .canceledOnTouchOutside(false)
                .build();
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closed.
        build.findViewById(R.id.okButton).setOnClickListener(v -> {
            build.dismiss();
            listener.onDialogClick();
        });
    }

    public void show() {
        build.show();
    }
}
