/*
 * Supplies FirebaseMessaging by routing get() through provideInstance to
 * FirebaseModule.firebaseMessaging, and throws if that returns null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseMessagingFactory
    implements Factory<FirebaseMessaging> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseMessagingFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return provideInstance(module);
  }

  public static FirebaseMessaging provideInstance(FirebaseModule module) {
    return proxyFirebaseMessaging(module);
  }

  public static FirebaseModule_FirebaseMessagingFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseMessagingFactory(module);
  }

  /**
   * Static entry point that makes the module call directly, for callers holding a module instance
   * but no factory.
   */
  public static FirebaseMessaging proxyFirebaseMessaging(FirebaseModule instance) {
    return Preconditions.checkNotNull(
        instance.firebaseMessaging(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
