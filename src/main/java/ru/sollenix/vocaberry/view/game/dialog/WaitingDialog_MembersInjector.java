/*
 * Fills the three dependency fields of a WaitingDialog from providers that are held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each dialog instance. The static inject methods each assign one field and can
 * also be called directly with a ready value, without going through the providers.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class WaitingDialog_MembersInjector implements MembersInjector<WaitingDialog> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs, so each
   * injection gets whatever its provider returns at that moment.
   */
  public WaitingDialog_MembersInjector(Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.billingProvider = billingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<WaitingDialog> create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider) {
    return new WaitingDialog_MembersInjector(preferencesUtilsProvider, billingProvider, billingInteractorProvider);
  }

  @Override
  public void injectMembers(WaitingDialog instance) {
    // Providers are queried and fields assigned in this fixed order; if a provider throws, the
    // fields set before it stay set and the later ones keep their previous values.
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
    injectBilling(instance, billingProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectPreferencesUtils(WaitingDialog instance,
      PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectBilling(WaitingDialog instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingInteractor(WaitingDialog instance,
      BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
