/*
 * Drives the favorite-songs screen. It loads the favorites list from KaraokeDatabase into the
 * view, toggles a song's favorite flag, opens the game screen through the Cicerone router, and
 * shows or hides the pro button based on the purchase check. It subscribes itself to
 * SongsInteractor and BillingInteractor in the constructor. In onDestroy it unsubscribes and
 * closes the database. After a favorite toggle it calls notifyFavoriteSongsChanged, and
 * onFavoriteSongsChanged reloads the list. Every Rx subscription is passed to disposeOnDestroy, so
 * each one is tied to this presenter's lifetime rather than to a single view.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite;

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
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.terrakok.cicerone.Router;

public class FavoritePresenter extends BasePresenter<FavoriteView> implements SongsInteractorListener, BillingInteractorListener {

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

    /**
     * Set once in the constructor and used for back navigation and for opening a song.
     */
    private final Router router;

    /**
     * The injected interactor fields are used in this body, so they must already be set when it
     * runs. The two subscribe calls here are matched by the unsubscribe calls in onDestroy.
     */
    public FavoritePresenter(Router router) {
        this.router = router;
        songsInteractor.subscribe(this);
        billingInteractor.subscribe(this);
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    public void onBackPressed() {
        router.exit();
    }

    @Override
    protected void onFirstViewAttach() {
        checkPurchases();
        setupSongs();
    }

    private void setupSongs() {

        // Each call adds a new subscription to the favorites query. Results are moved to the main
        // thread before updateSongs touches the view. Errors are printed and reported to Firebase
        // Crash but never shown to the user.
        disposeOnDestroy(karaokeDatabase.getFavoriteSongs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                            getViewState().updateSongs(items);
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    public void onFavoriteButtonClicked(String songGuid) {

    // The emitted value is not checked, so any success emission counts as a change. The list is
    // not reloaded here; reloading is left to onFavoriteSongsChanged.
    disposeOnDestroy(karaokeDatabase.setSongFavorite(songGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                            songsInteractor.notifyFavoriteSongsChanged();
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

    public void onSongClicked(String songGuid) {
        // The song's guid is passed unchanged to GameScreen.
        router.navigateTo(new Screens.GameScreen(songGuid));
    }

    @Override
    public void onSuccessPurchase() {
        getViewState().showMessage(messageUtils.getPurchaseSuccessMessage());
        // Hides the pro button once a purchase succeeds, the same state checkPurchases sets when
        // isPurchased is true.
        getViewState().setProButtonVisible(false);
    }

    @Override
    public void onBillingError(BillingException billingException) {
        getViewState().showMessage(billingException.getLocalizedMessage());
    }

    public void onButtonProClicked() {
        // Only shows the waiting dialog. The purchase result is handled in onSuccessPurchase or
        // onBillingError.
        getViewState().showWaitingDialog();
    }

    private void checkPurchases() {
        disposeOnDestroy(billing.checkPurchase()
                .subscribe(isPurchased -> {
                            // The button is visible exactly when the purchase check reports false;
                            // true hides it.
                            getViewState().setProButtonVisible(!isPurchased);
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    @Override
    public void onFavoriteSongsChanged() {
        // Reloads by running setupSongs again, which adds a further subscription held by
        // disposeOnDestroy.
        setupSongs();
    }
}
