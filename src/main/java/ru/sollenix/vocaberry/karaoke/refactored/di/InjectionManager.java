/*
 * Builds the app's dependency graph once, in the constructor, from an application module wrapping
 * the given context; getAppComponent then returns that same component on every call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di;

import android.content.Context;

import ru.sollenix.vocaberry.karaoke.refactored.di.component.AppComponent;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.DaggerAppComponent;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule;

public class InjectionManager {

    private AppComponent appComponent;

    public InjectionManager(Context context) {
        appComponent = DaggerAppComponent
                .builder()
                .applicationModule(new ApplicationModule(context))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
