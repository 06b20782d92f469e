/*
 * Presenter of the main screen, built with the router and the notification payload; its Billing
 * and permission helper are filled by onInject. On the first view attach it starts the microphone
 * request. When a payload is present, it also runs the matching action once.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.main;

import android.Manifest;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequester;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView;
import ru.terrakok.cicerone.Router;

/**
 * The main screen: asks for the microphone the game needs, and carries out the action of the push
 * notification that opened the app (a web link, a store page or a purchase).
 */
public class MainPresenter extends BasePresenter<MainView> {

    @Inject
    Billing billing;

    @Inject
    RxPermissionsRequester rxPermissionsRequester;

    private final Router router;
    private final NotificationPayLoad notifPayLoad;

    public MainPresenter(Router router, NotificationPayLoad notifPayLoad) {
        this.router = router;
        this.notifPayLoad = notifPayLoad;
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // The result of the request is not used here. The subscription is dropped when the
        // presenter is destroyed.
        disposeOnDestroy(rxPermissionsRequester.request(Manifest.permission.RECORD_AUDIO).subscribe());
        // A null or empty payload means the app was opened normally, so no action runs.
        if (notifPayLoad != null && !notifPayLoad.noPayload()) {
            doPayloadAction(notifPayLoad);
        }
    }

    private void doPayloadAction(NotificationPayLoad payLoad) {
        // An action id not listed below does nothing.
        switch (payLoad.getActionId()) {
            case "web_link":
                router.navigateTo(new Screens.WebScreen(payLoad.getValue()));
                break;
            case "open_market":
                router.navigateTo(new Screens.MarketScreen(payLoad.getValue()));
                break;
            case "in_app_purchase":
                // Here the payload value is the product id. Its details are fetched, and the
                // purchase flow starts for each detail emitted. Errors are only printed.
                disposeOnDestroy(billing.querySingleSkuDetails(payLoad.getValue())
                        .subscribe(billing::startPurchase, Throwable::printStackTrace));
                break;
        }
    }

    public void onBackPressed() {
        // Leaves the current screen through the router.
        router.exit();
    }
}
