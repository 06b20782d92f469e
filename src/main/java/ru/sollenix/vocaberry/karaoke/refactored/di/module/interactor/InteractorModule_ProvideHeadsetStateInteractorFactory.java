/*
 * Exposes InteractorModule.provideHeadsetStateInteractor() as a Dagger Factory. get(),
 * provideInstance and the proxy form a straight chain with no state beyond the stored module. Each
 * call reaches the module again, so sharing one HeadsetStateInteractor relies on the component's
 * @Singleton scope.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;

public final class InteractorModule_ProvideHeadsetStateInteractorFactory implements Factory<HeadsetStateInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProvideHeadsetStateInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public HeadsetStateInteractor get() {
    return provideInstance(module);
  }

  public static HeadsetStateInteractor provideInstance(InteractorModule module) {
    return proxyProvideHeadsetStateInteractor(module);
  }

  /**
   * Performs no check on module, so a null module only surfaces as a NullPointerException later,
   * when get() calls through it.
   */
  public static InteractorModule_ProvideHeadsetStateInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideHeadsetStateInteractorFactory(module);
  }

  public static HeadsetStateInteractor proxyProvideHeadsetStateInteractor(InteractorModule instance) {
    return Preconditions.checkNotNull(instance.provideHeadsetStateInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
