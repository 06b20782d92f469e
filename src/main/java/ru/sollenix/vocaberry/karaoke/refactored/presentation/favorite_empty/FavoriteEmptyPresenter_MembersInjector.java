/*
 * Dagger MembersInjector that fills the five @Inject fields of FavoriteEmptyPresenter. The
 * providers are stored when the injector is built. injectMembers calls get on each provider in
 * turn and assigns each result through the matching static inject method. The static methods can
 * also set a single field directly. Whether each get returns a shared or a fresh instance is
 * decided by the component that supplies the providers.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;

@SuppressWarnings("unchecked")
public final class FavoriteEmptyPresenter_MembersInjector implements MembersInjector<FavoriteEmptyPresenter> {
  /**
   * One Provider per injected field, in the same order as the fields are declared in
   * FavoriteEmptyPresenter. None is resolved until injectMembers runs.
   */
  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<SongsInteractor> songsInteractorProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  public FavoriteEmptyPresenter_MembersInjector(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    this.karaokeDatabaseProvider = karaokeDatabaseProvider;
    this.songsInteractorProvider = songsInteractorProvider;
    this.billingProvider = billingProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<FavoriteEmptyPresenter> create(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    return new FavoriteEmptyPresenter_MembersInjector(
        karaokeDatabaseProvider,
        songsInteractorProvider,
        billingProvider,
        messageUtilsProvider,
        billingInteractorProvider);
  }

  /**
   * Resolves every dependency at call time, so injecting again may assign different instances if a
   * provider is unscoped. Order: database, songs interactor, billing, message utils, billing
   * interactor.
   */
  @Override
  public void injectMembers(FavoriteEmptyPresenter instance) {
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectSongsInteractor(instance, songsInteractorProvider.get());
    injectBilling(instance, billingProvider.get());
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectKaraokeDatabase(
      FavoriteEmptyPresenter instance, KaraokeDatabase karaokeDatabase) {
    // Direct assignment works because the target field has package access and this class is in the
    // same package.
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectSongsInteractor(
      FavoriteEmptyPresenter instance, SongsInteractor songsInteractor) {
    instance.songsInteractor = songsInteractor;
  }

  public static void injectBilling(FavoriteEmptyPresenter instance, Billing billing) {
    // Overwrites any value already in the field; no null check is made.
    instance.billing = billing;
  }

  public static void injectMessageUtils(
      FavoriteEmptyPresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectBillingInteractor(
      FavoriteEmptyPresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
