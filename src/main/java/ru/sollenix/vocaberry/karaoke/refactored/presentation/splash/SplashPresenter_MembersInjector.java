/*
 * Fills the seven injected fields of a SplashPresenter from Dagger Providers. The constructor, or
 * create, captures one Provider per field. injectMembers calls get() on each of them and hands the
 * result to a matching static inject helper. The helpers assign SplashPresenter's package-private
 * fields directly, which works because both classes share a package. They can also be called on
 * their own to set a single dependency.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.terrakok.cicerone.Router;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<AudioUtils> audioUtilsProvider;

  private final Provider<HeadsetStateInteractor> headsetStateInteractorProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<SharedPrefs> prefsProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public SplashPresenter_MembersInjector(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<Router> routerProvider,
      Provider<PreferencesUtils> preferencesProvider,
      Provider<AudioUtils> audioUtilsProvider,
      Provider<HeadsetStateInteractor> headsetStateInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<SharedPrefs> prefsProvider
      ) {
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.audioUtilsProvider = audioUtilsProvider;
    this.headsetStateInteractorProvider = headsetStateInteractorProvider;
    this.billingProvider = billingProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor, to which it
   * only forwards.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<Router> routerProvider,
      Provider<PreferencesUtils> preferencesProvider,
      Provider<AudioUtils> audioUtilsProvider,
      Provider<HeadsetStateInteractor> headsetStateInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<SharedPrefs> prefsProvider
      ) {
    return new SplashPresenter_MembersInjector(karaokeDatabaseProvider, routerProvider, preferencesProvider, audioUtilsProvider, headsetStateInteractorProvider, billingProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Fields are set in declaration order with one get() per provider per call, so injecting the
    // same presenter twice asks every provider twice.
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAudioUtils(instance, audioUtilsProvider.get());
    injectHeadsetStateInteractor(instance, headsetStateInteractorProvider.get());
    injectBilling(instance, billingProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each helper overwrites its field with whatever is passed, null included, without any check.
   */
  public static void injectKaraokeDatabase(SplashPresenter instance,
      KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectRouter(SplashPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectPreferences(SplashPresenter instance, PreferencesUtils preferences) {
    instance.preferences = preferences;
  }

  public static void injectAudioUtils(SplashPresenter instance, AudioUtils audioUtils) {
    instance.audioUtils = audioUtils;
  }

  public static void injectHeadsetStateInteractor(SplashPresenter instance,
      HeadsetStateInteractor headsetStateInteractor) {
    instance.headsetStateInteractor = headsetStateInteractor;
  }

  public static void injectBilling(SplashPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectPrefs(SplashPresenter instance, SharedPrefs prefs) {
    instance.prefs = prefs;
  }
}
