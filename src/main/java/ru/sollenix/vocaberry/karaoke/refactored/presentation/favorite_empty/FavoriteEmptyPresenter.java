/*
 * Drives the screen shown while no favorite songs exist. It watches the favorites from
 * KaraokeDatabase and, once the list is non-empty, replaces the navigation root with the favorites
 * screen. It also shows or hides the pro button based on the purchase check and displays billing
 * results. It subscribes to SongsInteractor and BillingInteractor and starts the favorites check
 * in the constructor. In onDestroy it unsubscribes and closes the database. onFavoriteSongsChanged
 * runs the favorites check again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty.FavoriteEmptyView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.terrakok.cicerone.Router;

public class FavoriteEmptyPresenter extends BasePresenter<FavoriteEmptyView> implements SongsInteractorListener, BillingInteractorListener {

    @Inject
    KaraokeDatabase karaokeDatabase;

    @Inject
    SongsInteractor songsInteractor;

    @Inject
    Billing billing;

    @Inject
    MessageUtils messageUtils;

    @Inject
    BillingInteractor billingInteractor;

    private final Router router;

    /**
     * The router is assigned before checkFavoriteSongs because the subscription's success callback
     * navigates with it. The injected fields must also already be set when this body runs.
     */
    public FavoriteEmptyPresenter(Router router) {
        this.router = router;
        songsInteractor.subscribe(this);
        billingInteractor.subscribe(this);
        checkFavoriteSongs();
    }

    private void checkFavoriteSongs() {
        disposeOnDestroy(karaokeDatabase.getFavoriteSongs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                            // An empty list leaves this screen in place. Any song at all, even a
                            // list of one, makes FavoriteScreen the new root and replaces the
                            // whole navigation chain.
                            if (!items.isEmpty()) {
                                router.newRootScreen(new Screens.FavoriteScreen());
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }
    @Override
    protected void onFirstViewAttach() {
        // Only the purchase state is loaded here, because the favorites check already started in
        // the constructor.
        checkPurchases();
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    public void onBackPressed() {
        router.exit();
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

    public void onButtonProClicked() {
        // Only shows the waiting dialog. The outcome is handled in onSuccessPurchase or
        // onBillingError.
        getViewState().showWaitingDialog();
    }

    private void checkPurchases() {
        disposeOnDestroy(billing.checkPurchase()
                .subscribe(isPurchased -> {
                            // The pro button stays visible only while isPurchased is false.
                            getViewState().setProButtonVisible(!isPurchased);
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    @Override
    public void onDestroy() {
        // Removes the listener registrations made in the constructor, then closes the injected
        // database.
        super.onDestroy();
        songsInteractor.unsubscribe(this);
        billingInteractor.unsubscribe(this);
        karaokeDatabase.close();
    }

    @Override
    public void onFavoriteSongsChanged() {
        // Repeats the favorites check with a new subscription. If songs now exist, this screen is
        // replaced by FavoriteScreen.
        checkFavoriteSongs();
    }
}
