/*
 * Supplies CategoryNameViewHolder with the CategoryUtils it uses to pick row backgrounds.
 * injectMembers takes a value from the provider and passes it to the static injectCategoryUtils,
 * which writes the holder's package-visible field directly. The static setter also lets a caller
 * fill the field with a value it already holds.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class CategoryNamesAdapter_CategoryNameViewHolder_MembersInjector implements MembersInjector<CategoryNamesAdapter.CategoryNameViewHolder> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public CategoryNamesAdapter_CategoryNameViewHolder_MembersInjector(
      Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<CategoryNamesAdapter.CategoryNameViewHolder> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new CategoryNamesAdapter_CategoryNameViewHolder_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(CategoryNamesAdapter.CategoryNameViewHolder instance) {
    // The provider is asked again on every call, so each holder gets whatever instance the
    // provider returns at that moment.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(CategoryNamesAdapter.CategoryNameViewHolder instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
