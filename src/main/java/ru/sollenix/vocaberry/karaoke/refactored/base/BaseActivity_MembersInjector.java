/*
 * Sets the RxPermissionsHolder field of a BaseActivity by taking one instance from the provider on
 * each injectMembers call. The static setter writes the package-visible field directly.
 */
package ru.sollenix.vocaberry.karaoke.refactored.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<RxPermissionsHolder> rxPermissionsHolderProvider;

  public BaseActivity_MembersInjector(
      Provider<RxPermissionsHolder> rxPermissionsHolderProvider) {
    this.rxPermissionsHolderProvider = rxPermissionsHolderProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<RxPermissionsHolder> rxPermissionsHolderProvider) {
    return new BaseActivity_MembersInjector(rxPermissionsHolderProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // There is one get() per injection, and what the provider returns each time depends on its
    // binding.
    injectRxPermissionsHolder(instance, rxPermissionsHolderProvider.get());
  }

  public static void injectRxPermissionsHolder(BaseActivity instance,
      RxPermissionsHolder rxPermissionsHolder) {
    instance.rxPermissionsHolder = rxPermissionsHolder;
  }
}
