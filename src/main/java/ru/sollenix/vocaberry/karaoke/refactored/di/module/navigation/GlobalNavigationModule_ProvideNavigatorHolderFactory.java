/*
 * Wraps GlobalNavigationModule.provideNavigatorHolder() as a Dagger Factory for the Cicerone
 * NavigatorHolder. Each get() goes through provideInstance and the static proxy, calls the module
 * method again and throws NullPointerException if it returns null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class GlobalNavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideNavigatorHolderFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideInstance(module);
  }

  public static NavigatorHolder provideInstance(GlobalNavigationModule module) {
    return proxyProvideNavigatorHolder(module);
  }

  /**
   * Static creator that only stores the module, with no validation.
   */
  public static GlobalNavigationModule_ProvideNavigatorHolderFactory create(
      GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
