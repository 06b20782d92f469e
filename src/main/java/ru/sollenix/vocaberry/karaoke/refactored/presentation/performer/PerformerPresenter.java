/*
 * Runs one performer's screen, chosen by performerGuid. It shows the performer's name and photo
 * and the performer's songs in the saved languages, opens a song on click and marks songs as
 * favourite. The song chain is rebuilt whenever SongsInteractor reports a favourites change or
 * LanguagesStateInteractor reports a language change; onFavoriteButtonClicked triggers the first
 * kind itself. Results are moved to the Android main thread before they touch the view, and every
 * subscription is registered with disposeOnDestroy. onDestroy removes both listeners and closes
 * the database.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.performer;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.terrakok.cicerone.Router;

public class PerformerPresenter extends BasePresenter<PerformerView> implements
        SongsInteractorListener, LanguagesStateInteractorListener {

    private final Router router;
    /**
     * Guid of the shown performer. Both database queries are keyed on it.
     */
    private final String performerGuid;

    @Inject
    SongsInteractor songsInteractor;

    @Inject
    KaraokeDatabase karaokeDatabase;

    @Inject
    LanguageUtils languageUtils;

    @Inject
    LanguagesStateInteractor languagesStateInteractor;

    /**
     * The current song chain, kept so that setupSongs can dispose it before building the next one.
     * It is null until the first call.
     */
    private Disposable songsDisposable;

    public PerformerPresenter(Router router, String performerGuid) {
        this.router = router;
        this.performerGuid = performerGuid;

        // Both injected interactors must already be set when this body runs. The registrations
        // last until onDestroy removes them.
        songsInteractor.subscribe(this);
        languagesStateInteractor.subscribe(this);
    }

    @Override
    protected void onFirstViewAttach() {
        setupSongs();
        setupPerformerInfo();
    }

    /**
     * Each call builds a new chain, replacing the previous one, and registers it until destroy. It runs again from
     * onFavoriteSongsChanged and onLanguagesChanged.
     */
    private void setupSongs() {
        // With switchMap, each emitted language set starts its own query for this performer's songs,
        // and the earlier query is cancelled.
        if (songsDisposable != null) {
            songsDisposable.dispose();
        }
        songsDisposable = languageUtils.getSavedLanguagesAsObservable()
                .switchMap(languages -> karaokeDatabase.getPerformersSongsByLanguages(performerGuid, languages))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // An empty result leaves the screen through router.exit(). The view is still
                    // given the empty list and a count of 0.
                    if (items.isEmpty()) {
                        router.exit();
                    }
                    getViewState().updateSongs(items);
                    getViewState().setCountOfSongs(items.size());
                }, error -> {
                    error.printStackTrace();
                    FirebaseCrash.report(error);
                });
        disposeOnDestroy(songsDisposable);
    }

    private void setupPerformerInfo() {
        // Name and photo both come from the single model looked up by performerGuid. On error they
        // stay unset, and the error is only printed and reported.
        disposeOnDestroy(karaokeDatabase.getPerformerModelByGuid(performerGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(performerModel -> {
                    getViewState().setPerformerName(performerModel.getPerformerName());
                    getViewState().setPerformerPhoto(performerModel.getPhotoModel());
                }, error -> {
                    error.printStackTrace();
                    FirebaseCrash.report(error);
                }));
    }

    public void onBackPressed() {
        router.exit();
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    public void onSongClicked(String songGuid) {
        // The chosen song's guid is passed on unchanged in a GameScreen for the router to open.
        router.navigateTo(new Screens.GameScreen(songGuid));
    }

    public void onFavoriteButtonClicked(String songGuid) {
        // isSuccess is never read, so any successful result notifies SongsInteractor. This
        // presenter is one of that interactor's listeners, so it can receive
        // onFavoriteSongsChanged and rebuild its song list.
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
    public void onFavoriteSongsChanged() {
        setupSongs();
    }

    @Override
    public void onLanguagesChanged() {
        setupSongs();
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Then both listeners are removed, so no later callback calls
        // setupSongs, and the database is closed last.
        super.onDestroy();
        songsInteractor.unsubscribe(this);
        languagesStateInteractor.unsubscribe(this);
        karaokeDatabase.close();
    }
}
