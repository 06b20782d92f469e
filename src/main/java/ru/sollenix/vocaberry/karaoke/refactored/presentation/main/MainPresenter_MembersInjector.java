/*
 * Fills MainPresenter's billing and rxPermissionsRequester fields from two providers. The
 * constructor and create only store the providers. Each injectMembers call fetches one value from
 * each provider and hands it to the matching static setter, which writes the field directly. The
 * static setters can also be called alone with a ready value, without going through the providers.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequester;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Billing> billingProvider;

  private final Provider<RxPermissionsRequester> rxPermissionsRequesterProvider;

  public MainPresenter_MembersInjector(Provider<Billing> billingProvider,
      Provider<RxPermissionsRequester> rxPermissionsRequesterProvider) {
    this.billingProvider = billingProvider;
    this.rxPermissionsRequesterProvider = rxPermissionsRequesterProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<Billing> billingProvider,
      Provider<RxPermissionsRequester> rxPermissionsRequesterProvider) {
    return new MainPresenter_MembersInjector(billingProvider, rxPermissionsRequesterProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Billing is set before the permissions requester. Each get() returns whatever its provider
    // decides, so this may be a shared object or a fresh one.
    injectBilling(instance, billingProvider.get());
    injectRxPermissionsRequester(instance, rxPermissionsRequesterProvider.get());
  }

  public static void injectBilling(MainPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectRxPermissionsRequester(MainPresenter instance,
      RxPermissionsRequester rxPermissionsRequester) {
    instance.rxPermissionsRequester = rxPermissionsRequester;
  }
}
