/*
 * Supplies OtherCategoryViewHolder with the CategoryUtils it uses to format the song count.
 * injectMembers takes a value from the provider and passes it to the static injectCategoryUtils,
 * which writes the holder's package-visible field directly. The static setter can also be called
 * with a value the caller already has.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class OtherCategoriesAdapter_OtherCategoryViewHolder_MembersInjector implements MembersInjector<OtherCategoriesAdapter.OtherCategoryViewHolder> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public OtherCategoriesAdapter_OtherCategoryViewHolder_MembersInjector(
      Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<OtherCategoriesAdapter.OtherCategoryViewHolder> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new OtherCategoriesAdapter_OtherCategoryViewHolder_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(OtherCategoriesAdapter.OtherCategoryViewHolder instance) {
    // The provider is consulted on every call, so each holder gets whatever instance it returns at
    // that moment.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(OtherCategoriesAdapter.OtherCategoryViewHolder instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
