/*
 * Shows a non-cancelable dialog from a custom layout that offers two choices, finish or correct.
 * Each button first dismisses the dialog and then calls the matching listener method, so the
 * listener always runs with the dialog already closed. A null listener is tolerated and the dialog
 * then just closes.
 */
package ru.sollenix.vocaberry.view.tutorial.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class KnowRangeDialog {

    private MaterialDialog dialog;
    private final KnowRangeDialogListener listener;

    public interface KnowRangeDialogListener {
        void onCorrect();

        void onFinish();
    }

    public KnowRangeDialog(Context context, KnowRangeDialogListener listener) {
        // The back key and outside touches are disabled, so only the two buttons can close this
        // dialog.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_know_range, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();

        ((AppCompatTextView) dialog.findViewById(R.id.btnFinish)).setOnClickListener(v -> onFinishBtnClicked());
        ((AppCompatTextView) dialog.findViewById(R.id.btnCorrect)).setOnClickListener(v -> onCorrectBtnClicked());
        // The listener is assigned after the click handlers are attached. This works because the
        // handlers read the field only when clicked, and by then it is set.
        this.listener = listener;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // The isShowing guard makes dismiss a no-op when the dialog is already closed, so a button
        // handler can call it safely.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onFinishBtnClicked() {
        dismiss();

        if (listener != null) {
            listener.onFinish();
        }
    }

    private void onCorrectBtnClicked() {
        dismiss();

        if (listener != null) {
            listener.onCorrect();
        }
    }

}
