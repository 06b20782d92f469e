/*
 * Supplies a GridItemDecoration with its ResourcesUtils. The provider is stored through the
 * constructor or create. Each injectMembers call asks the provider for a value and writes it to
 * the field through injectResourcesUtils. A second injectMembers call replaces the field with
 * whatever the provider returns at that time.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class GridItemDecoration_MembersInjector implements MembersInjector<GridItemDecoration> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  public GridItemDecoration_MembersInjector(Provider<ResourcesUtils> resourcesUtilsProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
  }

  public static MembersInjector<GridItemDecoration> create(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
      return new GridItemDecoration_MembersInjector(resourcesUtilsProvider);
  }
  @Override
  public void injectMembers(GridItemDecoration instance) {
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
  }

  public static void injectResourcesUtils(GridItemDecoration instance,
      ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }
}
