/*
 * Keeps the game screen's pro button in line with purchase state. onInject fills the billing
 * fields through the app component. On the first view attach the presenter observes the billing
 * object's live purchase flag. A successful purchase reported through the interactor listener also
 * hides the button.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.util.Log;

import androidx.lifecycle.Observer;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;

public class GamePresenter extends BasePresenter<GameView> implements BillingInteractorListener {

    @Inject
    Billing billing;
    @Inject
    BillingInteractor billingInteractor;

    public GamePresenter() {
        billingInteractor.subscribe(this);
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }


    @Override
    protected void onFirstViewAttach() {
        Log.e(GamePresenter.class.getSimpleName(), "onFirstViewAttach");

        checkPurchases();
    }



    @Override
    public void onSuccessPurchase() {
        getViewState().setProButtonVisible(false);
    }

    @Override
    public void onBillingError(BillingException e) {
    }


    private void checkPurchases() {
        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly. A true flag (purchased) hides the button and false shows it.
        billing.getLivePurchase().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // null is default value.
                if (aBoolean != null) {
                    getViewState().setProButtonVisible(!aBoolean);
                }
            }
        });
    }


}
