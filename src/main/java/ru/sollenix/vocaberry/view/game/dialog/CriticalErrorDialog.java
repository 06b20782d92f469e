/*
 * Shows a modal error dialog built from a custom layout. Its OK button is the only control wired
 * here: it closes the dialog and then notifies the listener.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class CriticalErrorDialog {
    private final MaterialDialog dialog;

    public CriticalErrorDialog(Context context, CriticalErrorDialogListener listener) {
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.critical_error_dialog, false)
                .canceledOnTouchOutside(false)
                .build();
        // The dialog is dismissed first, so it is already closed when the listener's handler runs.
        dialog.findViewById(R.id.okButton).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogClick();
        });
    }

    public void show() {
        dialog.show();
    }
}
