/*
 * Supplies a FirebaseRemoteConfig to the dependency graph by delegating to
 * FirebaseModule.firebaseRemoteConfig. That method is fed settings read from an injected provider.
 * get() forwards to the static provideInstance, which resolves the settings and passes them to
 * proxyFirebaseRemoteConfig. The static entry points let component code build the value without an
 * instance, while create wraps the module and provider for later lazy calls.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  private final Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider;

  public FirebaseModule_FirebaseRemoteConfigFactory(FirebaseModule module,
      Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    this.module = module;
    this.firebaseRemoteConfigSettingsProvider = firebaseRemoteConfigSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module, firebaseRemoteConfigSettingsProvider);
  }

  public static FirebaseRemoteConfig provideInstance(FirebaseModule module,
      Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    // The settings provider is asked for a value on every call, so whether successive configs
    // share one settings object depends on how that provider is scoped.
    return proxyFirebaseRemoteConfig(module, firebaseRemoteConfigSettingsProvider.get());
  }

  public static FirebaseModule_FirebaseRemoteConfigFactory create(FirebaseModule module,
      Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    return new FirebaseModule_FirebaseRemoteConfigFactory(module, firebaseRemoteConfigSettingsProvider);
  }

  public static FirebaseRemoteConfig proxyFirebaseRemoteConfig(FirebaseModule instance,
      FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of letting null reach an injection site.
    return Preconditions.checkNotNull(instance.firebaseRemoteConfig(firebaseRemoteConfigSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
