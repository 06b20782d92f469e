/*
 * Assigns the five injected fields of App from the Dagger providers passed in. The constructor and
 * create only store the providers. Each injectMembers call asks every provider for a value and
 * hands it to a static setter that writes the matching field. The static setters can also be
 * called on their own to set one field without going through a provider.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.NetworkChangeReceiver;
import ru.sollenix.vocaberry.repository.MidiCache;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<MidiCache> midiCacheProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<NetworkStateChangeInteractor> networkStateChangeInteractorProvider;

  public App_MembersInjector(Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<MidiCache> midiCacheProvider, Provider<Billing> billingProvider,
      Provider<NetworkStateChangeInteractor> networkStateChangeInteractorProvider) {
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.midiCacheProvider = midiCacheProvider;
    this.billingProvider = billingProvider;
    this.networkStateChangeInteractorProvider = networkStateChangeInteractorProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor; nothing is fetched
   * from them until injectMembers runs.
   */
  public static MembersInjector<App> create(
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<MidiCache> midiCacheProvider, Provider<Billing> billingProvider,
      Provider<NetworkStateChangeInteractor> networkStateChangeInteractorProvider) {
    return new App_MembersInjector(networkChangeReceiverProvider, firebaseMessagingProvider, midiCacheProvider, billingProvider, networkStateChangeInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is asked for its value only now, at injection time, and once per call. The
    // provider's own binding decides whether the App gets a shared or a fresh object. Fields are
    // written in the order the setters are listed.
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectFirebaseMessaging(instance, firebaseMessagingProvider.get());
    injectMidiCache(instance, midiCacheProvider.get());
    injectBilling(instance, billingProvider.get());
    injectNetworkStateChangeInteractor(instance, networkStateChangeInteractorProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so a null argument leaves
   * the App field null.
   */
  public static void injectNetworkChangeReceiver(App instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectFirebaseMessaging(App instance,
      FirebaseMessaging firebaseMessaging) {
    instance.firebaseMessaging = firebaseMessaging;
  }

  public static void injectMidiCache(App instance, MidiCache midiCache) {
    instance.midiCache = midiCache;
  }

  public static void injectBilling(App instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectNetworkStateChangeInteractor(App instance,
      NetworkStateChangeInteractor networkStateChangeInteractor) {
    instance.networkStateChangeInteractor = networkStateChangeInteractor;
  }
}
