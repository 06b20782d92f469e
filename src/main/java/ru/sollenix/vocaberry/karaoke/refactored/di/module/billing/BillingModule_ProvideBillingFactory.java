/*
 * Dagger factory that produces Billing from BillingModule using three injected inputs: a Context,
 * a BillingInteractor and an ActivityReferenceHolder. get hands the stored providers to
 * provideInstance, which calls each provider's get once and passes the values to
 * proxyProvideBilling. That method invokes provideBilling and throws a NullPointerException if the
 * module returns null. The factory keeps no Billing of its own, so every get constructs a new one.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.billing;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;

public final class BillingModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  /**
   * The holder arrives through a provider, so whether Billing shares it with other consumers
   * depends on what that provider returns, not on this class.
   */
  private final Provider<ActivityReferenceHolder> activityReferenceHolderProvider;

  public BillingModule_ProvideBillingFactory(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.activityReferenceHolderProvider = activityReferenceHolderProvider;
  }

  @Override
  public Billing get() {
    return provideInstance(
        module, contextProvider, billingInteractorProvider, activityReferenceHolderProvider);
  }

  public static Billing provideInstance(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    // Resolution order is context, then interactor, then holder. If one provider throws, the later
    // ones are not queried and no Billing is built.
    return proxyProvideBilling(
        module,
        contextProvider.get(),
        billingInteractorProvider.get(),
        activityReferenceHolderProvider.get());
  }

  /**
   * This static creation path mirrors the constructor: it only stores the providers and resolves
   * nothing, so no dependency is built until get is called.
   */
  public static BillingModule_ProvideBillingFactory create(
      BillingModule module,
      Provider<Context> contextProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    return new BillingModule_ProvideBillingFactory(
        module, contextProvider, billingInteractorProvider, activityReferenceHolderProvider);
  }

  /**
   * This is the static path for callers that already hold the three dependencies, and it applies
   * the same null check that get does.
   */
  public static Billing proxyProvideBilling(
      BillingModule instance,
      Context context,
      BillingInteractor billingInteractor,
      ActivityReferenceHolder activityReferenceHolder) {
    return Preconditions.checkNotNull(
        instance.provideBilling(context, billingInteractor, activityReferenceHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
