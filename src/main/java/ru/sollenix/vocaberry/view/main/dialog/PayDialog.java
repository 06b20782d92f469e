/*
 * Wraps a MaterialDialog that shows the pay layout on a transparent window and offers two choices,
 * each button forwarding to the listener and then closing the dialog. Touching outside does not
 * close it, and callers open or close it through show and dismiss.
 */
package ru.sollenix.vocaberry.view.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class PayDialog {
    private final MaterialDialog dialog;

    public PayDialog(Context context, PayDialogListener listener) {
        this.dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_pay, false)
                .canceledOnTouchOutside(false)
                .build();

        Window window = dialog.getWindow();
        // Clears the window background so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.buyButton).setOnClickListener(v -> {
            listener.buy();
            this.dialog.dismiss();
        });

        dialog.findViewById(R.id.watchAdsButton).setOnClickListener(v -> {
            listener.watchAds();
            this.dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
