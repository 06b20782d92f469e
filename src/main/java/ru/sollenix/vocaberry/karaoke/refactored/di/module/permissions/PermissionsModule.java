/*
 * Declares how the dependency injection graph builds the permission requester and the holder it
 * wraps. Both are singleton-scoped, so a component caches one holder and passes that same holder
 * into the single requester it builds.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequester;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsRequesterImpl;

@dagger.Module
public class PermissionsModule {

    @Provides
    @Singleton
    RxPermissionsRequester providesRxPermissionsRequester(RxPermissionsHolder rxPermissionsHolder) {
        return new RxPermissionsRequesterImpl(rxPermissionsHolder);
    }

    @Provides
    @Singleton
    RxPermissionsHolder providesRxPermissionsHolder() {
        return new RxPermissionsHolder();
    }

}
