/*
 * Supplies PosterCategoriesAdapter.CategoryViewHolder with the CategoryUtils it uses for the count
 * text and the card background. injectMembers takes a value from the provider and passes it to the
 * static injectCategoryUtils, which writes the holder's package-visible field directly. The static
 * setter also lets a caller fill the field with a value it already holds.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class PosterCategoriesAdapter_CategoryViewHolder_MembersInjector implements MembersInjector<PosterCategoriesAdapter.CategoryViewHolder> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public PosterCategoriesAdapter_CategoryViewHolder_MembersInjector(
      Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<PosterCategoriesAdapter.CategoryViewHolder> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new PosterCategoriesAdapter_CategoryViewHolder_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(PosterCategoriesAdapter.CategoryViewHolder instance) {
    // The provider is asked on every call, so each holder gets whatever instance the provider
    // returns at that moment.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(PosterCategoriesAdapter.CategoryViewHolder instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
