/*
 * Dagger factory for ApiModule's Gson converter factory. get resolves Gson from the stored
 * provider at call time and passes it to the module method through proxyProvidesConverterFactory.
 * If the module returns null, it fails with a NullPointerException. Nothing is cached here, so
 * each get builds a new converter factory.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvidesConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;

  /**
   * This is held as a Provider rather than a Gson, so Gson is looked up on each get instead of at
   * construction.
   */
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidesConverterFactoryFactory(
      ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideInstance(module, gsonProvider);
  }

  public static Converter.Factory provideInstance(ApiModule module,
      Provider<Gson> gsonProvider) {
    return proxyProvidesConverterFactory(module, gsonProvider.get());
  }

  public static ApiModule_ProvidesConverterFactoryFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidesConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory proxyProvidesConverterFactory(ApiModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.providesConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
