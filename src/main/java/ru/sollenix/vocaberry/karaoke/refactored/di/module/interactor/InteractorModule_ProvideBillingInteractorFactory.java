/*
 * Adapts InteractorModule.provideBillingInteractor() to Dagger's Factory interface. The component
 * builds the adapter through create(), then calls get(), which hands off to the static
 * provideInstance and the proxy. The proxy calls the module and fails on a null result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;

public final class InteractorModule_ProvideBillingInteractorFactory implements Factory<BillingInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProvideBillingInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public BillingInteractor get() {
    return provideInstance(module);
  }

  /**
   * Static path that gives the same null-checked result as get(), for callers that hold the module
   * but no factory object.
   */
  public static BillingInteractor provideInstance(InteractorModule module) {
    return proxyProvideBillingInteractor(module);
  }

  public static InteractorModule_ProvideBillingInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideBillingInteractorFactory(module);
  }

  public static BillingInteractor proxyProvideBillingInteractor(InteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideBillingInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
