/*
 * Supplies the list of language codes named LOCALE_ENTRY_VALUES by calling
 * LocaleModule.provideLanguageCodes with a Context taken from an injected provider. get() forwards
 * to provideInstance, which resolves the Context and passes it to the null-checking proxy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocaleModule_ProvideLanguageCodesFactory implements Factory<List<String>> {
  private final LocaleModule module;

  private final Provider<Context> contextProvider;

  public LocaleModule_ProvideLanguageCodesFactory(LocaleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(module, contextProvider);
  }

  public static List<String> provideInstance(LocaleModule module,
      Provider<Context> contextProvider) {
    // A Context is fetched from the provider on each call; the singleton scope on the module
    // method is applied by the component, not by this factory.
    return proxyProvideLanguageCodes(module, contextProvider.get());
  }

  public static LocaleModule_ProvideLanguageCodesFactory create(LocaleModule module,
      Provider<Context> contextProvider) {
    return new LocaleModule_ProvideLanguageCodesFactory(module, contextProvider);
  }

  public static List<String> proxyProvideLanguageCodes(LocaleModule instance, Context context) {
    // The module method only returns a list wrapping a resource array, so this check fails only if
    // that method is changed to return null.
    return Preconditions.checkNotNull(instance.provideLanguageCodes(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
