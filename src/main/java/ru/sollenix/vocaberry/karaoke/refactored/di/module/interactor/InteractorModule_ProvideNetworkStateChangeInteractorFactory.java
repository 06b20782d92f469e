/*
 * Supplies NetworkStateChangeInteractor to a Dagger component by forwarding to
 * InteractorModule.provideNetworkStateChangeInteractor(). create() or the constructor stores the
 * module. get() then calls provideInstance, which delegates to the static proxy that invokes the
 * module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;

public final class InteractorModule_ProvideNetworkStateChangeInteractorFactory implements Factory<NetworkStateChangeInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProvideNetworkStateChangeInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public NetworkStateChangeInteractor get() {
    return provideInstance(module);
  }

  public static NetworkStateChangeInteractor provideInstance(InteractorModule module) {
    return proxyProvideNetworkStateChangeInteractor(module);
  }

  public static InteractorModule_ProvideNetworkStateChangeInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideNetworkStateChangeInteractorFactory(module);
  }

  /**
   * Calls the module method directly and passes its result to Preconditions.checkNotNull, which
   * throws NullPointerException with the given message on null. A null instance also throws, at
   * the method call.
   */
  public static NetworkStateChangeInteractor proxyProvideNetworkStateChangeInteractor(InteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkStateChangeInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
