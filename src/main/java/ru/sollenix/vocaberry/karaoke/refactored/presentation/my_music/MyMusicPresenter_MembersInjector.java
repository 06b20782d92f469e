/*
 * Fills MyMusicPresenter's messageUtils, billing and billingInteractor fields from three providers
 * kept since construction. Each injectMembers call fetches one value from each provider, in that
 * order, and passes it to the matching static setter, which writes the field directly. The
 * constructor and create take the providers in the same order, with messageUtils first. The
 * setters can also be called alone with prepared values.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;

public final class MyMusicPresenter_MembersInjector implements MembersInjector<MyMusicPresenter> {
  private final Provider<MessageUtils> messageUtilsProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  public MyMusicPresenter_MembersInjector(Provider<MessageUtils> messageUtilsProvider,
      Provider<Billing> billingProvider, Provider<BillingInteractor> billingInteractorProvider) {
    this.messageUtilsProvider = messageUtilsProvider;
    this.billingProvider = billingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  public static MembersInjector<MyMusicPresenter> create(Provider<MessageUtils> messageUtilsProvider,
      Provider<Billing> billingProvider, Provider<BillingInteractor> billingInteractorProvider) {
    return new MyMusicPresenter_MembersInjector(
        messageUtilsProvider, billingProvider, billingInteractorProvider);
  }

  @Override
  public void injectMembers(MyMusicPresenter instance) {
    // This order follows the providers, not the field order in MyMusicPresenter. No setter reads
    // another field, so the order does not change the result. Each get() decides on its own
    // whether to return a shared or a new object.
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectBilling(instance, billingProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
  }

  public static void injectMessageUtils(MyMusicPresenter instance, MessageUtils messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectBilling(MyMusicPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingInteractor(MyMusicPresenter instance,
      BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
