/*
 * Dagger factory that hands out ApiModule's call adapter factory. get and provideInstance both
 * delegate to proxyProvidesCallAdapterFactory, which calls the module method on every request and
 * rejects a null result. This class caches nothing, so each call builds a fresh RxJava2 factory.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class ApiModule_ProvidesCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final ApiModule module;

  public ApiModule_ProvidesCallAdapterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideInstance(module);
  }

  public static CallAdapter.Factory provideInstance(ApiModule module) {
    return proxyProvidesCallAdapterFactory(module);
  }

  public static ApiModule_ProvidesCallAdapterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvidesCallAdapterFactoryFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException carrying this message if the module returns null.
   */
  public static CallAdapter.Factory proxyProvidesCallAdapterFactory(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
