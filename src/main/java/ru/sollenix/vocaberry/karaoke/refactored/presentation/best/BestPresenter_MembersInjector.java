/*
 * Fills the injected fields of a BestPresenter. It holds one Provider per dependency, and
 * injectMembers asks each provider for a value and assigns it through a static helper that writes
 * the field directly. The helpers can do this because BestPresenter's injected fields have no
 * access modifier and this class is in the same package. The constructor and create only store the
 * providers, so nothing is resolved until injectMembers runs.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.best;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DeepLink;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public final class BestPresenter_MembersInjector implements MembersInjector<BestPresenter> {
  /**
   * There is one provider per injected field, in the same order as the constructor parameters, and
   * each provider is fixed at construction.
   */
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<LanguagesStateInteractor> languagesStateInteractorProvider;

  private final Provider<MainScreenSelecter> mainScreenSelecterProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  private final Provider<AnalyticEvents> analyticEventsProvider;

  private final Provider<DeepLink> deepLinkProvider;

  /**
   * Only stores the nine providers. No provider is called here, so no dependency is built until
   * injectMembers runs.
   */
  public BestPresenter_MembersInjector(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<MainScreenSelecter> mainScreenSelecterProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<AnalyticEvents> analyticEventsProvider,
      Provider<DeepLink> deepLinkProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.languagesStateInteractorProvider = languagesStateInteractorProvider;
    this.mainScreenSelecterProvider = mainScreenSelecterProvider;
    this.billingProvider = billingProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.analyticEventsProvider = analyticEventsProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  /**
   * Static factory that forwards the nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<BestPresenter> create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<MainScreenSelecter> mainScreenSelecterProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<AnalyticEvents> analyticEventsProvider,
      Provider<DeepLink> deepLinkProvider) {
    return new BestPresenter_MembersInjector(languageUtilsProvider, karaokeDatabaseProvider, languagesStateInteractorProvider, mainScreenSelecterProvider, billingProvider, messageUtilsProvider, billingInteractorProvider, analyticEventsProvider, deepLinkProvider);
  }

  /**
   * Calls get on each provider once per injected instance, in field order, so whether two
   * presenters share a dependency depends on how that provider is scoped. Fields not listed here
   * stay untouched, including router, which the presenter sets itself.
   */
  @Override
  public void injectMembers(BestPresenter instance) {
    injectLanguageUtils(instance, languageUtilsProvider.get());
    // The database set here is the one the presenter closes in onDestroy.
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
    injectMainScreenSelecter(instance, mainScreenSelecterProvider.get());
    injectBilling(instance, billingProvider.get());
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
    injectAnalyticEvents(instance, analyticEventsProvider.get());
    injectDeepLink(instance, deepLinkProvider.get());
  }

  /**
   * Each static inject method assigns one field directly with no null check, so a null provider
   * result leaves that field null. These methods can also be called alone to set a single
   * dependency.
   */
  public static void injectLanguageUtils(BestPresenter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectKaraokeDatabase(
      BestPresenter instance, KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectLanguagesStateInteractor(
      BestPresenter instance, LanguagesStateInteractor languagesStateInteractor) {
    instance.languagesStateInteractor = languagesStateInteractor;
  }

  public static void injectMainScreenSelecter(
      BestPresenter instance, MainScreenSelecter mainScreenSelecter) {
    instance.mainScreenSelecter = mainScreenSelecter;
  }

  public static void injectBilling(BestPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectMessageUtils(BestPresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectBillingInteractor(
      BestPresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }

  public static void injectAnalyticEvents(BestPresenter instance, AnalyticEvents analyticEvents) {
    instance.analyticEvents = analyticEvents;
  }

  /**
   * Sets the source whose getSongGuid stream the presenter turns into game-screen navigation.
   */
  public static void injectDeepLink(BestPresenter instance, DeepLink deepLink) {
    instance.deepLink = deepLink;
  }
}
