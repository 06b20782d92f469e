/*
 * Sets the resourcesUtils field of a CategoryPostersItemDecoration. The constructor and create
 * only keep the provider, and nothing is fetched until injectMembers runs. Each injectMembers call
 * asks the provider for one ResourcesUtils and assigns it through injectResourcesUtils. The static
 * injectResourcesUtils also lets a caller assign an instance it already holds, without any
 * provider.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class CategoryPostersItemDecoration_MembersInjector implements MembersInjector<CategoryPostersItemDecoration> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  public CategoryPostersItemDecoration_MembersInjector(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
  }

  public static MembersInjector<CategoryPostersItemDecoration> create(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
      return new CategoryPostersItemDecoration_MembersInjector(resourcesUtilsProvider);
  }
  @Override
  public void injectMembers(CategoryPostersItemDecoration instance) {
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
  }

  public static void injectResourcesUtils(CategoryPostersItemDecoration instance,
      ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }
}
