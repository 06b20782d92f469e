/*
 * Supplies LanguageUtils to Dagger by passing a Context, a ResourcesUtils and a PreferencesUtils
 * to UtilsModule.provideLanguageUtils. get() hands the stored module and providers to
 * provideInstance. provideInstance resolves each provider and passes the values to
 * proxyProvideLanguageUtils, which calls the module and checks the result for null. The factory
 * keeps no instance of its own, so each get() call invokes the module method again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class UtilsModule_ProvideLanguageUtilsFactory implements Factory<LanguageUtils> {
  private final UtilsModule module;

  /**
   * The dependencies are held as providers and resolved only inside provideInstance, so
   * constructing the factory builds nothing.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public UtilsModule_ProvideLanguageUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider, Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesUtilsProvider = resourcesUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public LanguageUtils get() {
    return provideInstance(module, contextProvider, resourcesUtilsProvider, preferencesUtilsProvider);
  }

  public static LanguageUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider, Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    // Java evaluates arguments left to right, so the context is resolved first, then resources,
    // then preferences. An exception from any provider stops the call before the module is
    // reached.
    return proxyProvideLanguageUtils(module, contextProvider.get(), resourcesUtilsProvider.get(), preferencesUtilsProvider.get());
  }

  public static UtilsModule_ProvideLanguageUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider, Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new UtilsModule_ProvideLanguageUtilsFactory(module, contextProvider, resourcesUtilsProvider, preferencesUtilsProvider);
  }

  public static LanguageUtils proxyProvideLanguageUtils(UtilsModule instance, Context context,
      ResourcesUtils resourcesUtils, PreferencesUtils preferencesUtils) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideLanguageUtils(context, resourcesUtils, preferencesUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
