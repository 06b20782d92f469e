/*
 * Sets SongsAdapter's @Inject ResourcesUtils field from a Provider under Dagger's MembersInjector
 * contract.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class SongsAdapter_MembersInjector implements MembersInjector<SongsAdapter> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  public SongsAdapter_MembersInjector(Provider<ResourcesUtils> resourcesUtilsProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
  }

  public static MembersInjector<SongsAdapter> create(
      Provider<ResourcesUtils> resourcesUtilsProvider) {
    return new SongsAdapter_MembersInjector(resourcesUtilsProvider);
  }

  @Override
  public void injectMembers(SongsAdapter instance) {
    // Asks the provider on each injection, so whether instances are shared depends on its scope.
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
  }

  /**
   * Writes the package-private field directly, so it must live in the adapter's package.
   */
  public static void injectResourcesUtils(SongsAdapter instance, ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }
}
