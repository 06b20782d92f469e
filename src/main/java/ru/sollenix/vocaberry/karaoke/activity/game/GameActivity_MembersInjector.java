/*
 * Fills three injected fields of GameActivity: preferences utilities, the billing object and the
 * billing interactor. create wraps the three providers in an injector. injectMembers asks each
 * provider for an instance and passes it to the matching static setter, which writes the activity
 * field directly, so those fields must be reachable from this package. The static setters can also
 * be called on their own to assign a single field.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<Billing> mBillingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  public GameActivity_MembersInjector(Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Billing> mBillingProvider, Provider<BillingInteractor> billingInteractorProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.mBillingProvider = mBillingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Billing> mBillingProvider, Provider<BillingInteractor> billingInteractorProvider) {
    return new GameActivity_MembersInjector(preferencesUtilsProvider, mBillingProvider, billingInteractorProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
      // get() is called on every injection, so whether two activities receive the same instance
      // depends on how each provider is scoped.
      injectPreferencesUtils(instance, preferencesUtilsProvider.get());
      injectMBilling(instance, mBillingProvider.get());
      injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectPreferencesUtils(GameActivity instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectMBilling(GameActivity instance, Billing mBilling) {
    instance.mBilling = mBilling;
  }

  public static void injectBillingInteractor(GameActivity instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
