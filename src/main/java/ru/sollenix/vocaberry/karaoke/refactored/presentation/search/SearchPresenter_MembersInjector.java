/*
 * Fills the seven package-visible dependency fields of a SearchPresenter from seven providers. The
 * constructor, or the static create method, stores the providers. injectMembers then calls get()
 * once on each provider and hands the value to the matching static inject method, which assigns a
 * single field. The static methods can also be called on their own to set one field. Whether a
 * presenter receives a shared or a new object depends on how each provider is scoped.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * Providers are held rather than resolved values, so no dependency is obtained until
   * injectMembers runs.
   */
  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<LanguagesStateInteractor> languagesStateInteractorProvider;

  private final Provider<SongsInteractor> songsInteractorProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  /**
   * Each argument is kept as it is, with no null check, so a null provider only fails later when
   * injectMembers calls get() on it.
   */
  public SearchPresenter_MembersInjector(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.languagesStateInteractorProvider = languagesStateInteractorProvider;
    this.songsInteractorProvider = songsInteractorProvider;
    this.billingProvider = billingProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  /**
   * Forwards to the constructor with the parameters in the same order, so callers need not use
   * new.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    return new SearchPresenter_MembersInjector(
        karaokeDatabaseProvider,
        languageUtilsProvider,
        languagesStateInteractorProvider,
        songsInteractorProvider,
        billingProvider,
        messageUtilsProvider,
        billingInteractorProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Fields are assigned in this fixed order. If a provider's get() throws, the fields before it
    // are already set and the ones after it stay unset.
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
    injectSongsInteractor(instance, songsInteractorProvider.get());
    injectBilling(instance, billingProvider.get());
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  /**
   * Plain assignment into the presenter's field with no null check; injectMembers uses it, and
   * other code can call it to replace just this dependency.
   */
  public static void injectKaraokeDatabase(
      SearchPresenter instance, KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectLanguageUtils(SearchPresenter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectLanguagesStateInteractor(
      SearchPresenter instance, LanguagesStateInteractor languagesStateInteractor) {
    instance.languagesStateInteractor = languagesStateInteractor;
  }

  public static void injectSongsInteractor(
      SearchPresenter instance, SongsInteractor songsInteractor) {
    instance.songsInteractor = songsInteractor;
  }

  /**
   * billing and billingInteractor are separate fields with separate providers, so setting one
   * leaves the other unchanged.
   */
  public static void injectBilling(SearchPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectMessageUtils(SearchPresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectBillingInteractor(
      SearchPresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
