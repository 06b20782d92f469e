/*
 * Hands out the DisplayMetrics binding by passing get() through provideInstance to the module's
 * provideDisplayMetrics, and throws if that yields null. The module is the only dependency, since
 * that method takes no arguments.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDisplayMetricsFactory
    implements Factory<DisplayMetrics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDisplayMetricsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DisplayMetrics get() {
    // No caching here; each call reads getResources().getDisplayMetrics() again through the
    // module.
    return provideInstance(module);
  }

  public static DisplayMetrics provideInstance(ApplicationModule module) {
    return proxyProvideDisplayMetrics(module);
  }

  public static ApplicationModule_ProvideDisplayMetricsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDisplayMetricsFactory(module);
  }

  public static DisplayMetrics proxyProvideDisplayMetrics(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisplayMetrics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
