/*
 * Wraps GlobalNavigationModule.provideRouter() as a Dagger Factory for the Cicerone Router. get()
 * delegates through provideInstance to the proxy on each call, and the factory holds nothing but
 * the module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class GlobalNavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideRouterFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideInstance(module);
  }

  public static Router provideInstance(GlobalNavigationModule module) {
    return proxyProvideRouter(module);
  }

  public static GlobalNavigationModule_ProvideRouterFactory create(GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideRouterFactory(module);
  }

  public static Router proxyProvideRouter(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
