/*
 * Adapts LocalNavigationModule.provideLocalNavigationHolder() to Dagger's Factory interface. The
 * factory keeps only the module given at construction. On each get() it runs provideInstance, then
 * the static proxy, which calls the module and checks the result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.LocalCiceroneHolder;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  private final LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolderFactory(LocalNavigationModule module) {
    this.module = module;
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideInstance(module);
  }

  public static LocalCiceroneHolder provideInstance(LocalNavigationModule module) {
    return proxyProvideLocalNavigationHolder(module);
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolderFactory create(
      LocalNavigationModule module) {
    return new LocalNavigationModule_ProvideLocalNavigationHolderFactory(module);
  }

  public static LocalCiceroneHolder proxyProvideLocalNavigationHolder(LocalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
