/*
 * Dagger Factory that forwards to InteractorModule.provideSongsInteractor(). get() and the static
 * provideInstance share one path into the proxy, which rejects a null result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;

public final class InteractorModule_ProvideSongsInteractorFactory implements Factory<SongsInteractor> {
  /**
   * Fixed at construction and used on every get(). Because the module builds a new SongsInteractor
   * each time, the factory alone gives no reuse.
   */
  private final InteractorModule module;

  public InteractorModule_ProvideSongsInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public SongsInteractor get() {
    return provideInstance(module);
  }

  public static SongsInteractor provideInstance(InteractorModule module) {
    return proxyProvideSongsInteractor(module);
  }

  public static InteractorModule_ProvideSongsInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideSongsInteractorFactory(module);
  }

  public static SongsInteractor proxyProvideSongsInteractor(InteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideSongsInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
