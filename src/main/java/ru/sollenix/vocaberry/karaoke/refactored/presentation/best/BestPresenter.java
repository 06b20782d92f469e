/*
 * Drives the best screen. When its view first attaches, it checks purchase status and loads poster
 * categories, other categories and popular performers for the saved languages, and it sends each
 * result to the view state on the main thread. The constructor registers the presenter as a
 * listener for language and billing events and subscribes to deep-linked songs, which become
 * game-screen navigations. View clicks become router navigations or a tab switch. Each stream is
 * handed to disposeOnDestroy, and onDestroy drops both listeners and closes the database.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.best;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestView;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DeepLink;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.terrakok.cicerone.Router;

public class BestPresenter extends BasePresenter<BestView> implements LanguagesStateInteractorListener, BillingInteractorListener {

    @Inject LanguageUtils languageUtils;
    @Inject KaraokeDatabase karaokeDatabase;
    @Inject LanguagesStateInteractor languagesStateInteractor;
    @Inject MainScreenSelecter mainScreenSelecter;
    @Inject Billing billing;
    @Inject MessageUtils messageUtils;
    @Inject BillingInteractor billingInteractor;

    // Analytics
    @Inject AnalyticEvents analyticEvents;

    @Inject
    DeepLink deepLink;

    private final Router router;

    /**
     * An emission of true hides the pro button and false shows it. On error the failure is printed
     * and reported, and the button keeps its current visibility.
     */
    private void checkPurchases(){
        disposeOnDestroy(billing.checkPurchase().subscribe(isPurchased->getViewState().setProButtonVisible(!isPurchased), (error) -> {
            error.printStackTrace();
            FirebaseCrash.report(error);
        }));
    }

    /**
     * The body subscribes through languagesStateInteractor, billingInteractor and deepLink, so
     * those injected fields must already be set when it runs; onDestroy removes the first two
     * subscriptions.
     */
    public BestPresenter(Router router) {
        this.router = router;
        languagesStateInteractor.subscribe(this);
        billingInteractor.subscribe(this);
        openDeepLinkSong();
    }

    /**
     * A null result does nothing, and so does any type other than the three handled. SONG_GUID
     * passes only the path. SONG_LINK and BASE64 also pass the ton and vocal-track values, plus a
     * flag that is true only for SONG_LINK, so a BASE64 result reaches GameScreen with false.
     */
    private void openGameScreen(DeepLink.ResultDeepLink res){
        if (res != null){
            if (res.getType().equals("SONG_GUID")) {
                router.navigateTo(new Screens.GameScreen(res.getPath()));
            }else if (res.getType().equals("SONG_LINK") || res.getType().equals("BASE64")){
                String ton = res.getTon();
                String vocalTrack = res.getVocalTrack();
                router.navigateTo(new Screens.GameScreen(res.getPath(),ton,vocalTrack , res.getType().equals("SONG_LINK")));
            }
        }
    }

    /**
     * Each emitted result goes to openGameScreen. On error the failure is reported and the view
     * shows the deep-link error message instead of navigating.
     */
    private void openDeepLinkSong(){
        disposeOnDestroy(deepLink.getSongGuid().subscribe(this::openGameScreen, (error)->{
            error.printStackTrace();
            FirebaseCrash.report(error);
            getViewState().showMessage(messageUtils.getDeepLinkErrorMessage());
        }));
    }

    /**
     * id must be non-null, because its toString is logged before the presenter navigates to that
     * category.
     */
    public void onCategoryClicked(Long id, String categoryName) {
        AnalyticEvents.getInstance().logCategory(id.toString(), categoryName);
        router.navigateTo(new Screens.CategoryScreen(id));

    }

    /**
     * Runs once, when the first view attaches; later language changes reload the lists through
     * onLanguagesChanged.
     */
    @Override
    protected void onFirstViewAttach() {
        checkPurchases();
        updateCategoriesPosters();
        updatePerformers();
        updateOtherCategories();
    }

    /**
     * flatMap starts a new database query for each saved-languages emission and does not cancel
     * earlier ones. observeOn inside the inner stream moves delivery to the main thread before the
     * view is touched. Posters use category type XL, and updateOtherCategories uses S.
     */
    private void updateCategoriesPosters(){
        disposeOnDestroy(languageUtils.getSavedLanguagesAsObservable()
                .flatMap((savedLanguages) -> karaokeDatabase.getCategoriesBySelectedLanguagesAndType(savedLanguages, "XL")
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((categories) -> getViewState().updatePosterCategories(categories), (error) -> {
                    error.printStackTrace();
                    FirebaseCrash.report(error);
                }));
    }

    /**
     * Follows the same pattern as the category loads, but it queries popular performers and passes
     * them to updateArtists.
     */
    private void updatePerformers(){
        disposeOnDestroy(languageUtils.getSavedLanguagesAsObservable()
                .flatMap((savedLanguages) -> karaokeDatabase.getPopularPerformersByLanguages(savedLanguages)
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((items) -> {
                    getViewState().updateArtists(items);
                }, (error) -> {
                    error.printStackTrace();
                    FirebaseCrash.report(error);
                }));
    }

    private void updateOtherCategories(){
        disposeOnDestroy(languageUtils.getSavedLanguagesAsObservable()
                .flatMap((savedLanguages) -> karaokeDatabase.getCategoriesBySelectedLanguagesAndType(savedLanguages, "S")
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((categories) -> getViewState().updateOtherCategories(categories), (error) -> {
                    error.printStackTrace();
                    FirebaseCrash.report(error);
                }));
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    /**
     * super.onDestroy runs first. Then both listeners registered in the constructor are removed
     * and the database is closed, so nothing here may use karaokeDatabase afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        languagesStateInteractor.unsubscribe(this);
        billingInteractor.unsubscribe(this);
        karaokeDatabase.close();
    }

    public void onBackPressed() {
        router.exit();
    }

    /**
     * Each call subscribes the three list loads again, alongside the earlier subscriptions, and
     * hands all of them to disposeOnDestroy.
     */
    @Override
    public void onLanguagesChanged() {
        updateCategoriesPosters();
        updatePerformers();
        updateOtherCategories();
    }

    public void onPerformerClicked(String guid) {
        router.navigateTo(new Screens.PerformerScreen(guid));
    }

    public void onEnterByDeepLink(String songGuid) {
        router.navigateTo(new Screens.GameScreen(songGuid));
    }

    public void onButtonAllPerformersClicked() {
        mainScreenSelecter.selectMainTab(MainTabFragment.MainTabType.SEARCH);
    }

    /**
     * Only shows the waiting dialog; this method makes no billing call.
     */
    public void onButtonProClicked() {
        getViewState().showWaitingDialog();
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
}
