/*
 * Controls the pro button and billing messages on the songs screen. On first view attach it asks
 * Billing once whether a purchase exists and shows the button only when none does. Later,
 * BillingInteractor callbacks report either a successful purchase, which shows a message and hides
 * the button, or a billing error, whose localized text is shown. The presenter stays registered
 * with the interactor from construction until onDestroy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music;

import com.google.firebase.crash.FirebaseCrash;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;

public class MyMusicPresenter extends BasePresenter<ViewSongs> implements
        BillingInteractorListener {

    @Inject
    Billing billing;

    @Inject
    MessageUtils messageUtils;

    @Inject
    BillingInteractor billingInteractor;

    public MyMusicPresenter() {
        // billingInteractor must already hold a value when this body runs. The registration lasts
        // until onDestroy unsubscribes.
        billingInteractor.subscribe(this);
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        checkPurchases();
    }

    private void checkPurchases() {
        // The subscription is registered with disposeOnDestroy so that it ends with the presenter.
        // isPurchased true hides the button, and false shows it. On error the button is left
        // unchanged, and the error is only printed and reported.
        disposeOnDestroy(billing.checkPurchase()
                .subscribe(isPurchased -> getViewState().setProButtonVisible(!isPurchased),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    @Override
    public void onSuccessPurchase() {
        getViewState().showMessage(messageUtils.getPurchaseSuccessMessage());
        getViewState().setProButtonVisible(false);
    }

    @Override
    public void onBillingError(BillingException billingException) {
        getViewState().showMessage(billingException.getLocalizedMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingInteractor.unsubscribe(this);
    }
}
