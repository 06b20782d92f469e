/*
 * Provides a router and its navigator holder, both taken from one Cicerone that is made when the
 * module is created.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * The app-wide Cicerone: activities navigate through its router.
 */
@Module
public class GlobalNavigationModule {

    /**
     * One Cicerone per module instance. The router and the holder must come from the same
     * Cicerone, or commands sent to the router never reach the navigator set on the holder.
     */
    private final Cicerone<Router> cicerone = Cicerone.create();

    @Provides
    @Singleton
    Router provideRouter() {
        return cicerone.getRouter();
    }

    @Provides
    @Singleton
    NavigatorHolder provideNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
