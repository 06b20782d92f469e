/*
 * Dagger MembersInjector that fills the five @Inject fields of FavoritePresenter. Each Provider is
 * stored when the injector is built. injectMembers calls get on every provider in turn and writes
 * each result into the presenter through the matching static inject method. The static methods can
 * also be called on their own to set a single field. Whether a get call returns a shared or a
 * fresh instance depends on the component that supplies the providers.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;

@SuppressWarnings("unchecked")
public final class FavoritePresenter_MembersInjector implements MembersInjector<FavoritePresenter> {
  /**
   * One Provider per injected field, in the same order as the fields are declared in
   * FavoritePresenter. None is resolved until injectMembers runs.
   */
  private final Provider<KaraokeDatabase> karaokeDatabaseProvider;

  private final Provider<SongsInteractor> songsInteractorProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  public FavoritePresenter_MembersInjector(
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
  public static MembersInjector<FavoritePresenter> create(
      Provider<KaraokeDatabase> karaokeDatabaseProvider,
      Provider<SongsInteractor> songsInteractorProvider,
      Provider<Billing> billingProvider,
      Provider<MessageUtils> messageUtilsProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    return new FavoritePresenter_MembersInjector(
        karaokeDatabaseProvider,
        songsInteractorProvider,
        billingProvider,
        messageUtilsProvider,
        billingInteractorProvider);
  }

  /**
   * Resolves each dependency at call time, so a second call may assign different instances if a
   * provider is unscoped. Fields are written in declaration order: database, songs interactor,
   * billing, message utils, billing interactor.
   */
  @Override
  public void injectMembers(FavoritePresenter instance) {
    injectKaraokeDatabase(instance, karaokeDatabaseProvider.get());
    injectSongsInteractor(instance, songsInteractorProvider.get());
    injectBilling(instance, billingProvider.get());
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectKaraokeDatabase(
      FavoritePresenter instance, KaraokeDatabase karaokeDatabase) {
    // Direct assignment works because the target field has package access and this class is in the
    // same package.
    instance.karaokeDatabase = karaokeDatabase;
  }

  public static void injectSongsInteractor(
      FavoritePresenter instance, SongsInteractor songsInteractor) {
    instance.songsInteractor = songsInteractor;
  }

  public static void injectBilling(FavoritePresenter instance, Billing billing) {
    // Overwrites any value already in the field; no null check is made.
    instance.billing = billing;
  }

  public static void injectMessageUtils(FavoritePresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectBillingInteractor(
      FavoritePresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
