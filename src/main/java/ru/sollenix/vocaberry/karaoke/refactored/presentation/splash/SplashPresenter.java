/*
 * Drives the splash screen: it shows ads, hides the headset views if a headset is already plugged
 * in, and starts database and billing setup. The database's makeRepository stream is chained into
 * billing setup. Only when both succeed does the presenter close the database and replace the
 * navigation root: the tutorial on first launch, the main screen otherwise. Headset plug and
 * unplug events from the interactor toggle the headset views while the presenter lives, and
 * onDestroy ends that subscription. Any saved user vocal range is written to the database
 * separately from that chain.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.splash;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetState;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.terrakok.cicerone.Router;

public class SplashPresenter extends BasePresenter<SplashView> implements HeadsetStateInteractorListener {

    @Inject
    KaraokeDatabase karaokeDatabase;

    @Inject
    Router router;

    @Inject
    PreferencesUtils preferences;

    @Inject
    AudioUtils audioUtils;

    @Inject
    HeadsetStateInteractor headsetStateInteractor;

    @Inject
    Billing billing;

    @Inject
    SharedPrefs prefs;

    /**
     * Passed unchanged to whichever root screen is opened after setup.
     */
    private final NotificationPayLoad notifPayLoad;

    public SplashPresenter(NotificationPayLoad notifPayLoad) {
        this.notifPayLoad = notifPayLoad;
        // The injected interactor must already be set when the constructor body runs, so injection
        // has to happen before this line; the matching unsubscribe is in onDestroy.
        headsetStateInteractor.subscribe(this);
    }

    @Override
    protected void onInject() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        initParameters();
    }

    /**
     * Ads are requested first. Headset views are hidden here only when a headset is already
     * plugged in; otherwise their visibility is left to the view and to later headset events.
     */
    public void initParameters() {
        getViewState().loadAds();
        if (audioUtils.isHeadsetPluggedIn()) {
            getViewState().setHeadsetViewsVisibility(false);
        }
        initialSetup();
        initVbUserData();
    }

    public void initVbUserData() {
        VbUserData vbUserData = prefs.getVbUserDataValue();
        // Without saved user data nothing is written; the write's Disposable is tied to the
        // presenter's lifetime so it is disposed in onDestroy.
        if (vbUserData != null) {
            disposeOnDestroy(
                    karaokeDatabase.setVocalRange(vbUserData)
                            .subscribe()
            );
        }
    }

    private void initialSetup() {
        // Billing setup starts only after makeRepository emits, and both emitted values are
        // ignored; handlers run on the main thread because they touch the router.
        disposeOnDestroy(karaokeDatabase.makeRepository()
                .flatMap(isSuccess ->
                        billing.initialSetup(App.getInstance().getKaraokePurchases())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> onSuccessDatabaseCreated(),
                        err -> {
                            Log.e(SplashPresenter.class.getSimpleName(), String.valueOf(err.getMessage()), err);
                            // The failure is logged with its stack trace and then rethrown
                            // wrapped, rather than reported to the view.
                            throw new RuntimeException(err);
                        })
        );
    }

    private void onSuccessDatabaseCreated() {
        // The database is closed before navigating away, and onDestroy closes it again.
        karaokeDatabase.close();
        if (preferences.getFirstLaunch()) {
            router.newRootScreen(new Screens.StartTutorialScreen(notifPayLoad));
        } else {
            router.newRootScreen(new Screens.MainScreen(notifPayLoad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        karaokeDatabase.close();
        headsetStateInteractor.unsubscribe(this);
    }

    @Override
    public void onHeadsetStateChanged(HeadsetState state) {
        // Views are visible only after UNPLUGGED and hidden after PLUGGED; any other state leaves
        // them as they are.
        switch (state) {
            case PLUGGED:
                getViewState().setHeadsetViewsVisibility(false);
                break;
            case UNPLUGGED:
                getViewState().setHeadsetViewsVisibility(true);
                break;
        }
    }
}
