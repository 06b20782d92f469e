/*
 * Dagger member injector for PerformerViewHolder: injectMembers asks the CategoryUtils provider
 * for an instance and writes it straight into the holder's categoryUtils field through the static
 * setter, which can also be called on its own.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class PerformerViewHolder_MembersInjector implements MembersInjector<PerformerViewHolder> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public PerformerViewHolder_MembersInjector(Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<PerformerViewHolder> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new PerformerViewHolder_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(PerformerViewHolder instance) {
    // The provider is read once per injected holder.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(PerformerViewHolder instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
