/*
 * Supplies HeadsetStateReceiver by passing the HeadsetStateInteractor from an injected provider to
 * UtilsModule.provideHeadsetStateReceiver. get() forwards to provideInstance, which resolves the
 * interactor and calls the null-checking proxy. The receiver is meant to be registered alongside
 * the ACTION_HEADSET_PLUG filter from the same module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetStateReceiver;

public final class UtilsModule_ProvideHeadsetStateReceiverFactory implements Factory<HeadsetStateReceiver> {
  private final UtilsModule module;

  /**
   * Supplies the interactor the receiver reports headset changes to; its scope decides whether
   * receivers share one interactor.
   */
  private final Provider<HeadsetStateInteractor> headsetStateInteractorProvider;

  public UtilsModule_ProvideHeadsetStateReceiverFactory(UtilsModule module,
      Provider<HeadsetStateInteractor> headsetStateInteractorProvider) {
    this.module = module;
    this.headsetStateInteractorProvider = headsetStateInteractorProvider;
  }

  @Override
  public HeadsetStateReceiver get() {
    return provideInstance(module, headsetStateInteractorProvider);
  }

  public static HeadsetStateReceiver provideInstance(UtilsModule module,
      Provider<HeadsetStateInteractor> headsetStateInteractorProvider) {
    // The interactor is resolved at this point, so it must be buildable before the receiver can
    // exist.
    return proxyProvideHeadsetStateReceiver(module, headsetStateInteractorProvider.get());
  }

  public static UtilsModule_ProvideHeadsetStateReceiverFactory create(UtilsModule module,
      Provider<HeadsetStateInteractor> headsetStateInteractorProvider) {
    return new UtilsModule_ProvideHeadsetStateReceiverFactory(module, headsetStateInteractorProvider);
  }

  public static HeadsetStateReceiver proxyProvideHeadsetStateReceiver(UtilsModule instance,
      HeadsetStateInteractor headsetStateInteractor) {
    // A null receiver fails here with a NullPointerException carrying this message, instead of at
    // registration time.
    return Preconditions.checkNotNull(instance.provideHeadsetStateReceiver(headsetStateInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
