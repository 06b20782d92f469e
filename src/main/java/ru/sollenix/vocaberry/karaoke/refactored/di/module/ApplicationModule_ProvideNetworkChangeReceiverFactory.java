/*
 * Builds the NetworkChangeReceiver binding. get() asks the interactor provider for a
 * NetworkStateChangeInteractor, passes it to ApplicationModule.provideNetworkChangeReceiver and
 * rejects a null result. The interactor is fetched through a Provider on each call, so the scope
 * of that binding decides whether receivers built here share one interactor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.NetworkChangeReceiver;

public final class ApplicationModule_ProvideNetworkChangeReceiverFactory
    implements Factory<NetworkChangeReceiver> {
  private final ApplicationModule module;

  /**
   * Resolved only inside provideInstance, not in the constructor, so creating this factory does
   * not yet create the interactor.
   */
  private final Provider<NetworkStateChangeInteractor> interactorProvider;

  public ApplicationModule_ProvideNetworkChangeReceiverFactory(
      ApplicationModule module, Provider<NetworkStateChangeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    // Every call builds a new receiver through the module. Reuse under @Singleton depends on a
    // caching wrapper around this factory.
    return provideInstance(module, interactorProvider);
  }

  public static NetworkChangeReceiver provideInstance(
      ApplicationModule module, Provider<NetworkStateChangeInteractor> interactorProvider) {
    return proxyProvideNetworkChangeReceiver(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideNetworkChangeReceiverFactory create(
      ApplicationModule module, Provider<NetworkStateChangeInteractor> interactorProvider) {
    return new ApplicationModule_ProvideNetworkChangeReceiverFactory(module, interactorProvider);
  }

  public static NetworkChangeReceiver proxyProvideNetworkChangeReceiver(
      ApplicationModule instance, NetworkStateChangeInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideNetworkChangeReceiver(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
