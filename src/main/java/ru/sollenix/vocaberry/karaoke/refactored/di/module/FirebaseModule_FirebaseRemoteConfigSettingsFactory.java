/*
 * Supplies FirebaseRemoteConfigSettings by calling FirebaseModule.firebaseRemoteConfigSettings,
 * which takes no dependencies. get() goes through provideInstance to the proxy, and only the
 * module instance is held as state.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseRemoteConfigSettingsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideInstance(module);
  }

  public static FirebaseRemoteConfigSettings provideInstance(FirebaseModule module) {
    return proxyFirebaseRemoteConfigSettings(module);
  }

  public static FirebaseModule_FirebaseRemoteConfigSettingsFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseRemoteConfigSettingsFactory(module);
  }

  public static FirebaseRemoteConfigSettings proxyFirebaseRemoteConfigSettings(FirebaseModule instance) {
    // Rejects a null settings object at once with a NullPointerException, so the remote-config
    // factory that consumes these settings never receives null.
    return Preconditions.checkNotNull(instance.firebaseRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
