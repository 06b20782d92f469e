/*
 * Fills AlertAdapter's sharedPrefs field for Dagger: injectMembers takes a value from the provider
 * on each call and passes it to the static setter, which writes the package-visible field
 * directly.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public final class AlertAdapter_MembersInjector implements MembersInjector<AlertAdapter> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public AlertAdapter_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<AlertAdapter> create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new AlertAdapter_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(AlertAdapter instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Static, so a caller that already holds a SharedPrefs can assign it without a provider.
   */
  public static void injectSharedPrefs(AlertAdapter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
