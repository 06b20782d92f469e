/*
 * Sets the resourcesUtils field of a PerformersItemDecoration. The constructor and create only
 * store the provider. injectMembers fetches one ResourcesUtils per call and writes it through
 * injectResourcesUtils. Callers that already hold a ResourcesUtils can call the static
 * injectResourcesUtils themselves and skip the provider.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class PerformersItemDecoration_MembersInjector implements MembersInjector<PerformersItemDecoration> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  public PerformersItemDecoration_MembersInjector(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
  }

  public static MembersInjector<PerformersItemDecoration> create(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
      return new PerformersItemDecoration_MembersInjector(resourcesUtilsProvider);
  }
  @Override
  public void injectMembers(PerformersItemDecoration instance) {
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
  }

  public static void injectResourcesUtils(PerformersItemDecoration instance,
      ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }
}
