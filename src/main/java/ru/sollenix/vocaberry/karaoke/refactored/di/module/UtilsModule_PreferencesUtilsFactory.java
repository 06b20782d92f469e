/*
 * Supplies PreferencesUtils by passing a Context from an injected provider to
 * UtilsModule.preferencesUtils. get() goes through provideInstance, which resolves the Context and
 * calls the null-checking proxy. Singleton caching is applied by the component rather than by this
 * factory.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class UtilsModule_PreferencesUtilsFactory implements Factory<PreferencesUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_PreferencesUtilsFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferencesUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    // Each call asks the provider for a Context and builds a new PreferencesUtils, so repeated
    // get() calls on an unwrapped factory give distinct objects.
    return proxyPreferencesUtils(module, contextProvider.get());
  }

  public static UtilsModule_PreferencesUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_PreferencesUtilsFactory(module, contextProvider);
  }

  public static PreferencesUtils proxyPreferencesUtils(UtilsModule instance, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.preferencesUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
