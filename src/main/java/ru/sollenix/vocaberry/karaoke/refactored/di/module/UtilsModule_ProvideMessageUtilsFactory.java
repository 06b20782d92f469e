/*
 * Supplies MessageUtils to Dagger. get() passes the stored module and context provider to
 * provideInstance, which resolves the Context and calls UtilsModule.provideMessageUtils through
 * proxyProvideMessageUtils. No result is stored, so every get() produces whatever the module
 * returns on that call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;

public final class UtilsModule_ProvideMessageUtilsFactory implements Factory<MessageUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideMessageUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static MessageUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved only here, at request time, not when the factory is created.
    return proxyProvideMessageUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideMessageUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideMessageUtilsFactory(module, contextProvider);
  }

  public static MessageUtils proxyProvideMessageUtils(UtilsModule instance, Context context) {
    // A null from provideMessageUtils throws a NullPointerException with this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(instance.provideMessageUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
