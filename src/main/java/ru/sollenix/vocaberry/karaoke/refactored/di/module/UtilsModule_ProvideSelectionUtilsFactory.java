/*
 * Supplies CategoryUtils to Dagger by calling UtilsModule.provideSelectionUtils with a
 * ResourcesUtils, a DensityUtils and a LanguageUtils. get() hands the stored module and the three
 * providers to provideInstance. provideInstance resolves each provider and passes the values to
 * proxyProvideSelectionUtils, which calls the module and checks for null. No instance is cached
 * here, so each get() calls the module again and resolves all three dependencies again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class UtilsModule_ProvideSelectionUtilsFactory implements Factory<CategoryUtils> {
  private final UtilsModule module;

  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  private final Provider<DensityUtils> densityUtilsProvider;

  /**
   * LanguageUtils is requested through a provider like the other dependencies, so how it is built
   * stays outside this factory.
   */
  private final Provider<LanguageUtils> languageUtilsProvider;

  public UtilsModule_ProvideSelectionUtilsFactory(UtilsModule module,
      Provider<ResourcesUtils> resourcesUtilsProvider, Provider<DensityUtils> densityUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.module = module;
    this.resourcesUtilsProvider = resourcesUtilsProvider;
    this.densityUtilsProvider = densityUtilsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public CategoryUtils get() {
    return provideInstance(module, resourcesUtilsProvider, densityUtilsProvider, languageUtilsProvider);
  }

  public static CategoryUtils provideInstance(UtilsModule module,
      Provider<ResourcesUtils> resourcesUtilsProvider, Provider<DensityUtils> densityUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    // Arguments are evaluated left to right, so resources are resolved first, then density, then
    // language. An exception from any of them stops the call before provideSelectionUtils runs.
    return proxyProvideSelectionUtils(module, resourcesUtilsProvider.get(), densityUtilsProvider.get(), languageUtilsProvider.get());
  }

  public static UtilsModule_ProvideSelectionUtilsFactory create(UtilsModule module,
      Provider<ResourcesUtils> resourcesUtilsProvider, Provider<DensityUtils> densityUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new UtilsModule_ProvideSelectionUtilsFactory(module, resourcesUtilsProvider, densityUtilsProvider, languageUtilsProvider);
  }

  public static CategoryUtils proxyProvideSelectionUtils(UtilsModule instance,
      ResourcesUtils resourcesUtils, DensityUtils densityUtils, LanguageUtils languageUtils) {
    // The module method is provideSelectionUtils, but its result is typed CategoryUtils. A null
    // return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectionUtils(resourcesUtils, densityUtils, languageUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
