/*
 * Exposes the Firebase messaging and remote config instances. The remote config is given fetch
 * settings, built by a binding in this same module, before it is handed out.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.domain.C;

@dagger.Module
public class FirebaseModule {

    @Provides
    @Singleton
    FirebaseMessaging firebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig firebaseRemoteConfig(FirebaseRemoteConfigSettings remoteConfigSettings) {
        FirebaseRemoteConfig res = FirebaseRemoteConfig.getInstance();
        // setConfigSettingsAsync returns a Task that is not awaited here. The instance can
        // therefore reach callers before the minimum fetch interval has taken effect.
        res.setConfigSettingsAsync(remoteConfigSettings);
        return res;
    }
    @Provides
    @Singleton
    FirebaseRemoteConfigSettings firebaseRemoteConfigSettings() {
        return new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(C.KARAOKE.MINIMUM_FETCH_INTERVAL_IN_SECONDS)
                .build();
    }

}
