/*
 * Handles the waiting screen shown when karaoke play is time-limited. If KaraokePricesLogic
 * reports isTime(), it injects its dependencies, registers with BillingInteractor, decides from
 * stored timestamps whether free time is up, then inflates the matching layout and starts the
 * clock view. Otherwise it only queries the in-app SKU and opens a KaraokeSubscriptionsDialog when
 * the result arrives. A successful purchase dismisses the dialog and notifies the
 * OnPurchaseListener. dismiss() unregisters from the interactor, pairing with the subscribe in the
 * constructor.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.helpers.TimeLimitationUtils;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeLockLogic;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;
import ru.sollenix.vocaberry.view.main.views.ClockView;

public class WaitingDialog implements ClockView.OnClockTimeListener, BillingInteractorListener {

    private AlertDialog dialog;
    private Context context;
    private OnPurchaseListener listener;
    private SkuDetails skuDetails;

    @Inject
    BillingInteractor billingInteractor;
    @Inject
    Billing billing;
    @Inject
    PreferencesUtils preferencesUtils;

    @BindView(R.id.clockView)
    ClockView clockView;
    @BindView(R.id.btnBuy)
    FrameLayout btnBuy;
    @BindView(R.id.tvWaitingDialogTitle)
    AppCompatTextView tvWaitingDialogTitle;
    @BindView(R.id.tvPrice)
    AppCompatTextView tvPrice;

    /**
     * Set once in the constructor; it picks the layout, the buy button background and the clock
     * mode.
     */
    private boolean isFreeTimeIsUp;
    private Disposable disposable;
    private TextView txtAboutPrice;
    private TextView txtAboutSubscriptionPrice;

    public WaitingDialog(Context context, OnPurchaseListener listener) {
        // Only this branch sets dialog and context, so in the other branch show() does nothing.
        if (KaraokePricesLogic.getInstance().isTime()) {
            App.getAppComponent().inject(this);
            this.context = context;
            this.listener = listener;
            // Registered before the dialog is built so purchase results reach onSuccessPurchase;
            // dismiss() removes the registration.
            billingInteractor.subscribe(this);
            // Must come before initDialog and initClockView, which both read the flag.
            isFreeTimeIsUp = calculateIsFreeTimeIsUp();
            initDialog();
            initClockView();
            setPurchasePrice();
        } else {
            String inAppId = KaraokePricesLogic.getInstance().getInAppId();
            App.getInstance().querySkuDetail(inAppId)
                    .subscribe(skuDetails -> {
                        new KaraokeSubscriptionsDialog(context, skuDetails, "waiting_dialog").show();
                    });
        }
    }

    private boolean calculateIsFreeTimeIsUp() {
        // Both lock values are multiplied by 1000 to compare with millisecond times, e.g. 60
        // becomes 60000.
        long karaokeSongPlayLockTimeSec = KaraokeLockLogic.getInstance().getKaraokeSongPlayLockTimeSec() * 1000L;
        long karaokeSongLockDurationSec = KaraokeLockLogic.getInstance().getKaraokeSongLockDurationSec() * 1000L;
        Long timeToFinish = calculateTimeToFinish();
        // Example: a start 10 minutes ago gives 600000 ms. With a 30-minute duration (1800000 ms)
        // it is still inside the window, so elapsed play time decides.
        if (timeToFinish < karaokeSongLockDurationSec) {
            if (getElapsedTime() > karaokeSongPlayLockTimeSec) {
                return true;
            } else {
                return false;
            }
        } else {
            // Once the window has passed since the start timestamp, the stored end timestamp and
            // elapsed time are cleared and free time counts as not up.
            TimeLimitationUtils.deleteEndLimitationTimestamp();
            TimeLimitationUtils.cleanElapsedTime();
            return false;
        }
    }

    /**
     * Milliseconds since the stored start timestamp.
     */
    private Long calculateTimeToFinish() {
        long startTimestamp = TimeLimitationUtils.getStartLimitationTimestamp();
        long now = System.currentTimeMillis();
        return now - startTimestamp;
    }

    private void initDialog() {
        skuDetails = App.getInstance().getSkuDetails();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(getLayoutId(isFreeTimeIsUp), null, false);
        builder.setView(view);
        // The @BindView fields and @OnClick handlers are bound from this view, so both layouts
        // must contain the bound ids.
        ButterKnife.bind(this, view);
        if (isFreeTimeIsUp) {
            txtAboutSubscriptionPrice = view.findViewById(R.id.txt_about_subscription_price);
            btnBuy.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_red));
        } else {
            txtAboutPrice = view.findViewById(R.id.txt_about_price);
            // Minutes left before locking are the lock time minus the sing time, e.g. 10 − 3 gives
            // 7.
            tvWaitingDialogTitle.setText(String.format(context.getResources().getString(R.string.before_locking_time), KaraokePricesLogic.getInstance().getLockTimeMin() - KaraokePricesLogic.getInstance().getSingTimeMin()));
            btnBuy.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_grey));
        }

        // Only one price view was found above, depending on the layout. The other stays null and
        // is skipped when the result arrives.
        App.getInstance().querySkuDetail(KaraokePricesLogic.getInstance().getInAppId())
                .subscribe(skuDetail -> {
                    skuDetails = skuDetail;
                    if (txtAboutPrice != null & skuDetail != null) {
                        txtAboutPrice.setText(String.format(context.getString(R.string.next_price_in_year), skuDetail.getPrice()));
                    }
                    if (txtAboutSubscriptionPrice != null) {
                        txtAboutSubscriptionPrice.setText(String.format(context.getString(R.string.three_days_free), skuDetail.getPrice()));
                    }
                });

        dialog = builder.create();

    }

    private void initClockView() {

        if (isFreeTimeIsUp) {
            clockView.initClockView(true, this);
        } else {
            clockView.initClockView(false, this);
        }
    }

    public void show() {
        if (dialog != null && context != null) {
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            // Applied after show(): the dialog fills the screen, has no window background and dims
            // what lies behind it at 0.9.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.9f;
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Compared in calculateIsFreeTimeIsUp with millisecond values.
     */
    private Long getElapsedTime() {
        return preferencesUtils.getElapsedTime();
    }

    @Override
    public void dismiss() {
        // Unregisters before closing, so later billing callbacks no longer reach this dialog.
        billingInteractor.unsubscribe(this);
        dialog.dismiss();
    }

    @Override
    public void onBillingError(BillingException e) {

    }

    /**
     * One handler serves both ids; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.btn_close, R.id.btnBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBuy:
                onBtnBuyClicked();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    private void onBtnBuyClicked() {
        // The outcome comes back through onSuccessPurchase via the interactor registration made in
        // the constructor.
        billing.startPurchase(KaraokePricesLogic.getInstance().getInAppId());
    }

    @Override
    public void onSuccessPurchase() {
        // Closes and unregisters before the outer listener is told of the purchase.
        dismiss();
        listener.onSuccessPurchase();
    }

    private int getLayoutId(boolean isFreeTimeIsUp) {
        return isFreeTimeIsUp ? R.layout.dialog_after_locking : R.layout.dialog_before_locking;
    }

    private void setPurchasePrice() {
    }
}
