/*
 * Fills CategoryNamesAdapter's two injected fields, ResourcesUtils and CategoryUtils, from
 * providers kept since construction. injectMembers reads each provider once per call and hands the
 * value to a matching static setter, which assigns the package-visible field. create only wraps
 * the constructor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class CategoryNamesAdapter_MembersInjector implements MembersInjector<CategoryNamesAdapter> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  private final Provider<CategoryUtils> categoryUtilsProvider;

  public CategoryNamesAdapter_MembersInjector(Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<CategoryUtils> categoryUtilsProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<CategoryNamesAdapter> create(
      Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new CategoryNamesAdapter_MembersInjector(resourcesUtilsProvider, categoryUtilsProvider);
  }

  @Override
  public void injectMembers(CategoryNamesAdapter instance) {
    // ResourcesUtils is set before CategoryUtils; each setter writes only its own field, so this
    // order does not change the result.
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectResourcesUtils(CategoryNamesAdapter instance,
      ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }

  public static void injectCategoryUtils(CategoryNamesAdapter instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
