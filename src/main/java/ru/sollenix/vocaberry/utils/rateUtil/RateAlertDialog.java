/*
 * Shows a star-rating dialog and routes the user by the chosen rating. A rating of 4 or more calls
 * goToGoogleApp, anything lower calls openThankYouScreen, and the dialog then dismisses itself.
 * The rating bar's listener keeps the latest value in a field, which the action button reads at
 * click time.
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

import ru.sollenix.vocaberry.customView.CustomRatingBar;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class RateAlertDialog {

    private Dialog dialog;
    private IRateAppDialog iRateAppDialog;
    /**
     * Starts at 0, so pressing the action without touching the bar takes the thank-you path.
     */
    private float ratingCount;

    public RateAlertDialog(Context context, IRateAppDialog iRateAppDialog) {
        // The builder runs before the callback field is set; this works because the click lambdas
        // read the field only when clicked.
        this.dialog = createRateDialog(context);
        this.iRateAppDialog = iRateAppDialog;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createRateDialog(Context context) {
        // Left cancelable, unlike the voting dialogs, so back press or an outside touch closes it
        // with no callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rate_alert_dialog, null, false);

        ImageButton btnClose = view.findViewById(R.id.btn_close);
        CustomRatingBar rateBar = view.findViewById(R.id.rate_bar);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        btnClose.setOnClickListener(view1 -> dismiss());
        rateBar.setOnRatingChangeListener(ratingCount -> {
            this.ratingCount = ratingCount;
        });
        btnAction.setOnClickListener(view1 -> {

            // Example: 4.0 or 4.5 goes to the store app, 3.5 to the thank-you screen.
            if (ratingCount >= 4.0f) {
                iRateAppDialog.goToGoogleApp();
            } else {
                iRateAppDialog.openThankYouScreen();
            }
            dismiss();
        });

        builder.setView(view);
        return builder.create();
    }
}
