/*
 * Builds an RxPermissionsRequester by first pulling a holder from the injected provider, then
 * passing it to the module's method. Resolution goes from get to provideInstance to the proxy, and
 * the proxy rejects a null return.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequester;

public final class PermissionsModule_ProvidesRxPermissionsRequesterFactory
    implements Factory<RxPermissionsRequester> {
  private final PermissionsModule module;

  /**
   * This provider is read on each get rather than at construction, so the holder is resolved
   * lazily. When the provider is scoped, the same holder reaches each requester.
   */
  private final Provider<RxPermissionsHolder> rxPermissionsHolderProvider;

  public PermissionsModule_ProvidesRxPermissionsRequesterFactory(
      PermissionsModule module, Provider<RxPermissionsHolder> rxPermissionsHolderProvider) {
    this.module = module;
    this.rxPermissionsHolderProvider = rxPermissionsHolderProvider;
  }

  @Override
  public RxPermissionsRequester get() {
    return provideInstance(module, rxPermissionsHolderProvider);
  }

  public static RxPermissionsRequester provideInstance(
      PermissionsModule module, Provider<RxPermissionsHolder> rxPermissionsHolderProvider) {
    // The holder is fetched before the module is called, so a failure while building the holder
    // surfaces here, before any requester exists.
    return proxyProvidesRxPermissionsRequester(module, rxPermissionsHolderProvider.get());
  }

  public static PermissionsModule_ProvidesRxPermissionsRequesterFactory create(
      PermissionsModule module, Provider<RxPermissionsHolder> rxPermissionsHolderProvider) {
    return new PermissionsModule_ProvidesRxPermissionsRequesterFactory(
        module, rxPermissionsHolderProvider);
  }

  public static RxPermissionsRequester proxyProvidesRxPermissionsRequester(
      PermissionsModule instance, RxPermissionsHolder rxPermissionsHolder) {
    return Preconditions.checkNotNull(
        instance.providesRxPermissionsRequester(rxPermissionsHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
