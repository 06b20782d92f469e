/*
 * Supplies LocaleUtils to Dagger. get() passes the stored module and context provider to
 * provideInstance, which resolves the Context and calls UtilsModule.provideLocaleUtils through
 * proxyProvideLocaleUtils. Nothing is cached here, so every get() asks the module again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.LocaleUtils;

public final class UtilsModule_ProvideLocaleUtilsFactory implements Factory<LocaleUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideLocaleUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static LocaleUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on each call rather than at construction, so the factory can exist
    // before a Context is available.
    return proxyProvideLocaleUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideLocaleUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideLocaleUtilsFactory(module, contextProvider);
  }

  public static LocaleUtils proxyProvideLocaleUtils(UtilsModule instance, Context context) {
    // A null from provideLocaleUtils becomes a NullPointerException carrying this message rather
    // than a returned value.
    return Preconditions.checkNotNull(instance.provideLocaleUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
