/*
 * Fills the five package-visible dependency fields of a SettingsPresenter from five providers. The
 * constructor, or the static create method, stores the providers. injectMembers then calls get()
 * once on each provider and passes the result to the matching static inject method, which assigns
 * one field. The presenter's router is not set here, because it arrives through its constructor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  /**
   * Providers are kept unresolved, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<LanguagesStateInteractor> languagesStateInteractorProvider;

  private final Provider<SharedPrefs> prefsProvider;

  /**
   * Stores each provider as given, with no null check; a null one fails only when injectMembers
   * calls get() on it.
   */
  public SettingsPresenter_MembersInjector(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SharedPrefs> prefsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.languagesStateInteractorProvider = languagesStateInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Forwards its parameters in the same order to the constructor.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SharedPrefs> prefsProvider) {
    return new SettingsPresenter_MembersInjector(
        languageUtilsProvider,
        karaokeDatabaseProvider,
        preferencesUtilsProvider,
        languagesStateInteractorProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Assignment follows this order, which starts with languageUtils and differs from the
    // presenter's field order. If a provider throws, the earlier fields stay set and the later
    // ones stay null.
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
    injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Plain field assignment with no null check, usable on its own to set one dependency.
   */
  public static void injectLanguageUtils(
      SettingsPresenter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectKaraokeDatabase(
      SettingsPresenter instance, KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectPreferencesUtils(
      SettingsPresenter instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectLanguagesStateInteractor(
      SettingsPresenter instance, LanguagesStateInteractor languagesStateInteractor) {
    instance.languagesStateInteractor = languagesStateInteractor;
  }

  /**
   * The presenter reads prefs in setVocalRange, so it must be set before the first view attach.
   */
  public static void injectPrefs(SettingsPresenter instance, SharedPrefs prefs) {
    instance.prefs = prefs;
  }
}
