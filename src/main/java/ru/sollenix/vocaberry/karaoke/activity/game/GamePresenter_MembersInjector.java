/*
 * Fills GamePresenter's billing and billing interactor fields from two providers. create only
 * wraps the providers. injectMembers takes one instance from each provider and assigns it through
 * the static setters, which write the fields directly.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;

public final class GamePresenter_MembersInjector implements MembersInjector<GamePresenter> {
  private final Provider<Billing> billingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  public GamePresenter_MembersInjector(Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    this.billingProvider = billingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<GamePresenter> create(Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    return new GamePresenter_MembersInjector(billingProvider, billingInteractorProvider);
  }

  @Override
  public void injectMembers(GamePresenter instance) {
      // The billing field is assigned before the interactor, each from a fresh get() call.
      injectBilling(instance, billingProvider.get());
      injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectBilling(GamePresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingInteractor(GamePresenter instance,
      BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
