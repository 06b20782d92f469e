/*
 * Dagger module that provides one LocalCiceroneHolder per component, built with its no-argument
 * constructor and scoped @Singleton.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.navigation;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.LocalCiceroneHolder;

@Module
public class LocalNavigationModule {

    @Singleton
    @Provides
    LocalCiceroneHolder provideLocalNavigationHolder() {
        return new LocalCiceroneHolder();
    }

}
