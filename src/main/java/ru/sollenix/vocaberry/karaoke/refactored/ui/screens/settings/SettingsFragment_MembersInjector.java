/*
 * Fills SettingsFragment's five @Inject fields from Dagger providers. injectMembers calls get() on
 * each provider once per call, in a fixed order, and hands each result to the matching static
 * setter. Those setters can also be called on their own to set a single field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Billing> billingProvider;

  private final Provider<BillingInteractor> billingInteractorProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<Map<String, String>> localesProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<Map<String, String>> localesProvider) {
    this.billingProvider = billingProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.localesProvider = localesProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Billing> billingProvider,
      Provider<BillingInteractor> billingInteractorProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<Map<String, String>> localesProvider) {
    return new SettingsFragment_MembersInjector(billingProvider, billingInteractorProvider, sharedPrefsProvider, languageUtilsProvider, localesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Whether get() returns a shared or new instance depends on how each dependency is bound, not
    // on this class.
    injectBilling(instance, billingProvider.get());
    injectBillingInteractor(instance, billingInteractorProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectLocales(instance, localesProvider.get());
  }

  /**
   * Writes the field directly, which works because the fragment's injected fields are
   * package-private in the same package.
   */
  public static void injectBilling(SettingsFragment instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingInteractor(SettingsFragment instance,
      BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }

  public static void injectSharedPrefs(SettingsFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectLanguageUtils(SettingsFragment instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  /**
   * The map arrives under the LOCALE_MAP qualifier declared on the fragment's field.
   */
  public static void injectLocales(SettingsFragment instance, Map<String, String> locales) {
    instance.locales = locales;
  }
}
