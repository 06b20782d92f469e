package ru.sollenix.vocaberry.view.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class PayDialog {
    private final MaterialDialog build;

    public PayDialog(Context context, PayDialogListener resultDialogListener) {
        this.build = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_pay, false)
                .canceledOnTouchOutside(false)
                .build();

        Window window = build.getWindow();
        // A transparent window background lets only the custom layout's own shape and colors show
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each button reports the choice to the listener first and then closes the dialog.
        // Touching outside the dialog does not close it.
        build.findViewById(R.id.buyButton).setOnClickListener(v -> {
            resultDialogListener.buy();
            this.build.dismiss();
        });

        build.findViewById(R.id.watchAdsButton).setOnClickListener(v -> {
            resultDialogListener.watchAds();
            this.build.dismiss();
        });
    }

    public void show() {
        build.show();
    }

    public void dismiss() {
        build.dismiss();
    }
}
