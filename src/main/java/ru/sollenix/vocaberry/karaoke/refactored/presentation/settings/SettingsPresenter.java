/*
 * Drives the settings screen. On the first view attach it loads the available languages, a summary
 * of the saved languages and the user's vocal range, and pushes each to SettingsView. Click
 * handlers open the language list, pass the current range to a callback, or leave through the
 * router. When the user picks languages or a new range, it saves them to preferences and
 * KaraokeDatabase and then refreshes the view. Every subscription is registered with
 * disposeOnDestroy, and onDestroy closes the database.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.settings;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.base.BasePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;
import ru.terrakok.cicerone.Router;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    /**
     * These fields are package-visible and non-final so that SettingsPresenter_MembersInjector can
     * assign them; they stay null until onInject has run.
     */
    @Inject
    KaraokeDatabase karaokeDatabase;

    @Inject
    LanguageUtils languageUtils;

    @Inject
    PreferencesUtils preferencesUtils;

    @Inject
    LanguagesStateInteractor languagesStateInteractor;

    @Inject
    SharedPrefs prefs;

    /**
     * The router comes through the constructor rather than injection, and only onBackPressed uses
     * it.
     */
    private final Router router;

    public SettingsPresenter(Router router) {
        this.router = router;
    }

    @Override
    protected void onFirstViewAttach() {
        // The three loads subscribe independently, so their results can reach the view in any
        // order.
        setSelectedLanguages();
        setSelectedLanguagesSummary();
        setVocalRange();
    }

    private void setSelectedLanguagesSummary() {
        // An empty selection is not pushed to VotingForSongRepository, so that repository keeps
        // whatever languages it held before.
        List<String> languages = new ArrayList<>();
        languages.addAll(languageUtils.getSavedLanguages());
        if(!languages.isEmpty()) {
            VotingForSongRepository.getInstance().setLanguages(languages);
        }
        // The summary is built on the io scheduler and delivered on the main thread. A failure
        // only logs its message, and the view keeps its old summary.
        disposeOnDestroy(languageUtils
                .getSavedLanguagesAsSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        selectedLanguages -> getViewState().setSelectedLanguages(selectedLanguages),
                        throwable -> AnalyticEvents.getInstance().log(throwable.getMessage())
                ));
    }

    private void setSelectedLanguages() {
        // No subscribeOn or observeOn is applied here, so setLanguages runs on whatever thread the
        // database stream emits on.
        disposeOnDestroy(
                karaokeDatabase.getLanguages()
                    .subscribe(
                            languages -> getViewState().setLanguages(languages),
                            throwable -> AnalyticEvents.getInstance().log(throwable.getMessage())
                    )
        );
    }

    /** Устанавливаем диапазон. */
    private void setVocalRange(){
        // Переносим сохранённые данные пользователя в бд
        VbUserData vbUserData = prefs.getVbUserDataValue();
        if(vbUserData != null) {
            // The write is started but not awaited, so the getVocalRange read below is subscribed
            // straight after it.
            disposeOnDestroy(karaokeDatabase.setVocalRange(vbUserData).subscribe());
        }

        disposeOnDestroy(
                karaokeDatabase.getVocalRange()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(vocalRange -> {
                            getViewState().setUserRange(formatUserRange(vocalRange));
                        }, throwable -> {
                            throwable.printStackTrace();
                            FirebaseCrash.report(throwable);
                        })
        );
    }

    /**
     * Joins the resource names of the low and high notes with " - "; for example, notes named C3
     * and A4 give "C3 - A4".
     */
    private String formatUserRange(VbVocalRange vocalRange) {
        return String.format(Locale.getDefault(), "%s - %s",
                App.context().getResources().getString(vocalRange.getLowNote().nameResId()),
                App.context().getResources().getString(vocalRange.getHighNote().nameResId()));
    }

    @Override
    protected void onInject() {
        // Assigns the @Inject fields through the application component.
        getAppComponent().inject(this);
    }

    public void onBackPressed() {
        router.exit();
    }

    public void onBtnLanguagesOfSongsClicked() {
        getViewState().openListOfLanguages();
    }

    /**
     * The range is read again on each click. On success the callback gets it on the main thread;
     * on failure the error is reported to FirebaseCrash and the callback is never called.
     */
    public void onBtnUserRangeClicked(SettingsFragment.ISettings iSettings) {
        disposeOnDestroy(
                karaokeDatabase.getVocalRange()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(vocalRange -> {
                        iSettings.onSuccessVocalRange(vocalRange);
                    }, throwable -> {
                        throwable.printStackTrace();
                        FirebaseCrash.report(throwable);
                    })
        );
    }

    public void onLanguagesChanged(HashMap<String, String> selectedLanguages) {
        // Only the map's keys are saved, and its values are ignored. The summary is then rebuilt
        // from the saved languages, and other listeners are notified afterwards.
        preferencesUtils.setSavedLanguages(selectedLanguages.keySet());
        setSelectedLanguagesSummary();
        languagesStateInteractor.notifyLanguagesChanged();
    }

    public void onUserRangeUpdated(VbVocalRange vocalRange) {
        // The JSON copy goes to the view before the database write starts, so it is saved even if
        // that write later fails.
        VbUserData vbUserData = new VbUserData(vocalRange);
        saveVbUserDataJson(vbUserData);
        disposeOnDestroy(
                karaokeDatabase.setUserData(vbUserData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newVbUserData -> {
                            getViewState().setUserRange(formatUserRange(newVbUserData.getVocalRange()));
                            // The changed-tonality list is cleared only after a successful
                            // database write; on failure it is kept.
                            clearSongsTonalityList();
                        }, throwable -> {
                            throwable.printStackTrace();
                            FirebaseCrash.report(throwable);
                        })
        );
    }

    private void saveVbUserDataJson(VbUserData data) {
        // Serializes the data with Gson and gives the string to the view to store. Any exception
        // is logged and swallowed, so onUserRangeUpdated still goes on to the database write.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            getViewState().saveVbUserDataToSharedPreference(json);
        } catch (Exception e) {
            Log.e(SettingsPresenter.class.getSimpleName(),"Ошибка при сохраннении данных пользователя");
        }
    }

    private void clearSongsTonalityList() {
        // Passing null resets the stored list of changed song tonalities.
        preferencesUtils.setChangedTonalityList(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database is closed only after super.onDestroy() has returned.
        karaokeDatabase.close();
    }
}
