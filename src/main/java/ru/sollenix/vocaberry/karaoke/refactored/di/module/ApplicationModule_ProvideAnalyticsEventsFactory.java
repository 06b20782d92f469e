/*
 * Builds the AnalyticEvents binding. It fetches FirebaseAnalytics from its provider, passes it to
 * ApplicationModule.provideAnalyticsEvents and rejects a null result. get() runs through
 * provideInstance, which resolves the dependency, and then proxyProvideAnalyticsEvents, which
 * makes the module call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.view.AnalyticEvents;

public final class ApplicationModule_ProvideAnalyticsEventsFactory
    implements Factory<AnalyticEvents> {
  private final ApplicationModule module;

  /**
   * Stored as a Provider rather than a value, so FirebaseAnalytics is not obtained until get()
   * runs.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ApplicationModule_ProvideAnalyticsEventsFactory(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticEvents get() {
    // Holds no cached value: every call runs the module method again. Once-per-component reuse
    // under @Singleton has to come from a wrapper around this factory.
    return provideInstance(module, analyticsProvider);
  }

  public static AnalyticEvents provideInstance(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return proxyProvideAnalyticsEvents(module, analyticsProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsEventsFactory create(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return new ApplicationModule_ProvideAnalyticsEventsFactory(module, analyticsProvider);
  }

  public static AnalyticEvents proxyProvideAnalyticsEvents(
      ApplicationModule instance, FirebaseAnalytics analytics) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsEvents(analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
