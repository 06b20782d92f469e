/*
 * Fills PerformerPresenter's four injected fields (songsInteractor, karaokeDatabase, languageUtils
 * and languagesStateInteractor) from providers kept since construction. Each injectMembers call
 * fetches one value from each provider and hands it to the matching static setter, which writes
 * the field directly. The constructor and create take the providers in the same order that
 * injectMembers uses them. The static setters can also be used alone to place prepared values
 * without any provider.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.performer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class PerformerPresenter_MembersInjector
    implements MembersInjector<PerformerPresenter> {
  private final Provider<SongsInteractor> songsInteractorProvider;

  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<LanguagesStateInteractor> languagesStateInteractorProvider;

  public PerformerPresenter_MembersInjector(Provider<SongsInteractor> songsInteractorProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider) {
    this.songsInteractorProvider = songsInteractorProvider;
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.languagesStateInteractorProvider = languagesStateInteractorProvider;
  }

  public static MembersInjector<PerformerPresenter> create(
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider) {
    return new PerformerPresenter_MembersInjector(
        songsInteractorProvider,
        karaokeDatabaseProvider,
        languageUtilsProvider,
        languagesStateInteractorProvider);
  }

  @Override
  public void injectMembers(PerformerPresenter instance) {
    // The four get() calls run again on every injectMembers call. Whether each provider returns a
    // shared or a new object is its own choice, so two presenters may or may not end up with the
    // same database or interactors.
    injectSongsInteractor(instance, songsInteractorProvider.get());
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
  }

  public static void injectSongsInteractor(
      PerformerPresenter instance, SongsInteractor songsInteractor) {
    instance.songsInteractor = songsInteractor;
  }

  /**
   * Sets the database that PerformerPresenter queries for songs and performer info and closes in
   * onDestroy.
   */
  public static void injectKaraokeDatabase(
      PerformerPresenter instance, KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectLanguageUtils(
      PerformerPresenter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectLanguagesStateInteractor(
      PerformerPresenter instance,
      LanguagesStateInteractor languagesStateInteractor) {
    // Sets the interactor whose language-change callbacks make PerformerPresenter rebuild its song
    // chain.
    instance.languagesStateInteractor = languagesStateInteractor;
  }
}
