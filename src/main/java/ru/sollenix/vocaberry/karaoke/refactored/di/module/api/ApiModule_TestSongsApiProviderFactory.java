/*
 * Dagger factory that assembles TestSongsApi from three dependencies held as providers: the call
 * adapter factory, the converter factory and the OkHttpClient. get forwards to provideInstance,
 * which resolves each provider once and passes the results to proxyTestSongsApiProvider. That
 * method calls ApiModule.testSongsApiProvider to build the Retrofit client and throws if the
 * result is null. The factory keeps no instance of its own, so every get runs this whole path and
 * builds a new Retrofit proxy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSongsApi;

public final class ApiModule_TestSongsApiProviderFactory implements Factory<TestSongsApi> {
  private final ApiModule module;

  /**
   * Providers are stored instead of values, so their own scoping decides whether repeated gets
   * share one adapter factory, converter factory and client.
   */
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_TestSongsApiProviderFactory(
      ApiModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TestSongsApi get() {
    return provideInstance(
        module, callAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  public static TestSongsApi provideInstance(
      ApiModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Providers are resolved in argument order: call adapter, then converter, then HTTP client. A
    // provider that throws stops construction before the module method runs.
    return proxyTestSongsApiProvider(
        module,
        callAdapterFactoryProvider.get(),
        converterFactoryProvider.get(),
        okHttpClientProvider.get());
  }

  /**
   * Creation only stores the providers and resolves none of them, so no Retrofit piece is built
   * until get is called.
   */
  public static ApiModule_TestSongsApiProviderFactory create(
      ApiModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_TestSongsApiProviderFactory(
        module, callAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  /**
   * This static entry point skips the providers entirely, letting callers pass ready instances
   * straight to the module method with the same null check.
   */
  public static TestSongsApi proxyTestSongsApiProvider(
      ApiModule instance,
      CallAdapter.Factory callAdapterFactory,
      Converter.Factory converterFactory,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.testSongsApiProvider(callAdapterFactory, converterFactory, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
