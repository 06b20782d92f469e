/*
 * Fills the four injected fields of a StartTutorialActivity (navigator holder, preferences utils,
 * router and shared prefs) from providers given at construction. create is a static factory around
 * the constructor. injectMembers asks each provider for one value and passes it to a static setter
 * that assigns the matching field directly. The static setters can also be called alone to set a
 * single field.
 */
package ru.sollenix.vocaberry.karaoke.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class StartTutorialActivity_MembersInjector implements MembersInjector<StartTutorialActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SharedPrefs> prefsProvider;

  public StartTutorialActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<Router> routerProvider,
      Provider<SharedPrefs> prefsProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.routerProvider = routerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<StartTutorialActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<Router> routerProvider,
      Provider<SharedPrefs> prefsProvider) {
    return new StartTutorialActivity_MembersInjector(navigatorHolderProvider, preferencesUtilsProvider, routerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(StartTutorialActivity instance) {
    // Each provider's get() runs once per injection. Whether the activity receives a shared or a
    // fresh object depends on how that provider is bound.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectNavigatorHolder(StartTutorialActivity instance,
      NavigatorHolder navigatorHolder) {
    // Assigns the field directly with no null check, so the activity's field must be visible from
    // this package rather than private.
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPreferencesUtils(StartTutorialActivity instance,
      PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectRouter(StartTutorialActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectPrefs(StartTutorialActivity instance, SharedPrefs prefs) {
    instance.prefs = prefs;
  }
}
