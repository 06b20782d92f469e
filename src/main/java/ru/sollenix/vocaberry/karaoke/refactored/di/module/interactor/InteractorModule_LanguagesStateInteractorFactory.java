/*
 * Wraps InteractorModule.languagesStateInteractor() as a Dagger Factory, so a component can obtain
 * a LanguagesStateInteractor on demand. get() passes through provideInstance to the static proxy,
 * which calls the module method and rejects a null result.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;

public final class InteractorModule_LanguagesStateInteractorFactory implements Factory<LanguagesStateInteractor> {
  private final InteractorModule module;

  public InteractorModule_LanguagesStateInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public LanguagesStateInteractor get() {
    return provideInstance(module);
  }

  public static LanguagesStateInteractor provideInstance(InteractorModule module) {
    return proxyLanguagesStateInteractor(module);
  }

  public static InteractorModule_LanguagesStateInteractorFactory create(InteractorModule module) {
    return new InteractorModule_LanguagesStateInteractorFactory(module);
  }

  public static LanguagesStateInteractor proxyLanguagesStateInteractor(InteractorModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.languagesStateInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
