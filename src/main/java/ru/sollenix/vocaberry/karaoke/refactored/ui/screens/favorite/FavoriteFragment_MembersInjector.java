/*
 * Dagger injector for FavoriteFragment's one injected field. injectMembers asks the provider for a
 * CategoryUtils on every call and assigns it straight to the package-private categoryUtils field.
 * That direct assignment is why this class sits in the fragment's package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public FavoriteFragment_MembersInjector(Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new FavoriteFragment_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // Calls get() each time, so whether fragments share one instance depends on how the provider
    // is bound.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(FavoriteFragment instance, CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
