/*
 * Carries an action read from a notification's launch Intent and performs it on an Activity.
 * createPayload reads "action_id" and uses that id as the key of the value extra. action then
 * opens a web link, opens a store page, or starts an in-app purchase that posts a
 * SuccessSubscriptionEvent on success, and a payload without an action id does nothing.
 */
package ru.sollenix.vocaberry.domain.notif;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.view.eventbus.ProFeatures;
import ru.sollenix.vocaberry.view.eventbus.SuccessSubscriptionEvent;

public class NotifPayLoad {
    private final String actionId;
    private final String value;

    public NotifPayLoad(String actionId, String value) {
        this.actionId = actionId;
        this.value = value;
    }

    public String getActionId() {
        return actionId;
    }

    public String getValue() {
        return value;
    }


    /**
     * The value is looked up under the action id itself, e.g. action_id "web_link" reads the extra
     * named "web_link".
     */
    public static NotifPayLoad createPayload(Intent intent) {
        String actionId = intent.getStringExtra("action_id");
        if (actionId != null) {
            Log.d("FB_NOTIFICATION", actionId);
            String value = intent.getStringExtra(actionId);
            return new NotifPayLoad(actionId, value);
        } else
            return new NotifPayLoad(null, null);
    }

    public void action(Activity activity, Billing billing) {

        if (actionId == null)
            return;
        // Ids other than the three cases fall through the switch and nothing happens.
        switch (actionId) {
            case "web_link":
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(value)));
                break;
            case "open_market":
                // Uses the market: scheme when the store app is installed, otherwise the web store
                // page for the same package id.
                activity.startActivity(
                        isMarketInstalled() ?
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value)) :
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + value)
                                ));
                break;
            case "in_app_purchase":
                Log.d("FB_NOTIFICATION", actionId + " " + value);
                // The value is passed as the product id with purchase type "inapp"; only the
                // success callback acts.
                billing.purchase(value, "inapp", new OnPurchaseListener() {
                    @Override
                    public void onSuccessPurchase() {
                        EventBus.getDefault().post(new SuccessSubscriptionEvent(ProFeatures.WITH_NO_RESTRICTIONS));
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                break;
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException when "com.android.vending" is absent, and that
     * exception is what yields false.
     */
    private boolean isMarketInstalled() {
        PackageManager pm = LibApp.context().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
