/*
 * Builds a full-screen AlertDialog that offers a single subscription SKU, with the SKU's price
 * formatted into the header. The buy button passes the SkuDetails to the App singleton's
 * buyPurchase together with a callback. Only the callback's onSuccess acts: it sends an analytics
 * purchase event tagged with place and closes the dialog. The constructor creates the dialog, and
 * show() resizes its window after displaying it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class KaraokeSubscriptionsDialog {

    private Dialog dialog;
    private SkuDetails details;

    public KaraokeSubscriptionsDialog(Context context, SkuDetails skuDetails, String place) {
        details = skuDetails;
        String header = context.getResources().getString(R.string.txt_header_karaoke_subs_alert_dialog);
        // The header resource is a format pattern, and the SKU's price string fills its
        // placeholder.
        header = String.format(header, skuDetails.getPrice());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.karaoke_subscription_dialog, null, false);
        TextView txtHeaderTitle = dialogView.findViewById(R.id.txt_header);
        txtHeaderTitle.setText(header);
        ImageButton imBtnClose = dialogView.findViewById(R.id.btn_close);
        imBtnClose.setOnClickListener(v -> dismiss());
        FrameLayout btnBuy = dialogView.findViewById(R.id.btnBuy);
        // Cancel and failure do nothing, so the dialog stays open for another attempt.
        btnBuy.setOnClickListener(v -> App.getInstance().buyPurchase(skuDetails, new IKaraokeSubscriptionDialog() {
            @Override
            public void onSuccess() {
                AnalyticEvents.getInstance().sendPurchase(skuDetails.getSku(), skuDetails.getType(), place);
                KaraokeSubscriptionsDialog.this.dismiss();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {

            }
        }));

        alertDialogBuilder.setView(dialogView);
        dialog = alertDialogBuilder.create();
    }

    public void show(){
        if(dialog != null){
            // Sizing runs after show(): the copied attributes are stretched to fill the screen,
            // the dim behind is set to 0.9 and the window background is removed.
            dialog.show();
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = (float) 0.9;
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void dismiss(){
        if(dialog != null)
            dialog.dismiss();
    }

    /**
     * Callback given to buyPurchase to report how the purchase ended.
     */
    public interface IKaraokeSubscriptionDialog{
        void onSuccess();
        void onCancel();
        void onFailure();
    }
}
