/*
 * Declares the single application-wide Dagger graph. The thirteen listed modules supply its
 * bindings, and each inject method fills the @Inject fields of one kind of activity, fragment,
 * presenter, adapter, view holder, dialog or view that the graph did not construct itself. Callers
 * build the component once and pass each object that needs dependencies to the matching overload
 * before touching those fields. Bindings marked @Singleton are created once per component instance
 * and shared by every object injected from it. A second component instance would therefore hand
 * out separate copies.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.component;

import dagger.Component;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.adapter.AlertAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.KaraokeGameSoundSettingsDialog;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.DeepLinkModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.FirebaseModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.LocaleModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ViewModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.billing.BillingModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.database.DatabaseModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.GlobalNavigationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.LocalNavigationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions.PermissionsModule;
import ru.sollenix.vocaberry.karaoke.refactored.helpers.LanguageDialog;
import ru.sollenix.vocaberry.karaoke.activity.game.GamePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.best.BestPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.category.CategoryPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite.FavoritePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty.FavoriteEmptyPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.main.MainPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music.MyMusicPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.performer.PerformerPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.search.SearchPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.settings.SettingsPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.splash.SplashPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CategoryPostersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.GridItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersAndSongAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoryNamesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.OtherCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.PosterCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformerViewHolder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order.OrderSongFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.sollenix.vocaberry.karaoke.tutorial.StartTutorialActivity;
import ru.sollenix.vocaberry.view.game.dialog.GameSoundSettingsDialog;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.sollenix.vocaberry.view.main.views.ClockView;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        UtilsModule.class,
        FirebaseModule.class,
        DatabaseModule.class,
        ApiModule.class,
        PermissionsModule.class,
        GlobalNavigationModule.class,
        LocalNavigationModule.class,
        InteractorModule.class,
        ViewModule.class,
        BillingModule.class,
        DeepLinkModule.class,
        LocaleModule.class
})
public interface AppComponent {

    // The overload is chosen by the argument's static type at the call site, and each one fills
    // only the @Inject members visible on that declared type and its supertypes. Passing an object
    // through a variable typed as its parent leaves the fields declared in the subclass unset.
    void inject(SettingVoiceNoteActivity settingVoiceNote);
    void inject(GameActivity object); //activity
    void inject(AlertAdapter alertAdapter);

    //Application
    void inject(App application);
    void inject(KaraokeGameSoundSettingsDialog karaokeGameSoundSettingsDialog);

    //Base
    void inject(BaseActivity baseActivity);
    // Base classes have their own overloads so fields declared there can be filled. By the
    // static-type rule, a subclass that declares further @Inject fields must be passed through its
    // own overload to get them.
    void inject(BaseFragment baseFragment);
    // Even this exception type receives dependencies only after construction, so its injected
    // fields are null until an instance is passed here.
    void inject(BillingException billingException);
    void inject(LanguageDialog languageDialog);

    //Presenters
    void inject(BestPresenter bestPresenter);
    // Presenters are filled by explicit calls rather than constructor injection. Between a
    // presenter's construction and its inject call, its injected fields are null, and code running
    // in that window cannot use them.
    void inject(CategoryPresenter categoryPresenter);
    void inject(FavoritePresenter favoritePresenter);
    void inject(FavoriteEmptyPresenter favoriteEmptyPresenter);
    void inject(MainPresenter mainPresenter);
    void inject(MyMusicPresenter myMusicPresenter);
    void inject(PerformerPresenter performerPresenter);
    void inject(SearchPresenter searchPresenter);
    void inject(SettingsPresenter settingsPresenter);
    void inject(SplashPresenter splashPresenter);
    void inject(GamePresenter gamePresenter);

    //Screens
    void inject(Screens.MarketScreen object);

    //Ui
    void inject(CategoryPostersItemDecoration object);
    // Members injection touches only the object passed in. Every new adapter or decoration
    // instance therefore needs its own call.
    void inject(GridItemDecoration object);
    void inject(PerformersAndSongAdapter object);
    void inject(PerformersItemDecoration object);
    // Nested view holders have overloads separate from their adapters, so injecting an adapter
    // does nothing for the holders it creates.
    void inject(CategoryNamesAdapter.CategoryNameViewHolder object);
    void inject(CategoryNamesAdapter object);
    void inject(OtherCategoriesAdapter.OtherCategoryViewHolder object);
    void inject(OtherCategoriesAdapter object);
    void inject(PosterCategoriesAdapter.CategoryViewHolder object);
    void inject(PosterCategoriesAdapter object);
    void inject(PerformerViewHolder object);
    void inject(SongsAdapter object);

    // Fragments are instantiated outside Dagger, so each fragment instance must be passed here
    // before its injected fields are read.
    void inject(BestFragment object);
    void inject(CategoryFragment object);
    void inject(FavoriteFragment object);
    // The activities marked here are created by Android, not by the graph, so they can only get
    // their fields through these calls.
    void inject(MainActivity object); //activity
    void inject(OrderSongFragment object);
    void inject(PerformerFragment object);
    void inject(SearchFragment object);
    void inject(SettingsFragment object);
    void inject(SplashActivity object); //activity
    void inject(MainTabFragment mainTabFragment);
    void inject(StartTutorialActivity object); //activity

    // Dialogs likewise need an explicit call on each new instance.
    void inject(GameSoundSettingsDialog object); //dialog
    void inject(WaitingDialog waitingDialog);
    // A view is not built by Dagger, so its fields are filled only when an instance is passed to
    // this method.
    void inject(ClockView object);
}
