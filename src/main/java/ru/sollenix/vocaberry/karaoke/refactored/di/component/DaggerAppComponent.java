/*
 * Builds the app's Dagger object graph and fills the injectable fields of activities, fragments,
 * presenters, adapters, dialogs and views from it. A Builder collects module instances,
 * substituting a default for most of them and requiring ApplicationModule and DatabaseModule, then
 * build() creates the component, whose constructor assigns every provider once in initialize().
 * Most bindings are wrapped in DoubleCheck, so each is created on first request and the same
 * instance is then handed to every later caller of this component; LocaleUtils, ResourcesUtils,
 * LanguageUtils and KaraokeDatabase are instead requested from their module afresh on each use.
 * Each public inject overload hands its target to a private helper that writes fields through that
 * type's MembersInjector, reading providers only at that moment, so injection must follow build()
 * while the heavier objects are not created until some target first needs them.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.component;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.activity.game.GamePresenter;
import ru.sollenix.vocaberry.karaoke.activity.game.GamePresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.adapter.AlertAdapter;
import ru.sollenix.vocaberry.karaoke.adapter.AlertAdapter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.App_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.KaraokeGameSoundSettingsDialog;
import ru.sollenix.vocaberry.karaoke.refactored.KaraokeGameSoundSettingsDialog_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ContextFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideAnalyticsEventsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideDisplayMetricsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideInputMethodManagerFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideNetworkChangeReceiverFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule_ProvideResourcesFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.DeepLinkModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.DeepLinkModule_ProvideDeepLinkFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.DeepLinkModule_ProvideFirebaseDynamicLinksFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.FirebaseModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.FirebaseModule_FirebaseMessagingFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.LocaleModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.LocaleModule_ProvideLanguageCodesFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.LocaleModule_ProvideLanguageValuesFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.LocaleModule_ProvideLocaleValuesFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_GsonFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_MidiCacheFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_PreferencesUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideAudioUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideDensityUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideHeadsetStateIntentFilterFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideHeadsetStateReceiverFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideLanguageUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideLocaleUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideMessageUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideResourceUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideSelectionUtilsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.UtilsModule_ProvideSharedPrefsFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ViewModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule_ProvideOkHttpClientFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule_ProvidesCallAdapterFactoryFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule_ProvidesConverterFactoryFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.api.ApiModule_TestSongsApiProviderFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.billing.BillingModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.billing.BillingModule_ProvideActivityReferenceHolderFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.billing.BillingModule_ProvideBillingFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.database.DatabaseModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.database.DatabaseModule_ProvidesDatabaseFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.database.DatabaseModule_ProvidesRealmFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_LanguagesStateInteractorFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_ProvideBillingInteractorFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_ProvideHeadsetStateInteractorFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_ProvideMainScreenSelecterFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_ProvideNetworkStateChangeInteractorFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor.InteractorModule_ProvideSongsInteractorFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.GlobalNavigationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.GlobalNavigationModule_ProvideNavigatorHolderFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.GlobalNavigationModule_ProvideRouterFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.LocalNavigationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions.PermissionsModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions.PermissionsModule_ProvidesRxPermissionsHolderFactory;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions.PermissionsModule_ProvidesRxPermissionsRequesterFactory;
import ru.sollenix.vocaberry.karaoke.refactored.helpers.LanguageDialog;
import ru.sollenix.vocaberry.karaoke.refactored.helpers.LanguageDialog_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequester;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.best.BestPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.best.BestPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.category.CategoryPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.category.CategoryPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite.FavoritePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite.FavoritePresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty.FavoriteEmptyPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty.FavoriteEmptyPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.main.MainPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.main.MainPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music.MyMusicPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music.MyMusicPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.performer.PerformerPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.performer.PerformerPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.search.SearchPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.search.SearchPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.settings.SettingsPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.settings.SettingsPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.splash.SplashPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.splash.SplashPresenter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSongsApi;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens_MarketScreen_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CategoryPostersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CategoryPostersItemDecoration_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.GridItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.GridItemDecoration_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersAndSongAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersItemDecoration_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoryNamesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoryNamesAdapter_CategoryNameViewHolder_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoryNamesAdapter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.OtherCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.OtherCategoriesAdapter_OtherCategoryViewHolder_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.PosterCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.PosterCategoriesAdapter_CategoryViewHolder_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.PosterCategoriesAdapter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformerViewHolder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformerViewHolder_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapter_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order.OrderSongFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order.OrderSongFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DeepLink;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.NetworkChangeReceiver;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetStateReceiver;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.LocalCiceroneHolder;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.karaoke.tutorial.StartTutorialActivity;
import ru.sollenix.vocaberry.karaoke.tutorial.StartTutorialActivity_MembersInjector;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.game.dialog.GameSoundSettingsDialog;
import ru.sollenix.vocaberry.view.game.dialog.GameSoundSettingsDialog_MembersInjector;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog_MembersInjector;
import ru.sollenix.vocaberry.view.main.views.ClockView;
import ru.sollenix.vocaberry.view.main.views.ClockView_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Implements AppComponent by holding one Provider per binding and exposing one inject overload per
 * target type. The cached singletons belong to this component object, so two components made by
 * separate build() calls share no DoubleCheck-held instance even when they were given the same
 * module objects.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Cached network-state interactor. It is handed both to the NetworkChangeReceiver factory and,
     * through get(), to App, and because the provider caches, every get() on it returns one
     * instance.
     */
    private Provider<NetworkStateChangeInteractor> provideNetworkStateChangeInteractorProvider;
    private Provider<NetworkChangeReceiver> provideNetworkChangeReceiverProvider;
    private Provider<FirebaseMessaging> firebaseMessagingProvider;
    private Provider<MidiCache> midiCacheProvider;
    /**
     * Cached application Context from ApplicationModule. Billing, preferences, locale, audio,
     * messages, analytics, the language lists and the database getter all take it, so initialize
     * assigns it before any factory that receives it.
     */
    private Provider<Context> contextProvider;

    /**
     * Cached Billing built from the context, billing-interactor and activity-reference-holder
     * providers; App, MainActivity, the presenters, SettingsFragment, GameActivity and
     * WaitingDialog all receive this single instance.
     */
    private Provider<Billing> provideBillingProvider;
    private Provider<BillingInteractor> provideBillingInteractorProvider;
    private Provider<Router> provideRouterProvider;
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    private Provider<PreferencesUtils> preferencesUtilsProvider;
    private Provider<SharedPrefs> provideSharedPrefsProvider;
    /**
     * Held as the bare factory type, not wrapped in DoubleCheck, so each get() asks UtilsModule
     * for a LocaleUtils again; within this component the only reader is the SharedPrefs factory.
     */
    private UtilsModule_ProvideLocaleUtilsFactory provideLocaleUtilsProvider;
    private Provider<RxPermissionsHolder> providesRxPermissionsHolderProvider;
    private Provider<MainScreenSelecter> provideMainScreenSelecterProvider;
    private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;
    /**
     * Cached holder given to the Billing factory, the DeepLink factory and MainActivity, so all
     * three work with the same holder object.
     */
    private Provider<ActivityReferenceHolder> provideActivityReferenceHolderProvider;
    /**
     * Cached requester created with access to the cached RxPermissionsHolder provider, the same
     * holder that BaseActivity and its subclasses receive, while MainPresenter receives this
     * requester.
     */
    private Provider<RxPermissionsRequester> providesRxPermissionsRequesterProvider;
    private Provider<AudioUtils> provideAudioUtilsProvider;
    private Provider<HeadsetStateInteractor> provideHeadsetStateInteractorProvider;
    /**
     * Cached receiver created from the headset-state interactor provider; SplashPresenter receives
     * that same cached interactor, and SplashActivity receives this receiver together with the
     * cached intent filter below.
     */
    private Provider<HeadsetStateReceiver> provideHeadsetStateReceiverProvider;
    private Provider<IntentFilter> provideHeadsetStateIntentFilterProvider;
    private Provider<LanguagesStateInteractor> languagesStateInteractorProvider;
    private Provider<MessageUtils> provideMessageUtilsProvider;
    private Provider<SongsInteractor> provideSongsInteractorProvider;
    private Provider<AnalyticEvents> provideAnalyticsEventsProvider;
    private Provider<Resources> provideResourcesProvider;
    /**
     * Bare factory, so each get() builds a new ResourcesUtils from the cached Resources; it is
     * passed to the LanguageUtils and CategoryUtils factories, while the inject helpers use
     * getResourcesUtils() instead.
     */
    private UtilsModule_ProvideResourceUtilsFactory provideResourceUtilsProvider;
    private Provider<DensityUtils> provideDensityUtilsProvider;
    /**
     * Bare factory read only by the CategoryUtils factory; presenters and fragments that need
     * LanguageUtils go through getLanguageUtils(), which likewise builds a new instance per call.
     */
    private UtilsModule_ProvideLanguageUtilsFactory provideLanguageUtilsProvider;
    private Provider<CategoryUtils> provideSelectionUtilsProvider;
    private Provider<InputMethodManager> provideInputMethodManagerProvider;
    /**
     * Both lists come from LocaleModule using the context; provideLocaleValuesProvider combines
     * them into the map that SettingsFragment receives as its locales.
     */
    private Provider<List<String>> provideLanguageCodesProvider;
    private Provider<List<String>> provideLanguageValuesProvider;
    private Provider<Map<String, String>> provideLocaleValuesProvider;
    /**
     * The module itself is kept because getKaraokeDatabase() calls its static proxy methods
     * directly on every request instead of going through a cached provider.
     */
    private DatabaseModule databaseModule;
    /**
     * Cached API client built from the call adapter factory, the converter factory and the OkHttp
     * client; in this component only getKaraokeDatabase() reads it.
     */
    private Provider<TestSongsApi> testSongsApiProvider;
    private Provider<CallAdapter.Factory> providesCallAdapterFactoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Converter.Factory> providesConverterFactoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<DeepLink> provideDeepLinkProvider;
    /**
     * The module itself is kept for getResourcesUtils() and getLanguageUtils(), which call its
     * static proxies directly; build() substitutes a default, so it is never null here.
     */
    private UtilsModule utilsModule;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private Provider<FirebaseDynamicLinks> provideFirebaseDynamicLinksProvider;
    /**
     * Cached DisplayMetrics from ApplicationModule, used only as the input of the cached
     * DensityUtils.
     */
    private Provider<DisplayMetrics> provideDisplayMetricsProvider;

    /**
     * Private so components come only from Builder.build(), which has already put defaults in
     * place and rejected missing required modules before initialize reads the builder's fields.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating the component: set the required modules on the returned Builder,
     * then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new ResourcesUtils on each call from the cached Resources, so the adapters and item
     * decorations that call this each get their own instance, and every getLanguageUtils() call
     * makes one more.
     */
    private ResourcesUtils getResourcesUtils() {
        return UtilsModule_ProvideResourceUtilsFactory.proxyProvideResourceUtils(utilsModule, provideResourcesProvider.get());
    }

    /**
     * Builds a new LanguageUtils on each call from the cached context, a fresh ResourcesUtils and
     * the cached PreferencesUtils. For example, injectSettingsPresenter calls this once directly
     * and once more inside getKaraokeDatabase(), so one injection creates two LanguageUtils and
     * two ResourcesUtils.
     */
    private LanguageUtils getLanguageUtils() {
        return UtilsModule_ProvideLanguageUtilsFactory.proxyProvideLanguageUtils(utilsModule, contextProvider.get(), getResourcesUtils(), preferencesUtilsProvider.get());
    }

    /**
     * Nothing here caches the result: each call asks DatabaseModule for a Realm value, then passes
     * it with the cached context, TestSongsApi, Gson and PreferencesUtils plus a new LanguageUtils
     * to the database method. Each of the eight presenters that take a database therefore gets its
     * own module call, and the first call also triggers creation of the cached API client, Gson
     * and OkHttp client.
     */
    private KaraokeDatabase getKaraokeDatabase() {
        return DatabaseModule_ProvidesDatabaseFactory.proxyProvidesDatabase(databaseModule, DatabaseModule_ProvidesRealmFactory.proxyProvidesRealm(databaseModule), contextProvider.get(), testSongsApiProvider.get(), gsonProvider.get(), getLanguageUtils(), preferencesUtilsProvider.get());
    }

    /**
     * Assigns every provider once, in an order where each factory's provider arguments are already
     * set: contextProvider precedes the billing and preferences factories, gsonProvider precedes
     * the converter factory, and the three API parts precede testSongsApiProvider. Moving a line
     * above the one that assigns its input would hand the factory a null field, and the failure
     * would only appear when that object is first requested.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider runs the wrapped factory on the first get() only, under a lock so
        // concurrent first calls still yield one object, then returns the stored instance; this is
        // what makes these bindings singletons per component.
        this.provideNetworkStateChangeInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideNetworkStateChangeInteractorFactory.create(builder.interactorModule));
        // The receiver factory gets the interactor provider rather than an instance, so neither
        // object is built until the receiver is first requested.
        this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkChangeReceiverFactory.create(builder.applicationModule, provideNetworkStateChangeInteractorProvider));
        this.firebaseMessagingProvider = DoubleCheck.provider(FirebaseModule_FirebaseMessagingFactory.create(builder.firebaseModule));
        this.midiCacheProvider = DoubleCheck.provider(UtilsModule_MidiCacheFactory.create(builder.utilsModule));
        this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        this.provideBillingInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideBillingInteractorFactory.create(builder.interactorModule));
        this.provideActivityReferenceHolderProvider = DoubleCheck.provider(BillingModule_ProvideActivityReferenceHolderFactory.create(builder.billingModule));
        // Takes three providers assigned just above; the Billing itself is still not created until
        // App or another target calls get().
        this.provideBillingProvider = DoubleCheck.provider(BillingModule_ProvideBillingFactory.create(builder.billingModule, contextProvider, provideBillingInteractorProvider, provideActivityReferenceHolderProvider));
        this.provideRouterProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideRouterFactory.create(builder.globalNavigationModule));
        this.provideNavigatorHolderProvider = DoubleCheck.provider(GlobalNavigationModule_ProvideNavigatorHolderFactory.create(builder.globalNavigationModule));
        this.preferencesUtilsProvider = DoubleCheck.provider(UtilsModule_PreferencesUtilsFactory.create(builder.utilsModule, contextProvider));
        // Not wrapped, so each SharedPrefs construction request would produce a new LocaleUtils,
        // but SharedPrefs itself is cached on the next line, so its factory runs once per
        // component.
        this.provideLocaleUtilsProvider = UtilsModule_ProvideLocaleUtilsFactory.create(builder.utilsModule, contextProvider);
        this.provideSharedPrefsProvider = DoubleCheck.provider(UtilsModule_ProvideSharedPrefsFactory.create(builder.utilsModule, contextProvider, provideLocaleUtilsProvider));
        this.providesRxPermissionsHolderProvider = DoubleCheck.provider(PermissionsModule_ProvidesRxPermissionsHolderFactory.create(builder.permissionsModule));
        this.provideMainScreenSelecterProvider = DoubleCheck.provider(InteractorModule_ProvideMainScreenSelecterFactory.create(builder.interactorModule));
        this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(builder.localNavigationModule));
        this.providesRxPermissionsRequesterProvider = DoubleCheck.provider(PermissionsModule_ProvidesRxPermissionsRequesterFactory.create(builder.permissionsModule, providesRxPermissionsHolderProvider));
        this.provideHeadsetStateInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideHeadsetStateInteractorFactory.create(builder.interactorModule));
        this.provideHeadsetStateReceiverProvider = DoubleCheck.provider(UtilsModule_ProvideHeadsetStateReceiverFactory.create(builder.utilsModule, provideHeadsetStateInteractorProvider));
        this.provideHeadsetStateIntentFilterProvider = DoubleCheck.provider(UtilsModule_ProvideHeadsetStateIntentFilterFactory.create(builder.utilsModule));
        // build() has already thrown when no DatabaseModule was set, so this field is non-null
        // whenever getKaraokeDatabase() runs.
        this.databaseModule = builder.databaseModule;
        this.providesCallAdapterFactoryProvider = DoubleCheck.provider(ApiModule_ProvidesCallAdapterFactoryFactory.create(builder.apiModule));
        this.gsonProvider = DoubleCheck.provider(UtilsModule_GsonFactory.create(builder.utilsModule));
        this.providesConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvidesConverterFactoryFactory.create(builder.apiModule, gsonProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));
        // Needs its three inputs assigned above; it is read only inside getKaraokeDatabase(), so
        // the network stack is created the first time a presenter needs a database.
        this.testSongsApiProvider = DoubleCheck.provider(ApiModule_TestSongsApiProviderFactory.create(builder.apiModule, providesCallAdapterFactoryProvider, providesConverterFactoryProvider, provideOkHttpClientProvider));
        this.utilsModule = builder.utilsModule;
        this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule));
        this.provideAudioUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideAudioUtilsFactory.create(builder.utilsModule, contextProvider));
        this.languagesStateInteractorProvider = DoubleCheck.provider(InteractorModule_LanguagesStateInteractorFactory.create(builder.interactorModule));
        this.provideMessageUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideMessageUtilsFactory.create(builder.utilsModule, contextProvider));
        this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule, contextProvider));
        // AnalyticEvents is created from the cached FirebaseAnalytics provider assigned on the
        // line above, so both are first built when BestPresenter is injected.
        this.provideAnalyticsEventsProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsEventsFactory.create(builder.applicationModule, provideFirebaseAnalyticsProvider));
        this.provideFirebaseDynamicLinksProvider = DoubleCheck.provider(DeepLinkModule_ProvideFirebaseDynamicLinksFactory.create(builder.deepLinkModule));
        // Shares the activity-reference holder provider with Billing, so the deep-link handler and
        // billing see the same holder that MainActivity receives.
        this.provideDeepLinkProvider = DoubleCheck.provider(DeepLinkModule_ProvideDeepLinkFactory.create(builder.deepLinkModule, provideFirebaseDynamicLinksProvider, provideActivityReferenceHolderProvider));
        // Must precede the LanguageUtils and CategoryUtils factories that take it; unlike
        // Resources it is not cached.
        this.provideResourceUtilsProvider = UtilsModule_ProvideResourceUtilsFactory.create(builder.utilsModule, provideResourcesProvider);
        this.provideDisplayMetricsProvider = DoubleCheck.provider(ApplicationModule_ProvideDisplayMetricsFactory.create(builder.applicationModule));
        this.provideDensityUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideDensityUtilsFactory.create(builder.utilsModule, provideDisplayMetricsProvider));
        // LanguageUtils built from the unscoped resource-utils factory and cached preferences;
        // only the cached CategoryUtils factory on the next line consumes this provider.
        this.provideLanguageUtilsProvider = UtilsModule_ProvideLanguageUtilsFactory.create(builder.utilsModule, contextProvider, provideResourceUtilsProvider, preferencesUtilsProvider);
        // Cached CategoryUtils combining resource, density and language utilities; the category
        // adapters, view holders and the category, favorite and performer fragments all receive
        // this one instance.
        this.provideSelectionUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideSelectionUtilsFactory.create(builder.utilsModule, provideResourceUtilsProvider, provideDensityUtilsProvider, provideLanguageUtilsProvider));
        this.provideSongsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSongsInteractorFactory.create(builder.interactorModule));
        this.provideInputMethodManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideInputMethodManagerFactory.create(builder.applicationModule));
        this.provideLanguageCodesProvider = DoubleCheck.provider(LocaleModule_ProvideLanguageCodesFactory.create(builder.localeModule, contextProvider));
        this.provideLanguageValuesProvider = DoubleCheck.provider(LocaleModule_ProvideLanguageValuesFactory.create(builder.localeModule, contextProvider));
        // Combines the two cached lists assigned just above into a map, so both must already be
        // set when this factory is created.
        this.provideLocaleValuesProvider = DoubleCheck.provider(LocaleModule_ProvideLocaleValuesFactory.create(builder.localeModule, provideLanguageCodesProvider, provideLanguageValuesProvider));
    }

    /**
     * Each public overload forwards to a private helper that writes the fields and returns the
     * instance; the return value is dropped here. Java picks the overload from the argument's
     * static type, so a MainActivity passed as a BaseActivity reference gets only the BaseActivity
     * fields.
     */
    @Override
    public void inject(App application) {
        injectApp(application);
    }

    @Override
    public void inject(SettingVoiceNoteActivity settingVoiceNoteActivity) {
        injectSettingVoiceNoteActivity(settingVoiceNoteActivity);
    }

    @Override
    public void inject(StartTutorialActivity startTutorialActivity) {
        injectStartTutorialActivity(startTutorialActivity);
    }

    /**
     * Sets only the permissions holder; MainActivity and SplashActivity have overloads of their
     * own that set this same field plus their own, which is why the static type used at the call
     * site matters.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LanguageDialog languageDialog) {
        injectLanguageDialog(languageDialog);
    }

    @Override
    public void inject(PerformersAndSongAdapter performersAndSongAdapter) {
    }

    @Override
    public void inject(AlertAdapter alertAdapter) {
        injectAlertAdapter(alertAdapter);
    }

    @Override
    public void inject(MainTabFragment mainTabFragment) {
        injectMainTabFragment(mainTabFragment);
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
        injectMainPresenter(mainPresenter);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
        injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(GamePresenter gamePresenter) {
        injectGamePresenter(gamePresenter);
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
        injectSettingsPresenter(settingsPresenter);
    }

    @Override
    public void inject(BestPresenter bestPresenter) {
        injectBestPresenter(bestPresenter);
    }

    @Override
    public void inject(PosterCategoriesAdapter posterCategoriesAdapter) {
        injectPosterCategoriesAdapter(posterCategoriesAdapter);
    }

    @Override
    public void inject(CategoryPostersItemDecoration categoryPostersItemDecoration) {
        injectCategoryPostersItemDecoration(categoryPostersItemDecoration);
    }

    @Override
    public void inject(OtherCategoriesAdapter otherCategoriesAdapter) {
    }

    @Override
    public void inject(CategoryNamesAdapter categoryNamesAdapter) {
        injectCategoryNamesAdapter(categoryNamesAdapter);
    }

    @Override
    public void inject(CategoryPresenter categoryPresenter) {
        injectCategoryPresenter(categoryPresenter);
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
        injectCategoryFragment(categoryFragment);
    }

    @Override
    public void inject(SongsAdapter songsAdapter) {
        injectSongsAdapter(songsAdapter);
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
        injectFavoriteFragment(favoriteFragment);
    }

    @Override
    public void inject(FavoritePresenter favoritePresenter) {
        injectFavoritePresenter(favoritePresenter);
    }

    @Override
    public void inject(FavoriteEmptyPresenter favoriteEmptyPresenter) {
        injectFavoriteEmptyPresenter(favoriteEmptyPresenter);
    }

    @Override
    public void inject(PerformerFragment performerFragment) {
        injectPerformerFragment(performerFragment);
    }

    @Override
    public void inject(PerformerPresenter performerPresenter) {
        injectPerformerPresenter(performerPresenter);
    }

    @Override
    public void inject(SearchPresenter searchPresenter) {
        injectSearchPresenter(searchPresenter);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(PerformerViewHolder performerViewHolder) {
        injectPerformerViewHolder(performerViewHolder);
    }

    /**
     * Nested view-holder types have separate overloads; each of the three only receives the shared
     * CategoryUtils.
     */
    @Override
    public void inject(PosterCategoriesAdapter.CategoryViewHolder categoryViewHolder) {
        injectCategoryViewHolder(categoryViewHolder);
    }

    @Override
    public void inject(OtherCategoriesAdapter.OtherCategoryViewHolder otherCategoryViewHolder) {
        injectOtherCategoryViewHolder(otherCategoryViewHolder);
    }

    @Override
    public void inject(CategoryNamesAdapter.CategoryNameViewHolder categoryNameViewHolder) {
        injectCategoryNameViewHolder(categoryNameViewHolder);
    }

    @Override
    public void inject(GridItemDecoration gridItemDecoration) {
        injectGridItemDecoration(gridItemDecoration);
    }

    @Override
    public void inject(PerformersItemDecoration performersItemDecoration) {
        injectPerformersItemDecoration(performersItemDecoration);
    }

    @Override
    public void inject(BestFragment bestFragment) {
        injectBestFragment(bestFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(OrderSongFragment orderSongFragment) {
        injectOrderSongFragment(orderSongFragment);
    }

    @Override
    public void inject(BillingException billingException) {
        injectBillingException(billingException);
    }

    @Override
    public void inject(Screens.MarketScreen marketScreen) {
        injectMarketScreen(marketScreen);
    }

    @Override
    public void inject(GameSoundSettingsDialog gameSoundSettingsDialog) {
        injectGameSoundSettingsDialog(gameSoundSettingsDialog);
    }

    @Override
    public void inject(KaraokeGameSoundSettingsDialog karaokeGameSoundSettingsDialog) {
        injectKaraokeGameSoundSettingsDialog(karaokeGameSoundSettingsDialog);
    }

    @Override
    public void inject(GameActivity gameActivity) {
        injectGameActivity(gameActivity);
    }

    @Override
    public void inject(WaitingDialog waitingDialog) {
        injectWaitingDialog(waitingDialog);
    }

    @Override
    public void inject(ClockView clockView) {
        injectClockView(clockView);
    }

    @Override
    public void inject(MyMusicPresenter myMusicPresenter) {
        injectMyMusicPresenter(myMusicPresenter);
    }

    /**
     * Called for the application object; each get() here may be the first request for that
     * binding, so this is where the network receiver, messaging, MIDI cache and Billing, with its
     * context, interactor and holder, are created when App is injected before anything else asks
     * for them.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
        App_MembersInjector.injectFirebaseMessaging(instance, firebaseMessagingProvider.get());
        App_MembersInjector.injectMidiCache(instance, midiCacheProvider.get());
        App_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        // Returns the same cached interactor the NetworkChangeReceiver factory was given access
        // to, since both read one DoubleCheck provider.
        App_MembersInjector.injectNetworkStateChangeInteractor(instance, provideNetworkStateChangeInteractorProvider.get());
        return instance;
    }

    /**
     * Receives the component-wide Router, the same instance MainActivity, StartTutorialActivity
     * and SplashPresenter get.
     */
    private SettingVoiceNoteActivity injectSettingVoiceNoteActivity(SettingVoiceNoteActivity instance) {
        SettingVoiceNoteActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Gets both PreferencesUtils and SharedPrefs, which are two separate cached bindings, along
     * with the shared Router and NavigatorHolder.
     */
    private StartTutorialActivity injectStartTutorialActivity(StartTutorialActivity instance) {
        StartTutorialActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        StartTutorialActivity_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        StartTutorialActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        StartTutorialActivity_MembersInjector.injectPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectRxPermissionsHolder(instance, providesRxPermissionsHolderProvider.get());
        return instance;
    }

    /**
     * The BaseActivity injector is applied first to set the inherited holder field; this call
     * compiles only because MainActivity is a BaseActivity subtype, and the remaining calls set
     * MainActivity's own fields.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectRxPermissionsHolder(instance, providesRxPermissionsHolderProvider.get());
        MainActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        MainActivity_MembersInjector.injectMainScreenSelecter(instance, provideMainScreenSelecterProvider.get());
        MainActivity_MembersInjector.injectActivityReferenceHolder(instance, provideActivityReferenceHolderProvider.get());
        MainActivity_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        // Router and NavigatorHolder come from two separately cached providers of the same
        // GlobalNavigationModule instance.
        MainActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        return instance;
    }

    private LanguageDialog injectLanguageDialog(LanguageDialog instance) {
        LanguageDialog_MembersInjector.injectSharedPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    private AlertAdapter injectAlertAdapter(AlertAdapter instance) {
        AlertAdapter_MembersInjector.injectSharedPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    /**
     * Every MainTabFragment injected by this component receives the same cached
     * LocalCiceroneHolder.
     */
    private MainTabFragment injectMainTabFragment(MainTabFragment instance) {
        MainTabFragment_MembersInjector.injectCiceroneHolder(instance, provideLocalNavigationHolderProvider.get());
        return instance;
    }

    /**
     * Billing and the permissions requester are both cached, so every MainPresenter shares them
     * with the rest of the app.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
        MainPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        MainPresenter_MembersInjector.injectRxPermissionsRequester(instance, providesRxPermissionsRequesterProvider.get());
        return instance;
    }

    /**
     * Sets the inherited permissions holder first, then the navigator holder, headset receiver and
     * intent filter, each a cached instance shared with any other target that asks for it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectRxPermissionsHolder(instance, providesRxPermissionsHolderProvider.get());
        SplashActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
        SplashActivity_MembersInjector.injectHeadsetStateReceiver(instance, provideHeadsetStateReceiverProvider.get());
        SplashActivity_MembersInjector.injectHeadsetPlugFilter(instance, provideHeadsetStateIntentFilterProvider.get());
        return instance;
    }

    /**
     * Receives both the cached Billing and the cached BillingInteractor that Billing itself was
     * built with.
     */
    private GamePresenter injectGamePresenter(GamePresenter instance) {
        GamePresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        GamePresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * getKaraokeDatabase() runs first here, so on a first injection it also triggers creation of
     * the context, API client, Gson and PreferencesUtils before the remaining fields are set.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        SplashPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        SplashPresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        SplashPresenter_MembersInjector.injectPreferences(instance, preferencesUtilsProvider.get());
        SplashPresenter_MembersInjector.injectAudioUtils(instance, provideAudioUtilsProvider.get());
        // The same cached interactor the headset receiver was built from, so the presenter and the
        // receiver held by SplashActivity use one object.
        SplashPresenter_MembersInjector.injectHeadsetStateInteractor(instance, provideHeadsetStateInteractorProvider.get());
        SplashPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        SplashPresenter_MembersInjector.injectPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    /**
     * Takes two database-related calls: getLanguageUtils() and getKaraokeDatabase() each build
     * their own LanguageUtils, so the presenter's field and the database's internal LanguageUtils
     * are different objects.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
        SettingsPresenter_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        SettingsPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        SettingsPresenter_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        SettingsPresenter_MembersInjector.injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
        SettingsPresenter_MembersInjector.injectPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    /**
     * Receives nine fields; the analytics and deep-link gets are the first requests for those
     * bindings in the shown code, so injecting this presenter is what creates FirebaseAnalytics,
     * AnalyticEvents, FirebaseDynamicLinks and DeepLink.
     */
    private BestPresenter injectBestPresenter(BestPresenter instance) {
        BestPresenter_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        BestPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        BestPresenter_MembersInjector.injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
        BestPresenter_MembersInjector.injectMainScreenSelecter(instance, provideMainScreenSelecterProvider.get());
        BestPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        BestPresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        BestPresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        BestPresenter_MembersInjector.injectAnalyticEvents(instance, provideAnalyticsEventsProvider.get());
        BestPresenter_MembersInjector.injectDeepLink(instance, provideDeepLinkProvider.get());
        return instance;
    }

    /**
     * Both utilities are cached, so every PosterCategoriesAdapter shares one CategoryUtils and one
     * DensityUtils.
     */
    private PosterCategoriesAdapter injectPosterCategoriesAdapter(PosterCategoriesAdapter instance) {
        PosterCategoriesAdapter_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        PosterCategoriesAdapter_MembersInjector.injectDensityUtils(instance, provideDensityUtilsProvider.get());
        return instance;
    }

    /**
     * Receives a fresh ResourcesUtils built just for this injection.
     */
    private CategoryPostersItemDecoration injectCategoryPostersItemDecoration(CategoryPostersItemDecoration instance) {
        CategoryPostersItemDecoration_MembersInjector.injectResourcesUtils(instance, getResourcesUtils());
        return instance;
    }

    /**
     * Mixes a fresh ResourcesUtils with the shared cached CategoryUtils.
     */
    private CategoryNamesAdapter injectCategoryNamesAdapter(CategoryNamesAdapter instance) {
        CategoryNamesAdapter_MembersInjector.injectResourcesUtils(instance, getResourcesUtils());
        CategoryNamesAdapter_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    /**
     * Combines a fresh database and a fresh LanguageUtils with six cached bindings, including
     * SongsInteractor, Billing and SharedPrefs.
     */
    private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
        CategoryPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        CategoryPresenter_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        CategoryPresenter_MembersInjector.injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
        CategoryPresenter_MembersInjector.injectSongsInteractor(instance, provideSongsInteractorProvider.get());
        CategoryPresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        CategoryPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        CategoryPresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        CategoryPresenter_MembersInjector.injectSharedPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    /**
     * Both fields are cached bindings shared with the other category screens.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        CategoryFragment_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        CategoryFragment_MembersInjector.injectSharedPrefs(instance, provideSharedPrefsProvider.get());
        return instance;
    }

    /**
     * Each SongsAdapter injected gets its own ResourcesUtils.
     */
    private SongsAdapter injectSongsAdapter(SongsAdapter instance) {
        SongsAdapter_MembersInjector.injectResourcesUtils(instance, getResourcesUtils());
        return instance;
    }

    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
        FavoriteFragment_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    /**
     * Sets the same five kinds of field as FavoriteEmptyPresenter: a new database plus the shared
     * songs interactor, billing, messages and billing interactor.
     */
    private FavoritePresenter injectFavoritePresenter(FavoritePresenter instance) {
        FavoritePresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        FavoritePresenter_MembersInjector.injectSongsInteractor(instance, provideSongsInteractorProvider.get());
        FavoritePresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        FavoritePresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        FavoritePresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    private FavoriteEmptyPresenter injectFavoriteEmptyPresenter(FavoriteEmptyPresenter instance) {
        FavoriteEmptyPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        FavoriteEmptyPresenter_MembersInjector.injectSongsInteractor(instance, provideSongsInteractorProvider.get());
        FavoriteEmptyPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        FavoriteEmptyPresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        FavoriteEmptyPresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * Receives the shared CategoryUtils.
     */
    private PerformerFragment injectPerformerFragment(PerformerFragment instance) {
        PerformerFragment_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    /**
     * Gets a new database and LanguageUtils on each injection while the songs and languages-state
     * interactors are shared.
     */
    private PerformerPresenter injectPerformerPresenter(PerformerPresenter instance) {
        PerformerPresenter_MembersInjector.injectSongsInteractor(instance, provideSongsInteractorProvider.get());
        PerformerPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        PerformerPresenter_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        PerformerPresenter_MembersInjector.injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
        return instance;
    }

    /**
     * A new database and LanguageUtils per injection, the rest cached; seven fields in all.
     */
    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
        SearchPresenter_MembersInjector.injectKaraokeDatabase(instance, getKaraokeDatabase());
        SearchPresenter_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        SearchPresenter_MembersInjector.injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
        SearchPresenter_MembersInjector.injectSongsInteractor(instance, provideSongsInteractorProvider.get());
        SearchPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        SearchPresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        SearchPresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * The InputMethodManager comes from ApplicationModule and is cached for the component's
     * lifetime.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectImm(instance, provideInputMethodManagerProvider.get());
        return instance;
    }

    /**
     * The view holders below all receive the one cached CategoryUtils, so any state it holds is
     * visible across every holder.
     */
    private PerformerViewHolder injectPerformerViewHolder(PerformerViewHolder instance) {
        PerformerViewHolder_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    private PosterCategoriesAdapter.CategoryViewHolder injectCategoryViewHolder(PosterCategoriesAdapter.CategoryViewHolder instance) {
        PosterCategoriesAdapter_CategoryViewHolder_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    private OtherCategoriesAdapter.OtherCategoryViewHolder injectOtherCategoryViewHolder(OtherCategoriesAdapter.OtherCategoryViewHolder instance) {
        OtherCategoriesAdapter_OtherCategoryViewHolder_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    private CategoryNamesAdapter.CategoryNameViewHolder injectCategoryNameViewHolder(CategoryNamesAdapter.CategoryNameViewHolder instance) {
        CategoryNamesAdapter_CategoryNameViewHolder_MembersInjector.injectCategoryUtils(instance, provideSelectionUtilsProvider.get());
        return instance;
    }

    /**
     * Each decoration gets its own ResourcesUtils built from the cached Resources.
     */
    private GridItemDecoration injectGridItemDecoration(GridItemDecoration instance) {
        GridItemDecoration_MembersInjector.injectResourcesUtils(instance, getResourcesUtils());
        return instance;
    }

    private PerformersItemDecoration injectPerformersItemDecoration(PerformersItemDecoration instance) {
        PerformersItemDecoration_MembersInjector.injectResourcesUtils(instance, getResourcesUtils());
        return instance;
    }

    private BestFragment injectBestFragment(BestFragment instance) {
        BestFragment_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        return instance;
    }

    /**
     * Combines cached billing, billing interactor and SharedPrefs with a fresh LanguageUtils and
     * the cached locale map built from LocaleModule's two lists.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        SettingsFragment_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        SettingsFragment_MembersInjector.injectSharedPrefs(instance, provideSharedPrefsProvider.get());
        SettingsFragment_MembersInjector.injectLanguageUtils(instance, getLanguageUtils());
        SettingsFragment_MembersInjector.injectLocales(instance, provideLocaleValuesProvider.get());
        return instance;
    }

    /**
     * Receives the cached Resources from ApplicationModule, the same instance ClockView and the
     * resource utilities are built from.
     */
    private OrderSongFragment injectOrderSongFragment(OrderSongFragment instance) {
        OrderSongFragment_MembersInjector.injectResources(instance, provideResourcesProvider.get());
        return instance;
    }

    /**
     * Receives the cached application Context, the same one MarketScreen gets.
     */
    private BillingException injectBillingException(BillingException instance) {
        BillingException_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    private Screens.MarketScreen injectMarketScreen(Screens.MarketScreen instance) {
        Screens_MarketScreen_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Both game sound dialogs receive the same cached PreferencesUtils, so they read and write
     * through one object.
     */
    private GameSoundSettingsDialog injectGameSoundSettingsDialog(GameSoundSettingsDialog instance) {
        GameSoundSettingsDialog_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        return instance;
    }

    private KaraokeGameSoundSettingsDialog injectKaraokeGameSoundSettingsDialog(KaraokeGameSoundSettingsDialog instance) {
        KaraokeGameSoundSettingsDialog_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        return instance;
    }

    /**
     * The Billing field is set through injectMBilling; it is the same cached Billing every other
     * target receives.
     */
    private GameActivity injectGameActivity(GameActivity instance) {
        GameActivity_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        GameActivity_MembersInjector.injectMBilling(instance, provideBillingProvider.get());
        GameActivity_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * Same three bindings as GameActivity, all cached and shared.
     */
    private WaitingDialog injectWaitingDialog(WaitingDialog instance) {
        WaitingDialog_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        WaitingDialog_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        WaitingDialog_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * Gets the cached PreferencesUtils and Resources.
     */
    private ClockView injectClockView(ClockView instance) {
        ClockView_MembersInjector.injectPreferencesUtils(instance, preferencesUtilsProvider.get());
        ClockView_MembersInjector.injectResources(instance, provideResourcesProvider.get());
        return instance;
    }

    /**
     * No database here, only the cached message utilities, Billing and BillingInteractor.
     */
    private MyMusicPresenter injectMyMusicPresenter(MyMusicPresenter instance) {
        MyMusicPresenter_MembersInjector.injectMessageUtils(instance, provideMessageUtilsProvider.get());
        MyMusicPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        MyMusicPresenter_MembersInjector.injectBillingInteractor(instance, provideBillingInteractorProvider.get());
        return instance;
    }

    /**
     * Collects module instances before the component exists; each setter rejects null and returns
     * the builder for chaining, and a later call for the same module replaces the earlier value.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private UtilsModule utilsModule;
        private FirebaseModule firebaseModule;
        private InteractorModule interactorModule;
        private BillingModule billingModule;
        private GlobalNavigationModule globalNavigationModule;
        private PermissionsModule permissionsModule;
        private LocalNavigationModule localNavigationModule;
        private DatabaseModule databaseModule;
        private ApiModule apiModule;
        private DeepLinkModule deepLinkModule;
        private LocaleModule localeModule;

        private Builder() {
        }

        /**
         * Fills every unset optional module with a new default instance on this builder and throws
         * IllegalStateException naming the class when ApplicationModule or DatabaseModule is
         * absent. Because the defaults are stored back into the builder, a second build() reuses
         * the same module objects but still gets new cached providers of its own.
         */
        public AppComponent build() {
            if (interactorModule == null) {
                interactorModule = new InteractorModule();
            }
            // Checked after InteractorModule's default is created; if both required modules are
            // missing, the ApplicationModule message is the one reported.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (firebaseModule == null) {
                firebaseModule = new FirebaseModule();
            }
            if (utilsModule == null) {
                utilsModule = new UtilsModule();
            }
            if (billingModule == null) {
                billingModule = new BillingModule();
            }
            if (globalNavigationModule == null) {
                globalNavigationModule = new GlobalNavigationModule();
            }
            if (permissionsModule == null) {
                permissionsModule = new PermissionsModule();
            }
            if (localNavigationModule == null) {
                localNavigationModule = new LocalNavigationModule();
            }
            // DatabaseModule has no default; the component cannot be built without one because
            // getKaraokeDatabase() calls it directly.
            if (databaseModule == null) {
                throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            if (deepLinkModule == null) {
                deepLinkModule = new DeepLinkModule();
            }
            if (localeModule == null) {
                localeModule = new LocaleModule();
            }
            // Hands the fully populated builder to the private constructor, which runs initialize
            // once before returning.
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
         * never reaches the required-module check in build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder utilsModule(UtilsModule utilsModule) {
            this.utilsModule = Preconditions.checkNotNull(utilsModule);
            return this;
        }

        public Builder firebaseModule(FirebaseModule firebaseModule) {
            this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder permissionsModule(PermissionsModule permissionsModule) {
            this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
            return this;
        }

        public Builder globalNavigationModule(GlobalNavigationModule globalNavigationModule) {
            this.globalNavigationModule = Preconditions.checkNotNull(globalNavigationModule);
            return this;
        }

        public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
            this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
            return this;
        }

        public Builder interactorModule(InteractorModule interactorModule) {
            this.interactorModule = Preconditions.checkNotNull(interactorModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder viewModule(ViewModule viewModule) {
            // The argument is still null-checked, so passing null throws even though nothing is
            // stored.
            Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public Builder deepLinkModule(DeepLinkModule deepLinkModule) {
            this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
            return this;
        }

        public Builder localeModule(LocaleModule localeModule) {
            this.localeModule = Preconditions.checkNotNull(localeModule);
            return this;
        }
    }
}
