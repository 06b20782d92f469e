/*
 * Dagger member injector that fills BestFragment's languageUtils field. injectMembers takes a
 * fresh value from the provider on every call and hands it to the static setter, which other
 * injection code can also call directly.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class BestFragment_MembersInjector implements MembersInjector<BestFragment> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  public BestFragment_MembersInjector(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<BestFragment> create(
      Provider<LanguageUtils> languageUtilsProvider) {
    return new BestFragment_MembersInjector(languageUtilsProvider);
  }

  @Override
  public void injectMembers(BestFragment instance) {
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Plain field write; no null check is made.
   */
  public static void injectLanguageUtils(BestFragment instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
