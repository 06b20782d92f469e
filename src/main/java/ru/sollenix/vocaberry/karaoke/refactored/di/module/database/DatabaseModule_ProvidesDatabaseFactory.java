/*
 * Dagger factory that builds KaraokeDatabase from DatabaseModule and six dependencies: a Realm, a
 * Context, the TestSongsApi, Gson, LanguageUtils and PreferencesUtils. Each dependency is stored
 * as a provider. get passes them to provideInstance, which resolves all six and forwards the
 * values to proxyProvidesDatabase, where providesDatabase constructs the repository and a null
 * result raises a NullPointerException. Nothing is cached here, so every get creates a new
 * KaraokeDatabase and asks the Realm provider for a Realm again.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.database;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSongsApi;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class DatabaseModule_ProvidesDatabaseFactory implements Factory<KaraokeDatabase> {
  private final DatabaseModule module;

  /**
   * The Realm is resolved on each get, so a provider that opens a new instance each time gives
   * each KaraokeDatabase its own Realm.
   */
  private final Provider<Realm> realmProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TestSongsApi> testSongsApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public DatabaseModule_ProvidesDatabaseFactory(
      DatabaseModule module,
      Provider<Realm> realmProvider,
      Provider<Context> contextProvider,
      Provider<TestSongsApi> testSongsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.contextProvider = contextProvider;
    this.testSongsApiProvider = testSongsApiProvider;
    this.gsonProvider = gsonProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public KaraokeDatabase get() {
    // get keeps no state between calls and only forwards the stored module and providers.
    return provideInstance(
        module,
        realmProvider,
        contextProvider,
        testSongsApiProvider,
        gsonProvider,
        languageUtilsProvider,
        preferencesUtilsProvider);
  }

  public static KaraokeDatabase provideInstance(
      DatabaseModule module,
      Provider<Realm> realmProvider,
      Provider<Context> contextProvider,
      Provider<TestSongsApi> testSongsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    // Providers are resolved left to right, from the Realm to PreferencesUtils, and all six are
    // resolved before the module method runs.
    return proxyProvidesDatabase(
        module,
        realmProvider.get(),
        contextProvider.get(),
        testSongsApiProvider.get(),
        gsonProvider.get(),
        languageUtilsProvider.get(),
        preferencesUtilsProvider.get());
  }

  public static DatabaseModule_ProvidesDatabaseFactory create(
      DatabaseModule module,
      Provider<Realm> realmProvider,
      Provider<Context> contextProvider,
      Provider<TestSongsApi> testSongsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    // Creation only stores the providers, so no dependency is built until get is called.
    return new DatabaseModule_ProvidesDatabaseFactory(
        module,
        realmProvider,
        contextProvider,
        testSongsApiProvider,
        gsonProvider,
        languageUtilsProvider,
        preferencesUtilsProvider);
  }

  /**
   * This is the static path for callers that already hold the dependencies, and it applies the
   * same null check that get does.
   */
  public static KaraokeDatabase proxyProvidesDatabase(
      DatabaseModule instance,
      Realm realm,
      Context context,
      TestSongsApi testSongsApi,
      Gson gson,
      LanguageUtils languageUtils,
      PreferencesUtils preferencesUtils) {
    return Preconditions.checkNotNull(
        instance.providesDatabase(
            realm, context, testSongsApi, gson, languageUtils, preferencesUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
