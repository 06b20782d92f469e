/*
 * Dagger member injection for MainActivity. The constructor, or the create factory, stores six
 * providers, and injectMembers draws one instance from each and assigns it. The base activity's
 * RxPermissionsHolder is set first through the base injector, followed by the router, screen
 * selecter, activity reference holder, billing and navigator holder. The static inject methods
 * write the package-visible fields directly, so those fields must stay non-private and in this
 * package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the field declared in the base activity, which is set through that class's own
   * injector.
   */
  private final Provider<RxPermissionsHolder> rxPermissionsHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<MainScreenSelecter> mainScreenSelecterProvider;

  private final Provider<ActivityReferenceHolder> activityReferenceHolderProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public MainActivity_MembersInjector(
      Provider<RxPermissionsHolder> rxPermissionsHolderProvider,
      Provider<Router> routerProvider,
      Provider<MainScreenSelecter> mainScreenSelecterProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider,
      Provider<Billing> billingProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.rxPermissionsHolderProvider = rxPermissionsHolderProvider;
    this.routerProvider = routerProvider;
    this.mainScreenSelecterProvider = mainScreenSelecterProvider;
    this.activityReferenceHolderProvider = activityReferenceHolderProvider;
    this.billingProvider = billingProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<RxPermissionsHolder> rxPermissionsHolderProvider,
      Provider<Router> routerProvider,
      Provider<MainScreenSelecter> mainScreenSelecterProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider,
      Provider<Billing> billingProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new MainActivity_MembersInjector(
        rxPermissionsHolderProvider, routerProvider, mainScreenSelecterProvider, activityReferenceHolderProvider, billingProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers call asks every provider again; whether the instance is shared or new
    // depends on that provider's binding.
    BaseActivity_MembersInjector.injectRxPermissionsHolder(instance, rxPermissionsHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainScreenSelecter(instance, mainScreenSelecterProvider.get());
    injectActivityReferenceHolder(instance, activityReferenceHolderProvider.get());
    injectBilling(instance, billingProvider.get());
    // The navigator holder is assigned last; MainActivity uses it only from onResume.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectMainScreenSelecter(MainActivity instance,
      MainScreenSelecter mainScreenSelecter) {
    instance.mainScreenSelecter = mainScreenSelecter;
  }

  public static void injectActivityReferenceHolder(MainActivity instance,
      ActivityReferenceHolder activityReferenceHolder) {
    instance.activityReferenceHolder = activityReferenceHolder;
  }

  public static void injectBilling(MainActivity instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectNavigatorHolder(MainActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
