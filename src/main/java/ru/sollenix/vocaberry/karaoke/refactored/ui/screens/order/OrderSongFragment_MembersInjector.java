/*
 * Fills OrderSongFragment's injected Resources field from a provider. injectMembers takes one
 * value from the provider on each call and hands it to the static injectResources, which writes
 * the package-visible field directly.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSongFragment_MembersInjector implements MembersInjector<OrderSongFragment> {
  private final Provider<Resources> resourcesProvider;

  public OrderSongFragment_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<OrderSongFragment> create(Provider<Resources> resourcesProvider) {
    return new OrderSongFragment_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(OrderSongFragment instance) {
    // Each injection asks the provider again, so whether the value is shared depends on the
    // provider's binding.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(OrderSongFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
