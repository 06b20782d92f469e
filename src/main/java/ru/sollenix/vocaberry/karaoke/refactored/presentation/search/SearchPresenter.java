/*
 * Keeps the search tab's list current: each change of saved languages, favourites or search state
 * reruns one database query, and its result replaces the shown items. The constructor subscribes
 * to three interactors, and onDestroy removes those listeners before it closes the database.
 * isSearchMode and searchQuery are the state each query reads, and itemsDisposable holds the
 * running query so that a newer one cancels it. Purchase results arrive through the billing
 * listener and update the pro button and the messages.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.search;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.terrakok.cicerone.Router;

/**
 * Presenter for the search tab: with no query it lists all performers of the saved languages,
 * in search mode it lists the performers and songs whose names contain the query.
 */
public class SearchPresenter extends BasePresenter<SearchView> implements
        LanguagesStateInteractorListener, SongsInteractorListener, BillingInteractorListener {

    @Inject
    KaraokeDatabase karaokeDatabase;
    @Inject
    LanguageUtils languageUtils;
    @Inject
    LanguagesStateInteractor languagesStateInteractor;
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
     * searchQuery matters only while isSearchMode is true; otherwise updateItems queries with an
     * empty string.
     */
    private boolean isSearchMode = false;
    private String searchQuery = "";
    /**
     * Only the latest query is kept. It is disposed before the next one starts, so an older,
     * slower result cannot overwrite a newer one.
     */
    private Disposable itemsDisposable;

    /**
     * The subscribe calls read injected fields, so injection must already have run here.
     */
    public SearchPresenter(Router router) {
        this.router = router;
        languagesStateInteractor.subscribe(this);
        songsInteractor.subscribe(this);
        billingInteractor.subscribe(this);
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        checkPurchases();
        // Matches the initial value of isSearchMode, so the view and the presenter start in the
        // same state.
        getViewState().setSearchModeEnabled(false);
        updateItems();
    }

    /**
     * The fragment sends the query from RxJava's computation thread; the database query starts on
     * the main thread, because Realm's async transactions need a Looper thread.
     */
    private void updateItems() {
        // The values are fixed when the call is made, not read when the result arrives. For
        // example, if the user opens search while an all-performers query is running, no new query
        // starts, and that result still arrives with searchMode false.
        String query = isSearchMode ? searchQuery : "";
        boolean searchMode = isSearchMode;
        if (itemsDisposable != null) {
            itemsDisposable.dispose();
        }
        // Each emission of saved languages starts a database query for those languages and the
        // query text, so a new language list yields a new item list.
        itemsDisposable = languageUtils.getSavedLanguagesAsObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(languages -> karaokeDatabase.getPerformersOrSongBySearchQueryWithLanguages(languages, query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> getViewState().setPerformersAndSongsItems(items, searchMode),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        });
        disposeOnDestroy(itemsDisposable);
    }

    /**
     * Each text change stores the text and restarts the query. Outside search mode the stored text
     * is ignored.
     */
    public void onSearchChanged(CharSequence searchSequence) {
        searchQuery = searchSequence.toString();
        updateItems();
    }

    /**
     * Opens the search field, or closes it and lists all performers again.
     */
    public void onBtnSearchClicked() {
        // Both directions reset searchQuery, so a reopened field starts empty. Opening does not
        // rerun the query, so the full list stays until text is typed.
        isSearchMode = !isSearchMode;
        searchQuery = "";
        getViewState().setSearchModeEnabled(isSearchMode);
        if (!isSearchMode) {
            updateItems();
        }
    }

    public void onBackPressed() {
        router.exit();
    }

    public void onPerformerClicked(String performerGuid) {
        router.navigateTo(new Screens.PerformerScreen(performerGuid));
    }

    public void onSongClicked(String songGuid) {
        router.navigateTo(new Screens.GameScreen(songGuid));
    }

    public void onFavoriteButtonClicked(String songGuid) {
        // On any emitted value the songs interactor notifies its listeners. This presenter is one
        // of them, so onFavoriteSongsChanged reruns the list query.
        disposeOnDestroy(karaokeDatabase.setSongFavorite(songGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> songsInteractor.notifyFavoriteSongsChanged(),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    public void onButtonProClicked() {
        // Only the dialog is shown here; the outcome arrives later through onSuccessPurchase or
        // onBillingError.
        getViewState().showWaitingDialog();
    }

    private void checkPurchases() {
        // The pro button is shown only when nothing is purchased. On error its visibility is left
        // as it was.
        disposeOnDestroy(billing.checkPurchase()
                .subscribe(isPurchased -> getViewState().setProButtonVisible(!isPurchased),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    @Override
    public void onLanguagesChanged() {
        updateItems();
    }

    @Override
    public void onFavoriteSongsChanged() {
        updateItems();
    }

    @Override
    public void onSuccessPurchase() {
        getViewState().showMessage(messageUtils.getPurchaseSuccessMessage());
        // Hides the button, just as checkPurchases does when a purchase is found.
        getViewState().setProButtonVisible(false);
    }

    @Override
    public void onBillingError(BillingException billingException) {
        getViewState().showMessage(billingException.getLocalizedMessage());
    }

    /**
     * The listeners are removed before the database closes, so none of them starts a query on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        languagesStateInteractor.unsubscribe(this);
        songsInteractor.unsubscribe(this);
        billingInteractor.unsubscribe(this);
        karaokeDatabase.close();
    }
}
