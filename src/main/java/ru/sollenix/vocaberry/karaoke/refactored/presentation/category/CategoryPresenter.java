/*
 * Drives a category screen: it lists the categories and songs available for the user's saved
 * languages, tracks the selected category, and handles song, favorite, back and pro-button
 * actions. Database queries are RxJava streams observed on the Android main thread and pushed to
 * the view state, with errors printed and reported to FirebaseCrash. The presenter subscribes to
 * the language, songs and billing interactors when constructed and unsubscribes in onDestroy.
 * Language or favorite changes re-run the queries. Pro-button visibility is set from two billing
 * sources, each the inverse of the purchased state.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.category;

import androidx.lifecycle.Observer;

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
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.terrakok.cicerone.Router;

public class CategoryPresenter extends BasePresenter<CategoryView> implements LanguagesStateInteractorListener, SongsInteractorListener, BillingInteractorListener {

    /**
     * Selecting this category id shows the ad dialog, unless the shared-preferences flag read by
     * getShowAdFlag is set.
     */
    private static final int VOCABERRY_CATEGORY_ID = 0;

    @Inject
    KaraokeDatabase karaokeDatabase;
    @Inject
    LanguageUtils languageUtils;
    @Inject
    LanguagesStateInteractor languagesStateInteractor;
    @Inject
    SongsInteractor songsInteractor;
    @Inject
    MessageUtils messageUtils;
    @Inject
    Billing billing;
    @Inject
    BillingInteractor billingInteractor;
    @Inject
    SharedPrefs sharedPrefs;

    private final Router router;
    /**
     * Starts as the constructor argument and is changed only by onCategoryClicked; the song query
     * reads it on each language emission.
     */
    private long categoryId;
    /**
     * Latest song-list subscription, kept so setupSongs can dispose it before starting another.
     */
    private Disposable songsDisposable;

    public CategoryPresenter(Router router, long categoryId) {
        this.router = router;
        this.categoryId = categoryId;
        // These calls use injected fields, so injection must be complete before this body runs, or
        // they throw NullPointerException.
        languagesStateInteractor.subscribe(this);
        billingInteractor.subscribe(this);
        songsInteractor.subscribe(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Runs once, on the first view attach, starting the purchase check and both list queries.
        checkPurchases();
        setupCategories();
        setupSongs();
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    public void onBackPressed() {
        router.exit();
    }

    private void setupCategories() {
        // flatMap keeps earlier category queries subscribed when the saved languages emit again,
        // so each emission adds a query.
        disposeOnDestroy(languageUtils.getSavedLanguagesAsObservable()
                .flatMap(languages -> karaokeDatabase.getCategoriesNamesBySelectedLanguages(languages, "ALL"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                            // An empty list exits the screen through the router, but the empty
                            // list and the selection are still sent to the view afterwards.
                            if (items.isEmpty()) {
                                router.exit();
                            }
                            getViewState().setCategories(items);
                            getViewState().setCurrentSelectedCategory(categoryId);
                            // Example: categoryId 0 with the flag false gives !false = true, so
                            // the dialog is shown; any other id skips it.
                            if (categoryId == VOCABERRY_CATEGORY_ID && !getShowAdFlag()) {
                                getViewState().showVocaberryAdDialog();
                            }
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    /**
     * A click on the already-selected category returns early, so its songs are not reloaded.
     */
    public void onCategoryClicked(Long id) {
        // The Long is unboxed for this comparison, so a null id throws NullPointerException.
        if (categoryId == id) {
            return;
        }
        categoryId = id;
        getViewState().setCurrentSelectedCategory(id);
        setupSongs();
        // Checked after categoryId is updated, so the newly clicked id is the one compared.
        if (categoryId == VOCABERRY_CATEGORY_ID && !getShowAdFlag()) {
            getViewState().showVocaberryAdDialog();
        }
    }

    private boolean getShowAdFlag() {
        // True once the flag is set in shared preferences, which suppresses the ad dialog.
        return sharedPrefs.getVocaberryAdFlag();
    }

    private void setupSongs() {
        // The lambda reads categoryId at each language emission, so a later emission queries
        // whatever category is selected then. Each call replaces the previous subscription, and
        // switchMap cancels the earlier query.
        if (songsDisposable != null) {
            songsDisposable.dispose();
        }
        songsDisposable = languageUtils.getSavedLanguagesAsObservable()
                .switchMap(languages -> karaokeDatabase.getCategorySongsWithLanguages(categoryId, languages))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(songs -> {
                            // The count is taken from the same list, so it always matches the
                            // songs shown.
                            getViewState().setSongs(songs);
                            getViewState().setCountOfSongs(songs.size());
                        },
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        });
        disposeOnDestroy(songsDisposable);
    }

    public void onSongClicked(String songGuid) {
        router.navigateTo(new Screens.GameScreen(songGuid));
    }

    public void onSongFavoriteButtonClicked(String songGuid) {
        // The emitted value is ignored: any success emission, true or false, notifies
        // songsInteractor.
        disposeOnDestroy(karaokeDatabase.setSongFavorite(songGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> songsInteractor.notifyFavoriteSongsChanged(),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }

    @Override
    public void onLanguagesChanged() {
        // Both lists depend on the saved languages, so both queries are restarted.
        setupCategories();
        setupSongs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves all three interactors joined in the constructor, then closes the database this
        // presenter was given.
        languagesStateInteractor.unsubscribe(this);
        songsInteractor.unsubscribe(this);
        billingInteractor.unsubscribe(this);
        karaokeDatabase.close();
    }

    @Override
    public void onFavoriteSongsChanged() {
        setupSongs();
    }

    @Override
    public void onSuccessPurchase() {
        getViewState().showMessage(messageUtils.getPurchaseSuccessMessage());
        // A successful purchase also hides the pro button, besides showing the message.
        getViewState().setProButtonVisible(false);
    }

    @Override
    public void onBillingError(BillingException billingException) {
        getViewState().showMessage(billingException.getLocalizedMessage());
    }

    public void onButtonProClicked() {
        // Only shows the waiting dialog; no billing call is made here.
        getViewState().showWaitingDialog();
    }

    public void checkPurchases() {
        // Observes purchase LiveData with no lifecycle owner; a null value is ignored, true hides
        // the pro button and false shows it.
        billing.getLivePurchase().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    getViewState().setProButtonVisible(!aBoolean);
                }
            }
        });
        // One-off purchase check with the same inverse mapping: purchased true gives visible
        // false.
        disposeOnDestroy(billing.checkPurchase()
                .subscribe(isPurchased -> getViewState().setProButtonVisible(!isPurchased),
                        error -> {
                            error.printStackTrace();
                            FirebaseCrash.report(error);
                        }));
    }
}
