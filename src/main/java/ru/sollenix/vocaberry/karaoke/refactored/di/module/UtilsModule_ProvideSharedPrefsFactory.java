/*
 * Supplies SharedPrefs to Dagger by passing a Context and a LocaleUtils to
 * UtilsModule.provideSharedPrefs. get() hands the stored module and both providers to
 * provideInstance. provideInstance resolves them and calls the module through
 * proxyProvideSharedPrefs, which rejects a null result. Nothing is kept between calls, so every
 * get() calls the module again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.LocaleUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public final class UtilsModule_ProvideSharedPrefsFactory implements Factory<SharedPrefs> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  /**
   * LocaleUtils arrives through a provider, so it is resolved only when SharedPrefs is requested,
   * not when this factory is built.
   */
  private final Provider<LocaleUtils> localeUtilsProvider;

  public UtilsModule_ProvideSharedPrefsFactory(UtilsModule module,
      Provider<Context> contextProvider, Provider<LocaleUtils> localeUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public SharedPrefs get() {
    return provideInstance(module, contextProvider, localeUtilsProvider);
  }

  public static SharedPrefs provideInstance(UtilsModule module,
      Provider<Context> contextProvider, Provider<LocaleUtils> localeUtilsProvider) {
    // The Context is resolved before LocaleUtils because Java evaluates arguments left to right.
    // If either provider throws, provideSharedPrefs is never called.
    return proxyProvideSharedPrefs(module, contextProvider.get(), localeUtilsProvider.get());
  }

  public static UtilsModule_ProvideSharedPrefsFactory create(UtilsModule module,
      Provider<Context> contextProvider, Provider<LocaleUtils> localeUtilsProvider) {
    return new UtilsModule_ProvideSharedPrefsFactory(module, contextProvider, localeUtilsProvider);
  }

  public static SharedPrefs proxyProvideSharedPrefs(UtilsModule instance, Context context,
      LocaleUtils localeUtils) {
    // A null from provideSharedPrefs becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSharedPrefs(context, localeUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
