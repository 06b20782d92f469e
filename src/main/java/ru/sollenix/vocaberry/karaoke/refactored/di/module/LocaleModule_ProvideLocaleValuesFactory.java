/*
 * Supplies the code-to-name map named LOCALE_MAP. It resolves the codes list and the names list
 * from two providers and passes them to LocaleModule.provideLocaleValues. get() forwards to
 * provideInstance, which calls both providers and hands the results to the null-checking proxy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class LocaleModule_ProvideLocaleValuesFactory implements Factory<Map<String, String>> {
  private final LocaleModule module;

  /**
   * Must be bound to the LOCALE_ENTRY_VALUES list, because its elements become the map keys.
   */
  private final Provider<List<String>> languageCodesProvider;

  /**
   * Must be bound to the LOCALE_ENTRIES list, because its elements become the map values. Both
   * fields share one type, so only argument order in create keeps keys and values apart.
   */
  private final Provider<List<String>> languagesValuesProvider;

  public LocaleModule_ProvideLocaleValuesFactory(LocaleModule module,
      Provider<List<String>> languageCodesProvider,
      Provider<List<String>> languagesValuesProvider) {
    this.module = module;
    this.languageCodesProvider = languageCodesProvider;
    this.languagesValuesProvider = languagesValuesProvider;
  }

  @Override
  public Map<String, String> get() {
    return provideInstance(module, languageCodesProvider, languagesValuesProvider);
  }

  public static Map<String, String> provideInstance(LocaleModule module,
      Provider<List<String>> languageCodesProvider,
      Provider<List<String>> languagesValuesProvider) {
    // Codes are resolved before names, and the two lists must have matching positions. A names
    // list shorter than the codes list makes the zip throw IndexOutOfBoundsException.
    return proxyProvideLocaleValues(module, languageCodesProvider.get(), languagesValuesProvider.get());
  }

  public static LocaleModule_ProvideLocaleValuesFactory create(LocaleModule module,
      Provider<List<String>> languageCodesProvider,
      Provider<List<String>> languagesValuesProvider) {
    return new LocaleModule_ProvideLocaleValuesFactory(module, languageCodesProvider, languagesValuesProvider);
  }

  public static Map<String, String> proxyProvideLocaleValues(LocaleModule instance,
      List<String> languageCodes, List<String> languagesValues) {
    // Forwards both lists in declared order, so that the first becomes the keys and the second the
    // values.
    return Preconditions.checkNotNull(instance.provideLocaleValues(languageCodes, languagesValues), "Cannot return null from a non-@Nullable @Provides method");
  }
}
