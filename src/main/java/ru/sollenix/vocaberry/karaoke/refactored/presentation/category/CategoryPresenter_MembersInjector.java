/*
 * Fills the eight @Inject fields of a CategoryPresenter. An instance holds one Provider per field,
 * received from its constructor or from create. injectMembers asks each provider for a value and
 * assigns it through the matching static inject method, in a fixed order from database to shared
 * preferences. The static methods write the fields directly, which works because the fields are
 * package-private and this class is in the same package. No null checks are made, so a provider
 * returning null leaves that field null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  /**
   * One provider per injected field; each is queried anew on every injectMembers call, so whether
   * presenters share an instance depends on that provider.
   */
  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<LanguagesStateInteractor> languagesStateInteractorProvider;

  private final Provider<SongsInteractor> songsInteractorProvider;

  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  /**
   * Each provider is stored as given, without validation.
   */
  public CategoryPresenter_MembersInjector(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.languagesStateInteractorProvider = languagesStateInteractorProvider;
    this.songsInteractorProvider = songsInteractorProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.billingProvider = billingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CategoryPresenter> create(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<LanguagesStateInteractor> languagesStateInteractorProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new CategoryPresenter_MembersInjector(
        karaokeDatabaseProvider,
        languageUtilsProvider,
        languagesStateInteractorProvider,
        songsInteractorProvider,
        messageUtilsProvider,
        billingProvider,
        billingInteractorProvider,
        sharedPrefsProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectLanguagesStateInteractor(instance, languagesStateInteractorProvider.get());
    injectSongsInteractor(instance, songsInteractorProvider.get());
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBilling(instance, billingProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectKaraokeDatabase(
      CategoryPresenter instance, KaraokeDatabase karaokeDatabase) {
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectLanguageUtils(
      CategoryPresenter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectLanguagesStateInteractor(
      CategoryPresenter instance,
      LanguagesStateInteractor languagesStateInteractor) {
    instance.languagesStateInteractor = languagesStateInteractor;
  }

  public static void injectSongsInteractor(
      CategoryPresenter instance, SongsInteractor songsInteractor) {
    instance.songsInteractor = songsInteractor;
  }

  public static void injectMessageUtils(
      CategoryPresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  /**
   * Calling this again overwrites the billing field; the last value passed wins.
   */
  public static void injectBilling(CategoryPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingInteractor(
      CategoryPresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }

  public static void injectSharedPrefs(
      CategoryPresenter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
