/*
 * Supplies the singleton network stack for the songs API: an RxJava2 call adapter factory, a
 * converter factory backed by Gson, and a default OkHttpClient. testSongsApiProvider combines the
 * three into a Retrofit client and returns its implementation of TestSongsApi. Gson comes from the
 * injection graph, not from this module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.api;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSongsApi;

@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    TestSongsApi testSongsApiProvider(CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory, OkHttpClient okHttpClient) {
        // Retrofit builds a proxy for the TestSongsApi interface, and every relative endpoint path
        // resolves against this base URL, which ends with a slash as Retrofit requires.
        return new Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .baseUrl("http://songs-api.example/")
                .build()
                .create(TestSongsApi.class);
    }

    @Provides
    @Singleton
    CallAdapter.Factory providesCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @Singleton
    Converter.Factory providesConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Only the builder defaults are used, with no interceptors, custom timeouts or cache, so
        // requests run with OkHttp's standard settings.
        return new OkHttpClient.Builder()
                .build();
    }

}
