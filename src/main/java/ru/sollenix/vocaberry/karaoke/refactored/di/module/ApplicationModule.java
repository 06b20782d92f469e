/*
 * Supplies application-level Android objects, all taken from the one Context given to the
 * constructor, plus a network receiver and an analytics wrapper built on other bindings. Every
 * binding is @Singleton, so each is made once per component.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.NetworkChangeReceiver;
import ru.sollenix.vocaberry.view.AnalyticEvents;

@dagger.Module
public class ApplicationModule {

    /**
     * Kept for the module's lifetime and used by every binding below. An Activity passed here
     * would stay reachable for as long as the graph holds the module.
     */
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context context() {
        return context;
    }

    @Provides
    @Singleton
    Resources provideResources() {
        return context.getResources();
    }

    @Provides
    @Singleton
    DisplayMetrics provideDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    /* Managers */

    @Provides
    @Singleton
    InputMethodManager provideInputMethodManager() {
        // getSystemService returns Object, hence the cast. If it returned null, the non-null check
        // in the matching factory would throw at injection time.
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    @Provides
    @Singleton
    NetworkChangeReceiver provideNetworkChangeReceiver(NetworkStateChangeInteractor interactor) {
        // The interactor comes from a binding outside this class. Being @Singleton here means one
        // receiver is shared by everything that injects it.
        return new NetworkChangeReceiver(interactor);
    }

    /**
     * for FireBase
     */
    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        // Receives the graph's Context binding, which context() above returns from the same field,
        // so both refer to one object.
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    AnalyticEvents provideAnalyticsEvents(FirebaseAnalytics analytics) {
        return new AnalyticEvents(analytics);
    }
}
