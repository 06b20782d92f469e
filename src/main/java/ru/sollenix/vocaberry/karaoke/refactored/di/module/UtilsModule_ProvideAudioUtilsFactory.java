/*
 * Supplies AudioUtils by passing a Context from an injected provider to
 * UtilsModule.provideAudioUtils. get() forwards through provideInstance to the null-checking
 * proxy, and the singleton scope is enforced by the component.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioUtils;

public final class UtilsModule_ProvideAudioUtilsFactory implements Factory<AudioUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideAudioUtilsFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static AudioUtils provideInstance(UtilsModule module, Provider<Context> contextProvider) {
    // The Context is resolved on each call, so an unscoped use of this factory would build a new
    // AudioUtils every time.
    return proxyProvideAudioUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideAudioUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideAudioUtilsFactory(module, contextProvider);
  }

  public static AudioUtils proxyProvideAudioUtils(UtilsModule instance, Context context) {
    // Null from the module method fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideAudioUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
