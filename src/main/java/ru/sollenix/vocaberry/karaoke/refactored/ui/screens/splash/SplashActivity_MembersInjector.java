/*
 * Fills SplashActivity's injected fields from four providers. injectMembers first sets the
 * permissions holder declared on BaseActivity through that class's injector, then the navigator
 * holder, headset receiver and headset plug filter. Each provider's get is called once per
 * injectMembers call, so whether the activity receives shared or fresh instances depends on the
 * providers. The static inject methods assign the activity's package-private fields directly,
 * which requires them to sit in the activity's package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import android.content.IntentFilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity_MembersInjector;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetStateReceiver;
import ru.terrakok.cicerone.NavigatorHolder;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RxPermissionsHolder> rxPermissionsHolderProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<HeadsetStateReceiver> headsetStateReceiverProvider;

  private final Provider<IntentFilter> headsetPlugFilterProvider;

  public SplashActivity_MembersInjector(Provider<RxPermissionsHolder> rxPermissionsHolderProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<HeadsetStateReceiver> headsetStateReceiverProvider,
      Provider<IntentFilter> headsetPlugFilterProvider) {
    this.rxPermissionsHolderProvider = rxPermissionsHolderProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.headsetStateReceiverProvider = headsetStateReceiverProvider;
    this.headsetPlugFilterProvider = headsetPlugFilterProvider;
  }

  /**
   * Factory equivalent to the constructor; the providers must be passed in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<RxPermissionsHolder> rxPermissionsHolderProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<HeadsetStateReceiver> headsetStateReceiverProvider,
      Provider<IntentFilter> headsetPlugFilterProvider) {
    return new SplashActivity_MembersInjector(rxPermissionsHolderProvider, navigatorHolderProvider, headsetStateReceiverProvider, headsetPlugFilterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base class field is set first, before the fields declared on SplashActivity itself.
    BaseActivity_MembersInjector.injectRxPermissionsHolder(instance, rxPermissionsHolderProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectHeadsetStateReceiver(instance, headsetStateReceiverProvider.get());
    injectHeadsetPlugFilter(instance, headsetPlugFilterProvider.get());
  }

  public static void injectNavigatorHolder(SplashActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectHeadsetStateReceiver(SplashActivity instance,
      HeadsetStateReceiver headsetStateReceiver) {
    instance.headsetStateReceiver = headsetStateReceiver;
  }

  public static void injectHeadsetPlugFilter(SplashActivity instance,
      IntentFilter headsetPlugFilter) {
    instance.headsetPlugFilter = headsetPlugFilter;
  }
}
