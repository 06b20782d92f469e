/*
 * Shows a thank-you dialog with a close button and an action button. Only the action button
 * reports back, calling closedDialog before dismissing. The close button, and back press or an
 * outside touch since the builder stays cancelable, dismiss without any callback.
 */
package ru.sollenix.vocaberry.utils.rateUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class ThankYouDialog {

    private Dialog dialog;
    private IThankYouDialog iThankYouDialog;

    public interface IThankYouDialog {
        void closedDialog();
    }

    public ThankYouDialog(Context context, IThankYouDialog iThankYouDialog) {
        // Built before the callback field is assigned; the action lambda reads the field at click
        // time, so this order works.
        this.dialog = createRateDialog(context);
        this.iThankYouDialog = iThankYouDialog;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Set after show, as in the other dialogs, so only the layout's own background appears
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createRateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.thank_you_dialog, null, false);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        btnClose.setOnClickListener(view1 -> dismiss());
        btnAction.setOnClickListener(view1 -> {
            iThankYouDialog.closedDialog();
            dismiss();
        });

        builder.setView(view);
        return builder.create();
    }


}
