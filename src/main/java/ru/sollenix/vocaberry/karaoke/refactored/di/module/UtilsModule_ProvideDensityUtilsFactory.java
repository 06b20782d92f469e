/*
 * Supplies DensityUtils built from the DisplayMetrics an injected provider returns. get() forwards
 * to provideInstance, which fetches the metrics and calls UtilsModule.provideDensityUtils through
 * the null-checking proxy. Because the binding is a singleton, the component keeps the metrics
 * captured when DensityUtils was first built.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;

public final class UtilsModule_ProvideDensityUtilsFactory implements Factory<DensityUtils> {
  private final UtilsModule module;

  /**
   * The source of screen metrics; whatever object it returns is the one handed to DensityUtils.
   */
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public UtilsModule_ProvideDensityUtilsFactory(UtilsModule module,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public DensityUtils get() {
    return provideInstance(module, displayMetricsProvider);
  }

  public static DensityUtils provideInstance(UtilsModule module,
      Provider<DisplayMetrics> displayMetricsProvider) {
    // Metrics are taken at creation time, so later display changes are seen only if DisplayMetrics
    // is the same mutable object that gets updated.
    return proxyProvideDensityUtils(module, displayMetricsProvider.get());
  }

  public static UtilsModule_ProvideDensityUtilsFactory create(UtilsModule module,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new UtilsModule_ProvideDensityUtilsFactory(module, displayMetricsProvider);
  }

  public static DensityUtils proxyProvideDensityUtils(UtilsModule instance,
      DisplayMetrics displayMetrics) {
    // A null DensityUtils throws NullPointerException here with the given message.
    return Preconditions.checkNotNull(instance.provideDensityUtils(displayMetrics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
