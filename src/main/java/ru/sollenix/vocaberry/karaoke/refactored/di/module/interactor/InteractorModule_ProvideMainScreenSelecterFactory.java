/*
 * Turns InteractorModule.provideMainScreenSelecter() into a Dagger Factory<MainScreenSelecter>.
 * The only state is the module captured at construction. Every request flows from get() through
 * provideInstance to the proxy, which calls the module and null-checks the result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;

public final class InteractorModule_ProvideMainScreenSelecterFactory implements Factory<MainScreenSelecter> {
  private final InteractorModule module;

  public InteractorModule_ProvideMainScreenSelecterFactory(InteractorModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each call re-enters the module, which constructs a new
   * MainScreenSelecter.
   */
  @Override
  public MainScreenSelecter get() {
    return provideInstance(module);
  }

  public static MainScreenSelecter provideInstance(InteractorModule module) {
    return proxyProvideMainScreenSelecter(module);
  }

  public static InteractorModule_ProvideMainScreenSelecterFactory create(InteractorModule module) {
    return new InteractorModule_ProvideMainScreenSelecterFactory(module);
  }

  public static MainScreenSelecter proxyProvideMainScreenSelecter(InteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideMainScreenSelecter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
