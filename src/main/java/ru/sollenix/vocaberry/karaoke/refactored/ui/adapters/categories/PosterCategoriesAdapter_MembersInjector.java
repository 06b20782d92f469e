/*
 * Dagger member injector that fills the categoryUtils and densityUtils fields of a
 * PosterCategoriesAdapter. create wraps the two providers in a new injector. injectMembers takes
 * one value from each provider at call time and passes it to the matching static setter, which
 * writes the field directly, so those fields must stay non-private and the adapter must stay in
 * this package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;

public final class PosterCategoriesAdapter_MembersInjector implements MembersInjector<PosterCategoriesAdapter> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  private final Provider<DensityUtils> densityUtilsProvider;

  public PosterCategoriesAdapter_MembersInjector(Provider<CategoryUtils> categoryUtilsProvider,
      Provider<DensityUtils> densityUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
    this.densityUtilsProvider = densityUtilsProvider;
  }

  public static MembersInjector<PosterCategoriesAdapter> create(
      Provider<CategoryUtils> categoryUtilsProvider, Provider<DensityUtils> densityUtilsProvider) {
    return new PosterCategoriesAdapter_MembersInjector(categoryUtilsProvider, densityUtilsProvider);
  }

  @Override
  public void injectMembers(PosterCategoriesAdapter instance) {
    injectCategoryUtils(instance, categoryUtilsProvider.get());
    injectDensityUtils(instance, densityUtilsProvider.get());
  }

  public static void injectCategoryUtils(PosterCategoriesAdapter instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }

  public static void injectDensityUtils(PosterCategoriesAdapter instance,
      DensityUtils densityUtils) {
    instance.densityUtils = densityUtils;
  }
}
