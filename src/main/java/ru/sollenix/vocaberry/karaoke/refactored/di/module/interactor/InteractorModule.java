/*
 * Declares the Dagger module that supplies the app's six interactors. Each @Provides method takes
 * no parameters and builds a new object with its no-argument constructor, so none of these
 * bindings depends on another binding. Each method is marked @Singleton, so a component with that
 * scope keeps the first instance and reuses it for every injection.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.interactor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.HeadsetStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.LanguagesStateInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.SongsInteractor;

/**
 * Даггер модуль с интеракторами
 */
@Module
public class InteractorModule {

    @Singleton
    @Provides
    HeadsetStateInteractor provideHeadsetStateInteractor() {
        return new HeadsetStateInteractor();
    }

    @Singleton
    @Provides
    LanguagesStateInteractor languagesStateInteractor() {
        return new LanguagesStateInteractor();
    }

    @Singleton
    @Provides
    SongsInteractor provideSongsInteractor() {
        return new SongsInteractor();
    }

    @Singleton
    @Provides
    MainScreenSelecter provideMainScreenSelecter() {
        return new MainScreenSelecter();
    }

    @Singleton
    @Provides
    NetworkStateChangeInteractor provideNetworkStateChangeInteractor() {
        return new NetworkStateChangeInteractor();
    }

    @Singleton
    @Provides
    BillingInteractor provideBillingInteractor() {
        return new BillingInteractor();
    }
}
