/*
 * Fills PerformerFragment's injected CategoryUtils field from a provider. injectMembers takes one
 * value from the provider on each call and passes it to the static injectCategoryUtils, which
 * assigns the package-visible field directly. PerformerFragment triggers this from onInject.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;

public final class PerformerFragment_MembersInjector implements MembersInjector<PerformerFragment> {
  private final Provider<CategoryUtils> categoryUtilsProvider;

  public PerformerFragment_MembersInjector(Provider<CategoryUtils> categoryUtilsProvider) {
    this.categoryUtilsProvider = categoryUtilsProvider;
  }

  public static MembersInjector<PerformerFragment> create(
      Provider<CategoryUtils> categoryUtilsProvider) {
    return new PerformerFragment_MembersInjector(categoryUtilsProvider);
  }

  @Override
  public void injectMembers(PerformerFragment instance) {
    // The provider is asked once per injection; whether instances are shared is decided by its
    // binding.
    injectCategoryUtils(instance, categoryUtilsProvider.get());
  }

  public static void injectCategoryUtils(PerformerFragment instance,
      CategoryUtils categoryUtils) {
    instance.categoryUtils = categoryUtils;
  }
}
