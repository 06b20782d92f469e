/*
 * Offers a proceed-or-stay choice in one of two forms, chosen by constructor. The two-argument
 * constructor builds a non-cancelable material dialog whose buttons both dismiss it and then call
 * proceed or stay. The three-argument one, when useNewDialog is true, builds a plain AlertDialog
 * from another layout. The dialog field holds whichever form was built, so show works for both,
 * while showMaterial works only for the material form.
 */
package ru.sollenix.vocaberry.view.tutorial.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class NotesNotPickedDialog {
    private MaterialDialog notesNotPickedDialog;
    private Dialog dialog;
    AppCompatTextView proceed, stay;

    public NotesNotPickedDialog(Context context, NotesNotPickedDialogListener notesNotPickedDialogListener, boolean useNewDialog) {
        // With useNewDialog false nothing is built, dialog stays null, and show and showMaterial
        // do nothing.
        if (useNewDialog) initNewDialog(context, notesNotPickedDialogListener);
    }

    public void initNewDialog(Context context, NotesNotPickedDialogListener notesNotPickedDialogListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.alert_not_read_text, null, false);

        MaterialButton alertTryAgain = dialogView.findViewById(R.id.btn_stay);
        MaterialButton alertProceed = dialogView.findViewById(R.id.btn_next);

        // In this form the stay button only closes the dialog, and listener.stay is never called.
        alertTryAgain.setOnClickListener(v -> dismiss());

        alertProceed.setOnClickListener(v -> {
            dismiss();
            notesNotPickedDialogListener.proceed();
        });

        builder.setView(dialogView);
        dialog = builder.create();
    }

    public NotesNotPickedDialog(Context context, NotesNotPickedDialogListener notesNotPickedDialogListener) {
        // Both fields point to the same MaterialDialog, which is a Dialog, so show and dismiss act
        // on it as well.
        dialog = notesNotPickedDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_notes_not_picked, false)
                .cancelable(false)
                .build();

        proceed = (AppCompatTextView) dialog.findViewById(R.id.proceed);
        stay = (AppCompatTextView) dialog.findViewById(R.id.stay);

        proceed.setOnClickListener(view -> {
            dialog.dismiss();
            notesNotPickedDialogListener.proceed();
        });

        stay.setOnClickListener(view -> {
            dialog.dismiss();
            notesNotPickedDialogListener.stay();
        });

    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The window background is made transparent once the dialog is showing, so only the
            // inflated view draws a background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showMaterial() {
        if (notesNotPickedDialog != null) notesNotPickedDialog.show();
    }
}
