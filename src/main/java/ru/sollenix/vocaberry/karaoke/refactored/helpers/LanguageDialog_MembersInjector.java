/*
 * Fills LanguageDialog's package-visible sharedPrefs field from a provider. injectMembers fetches
 * a value from the provider on each call and passes it to the static injectSharedPrefs. Other code
 * can also call injectSharedPrefs directly with a ready instance.
 */
package ru.sollenix.vocaberry.karaoke.refactored.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public final class LanguageDialog_MembersInjector implements MembersInjector<LanguageDialog> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public LanguageDialog_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<LanguageDialog> create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new LanguageDialog_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(LanguageDialog instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(LanguageDialog instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
