/*
 * Fills the PreferencesUtils field of a KaraokeGameSoundSettingsDialog from a provider.
 * injectMembers takes one instance from the provider on each call and passes it to the static
 * setter, which writes the field directly, so that field must stay non-private.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class KaraokeGameSoundSettingsDialog_MembersInjector implements MembersInjector<KaraokeGameSoundSettingsDialog> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public KaraokeGameSoundSettingsDialog_MembersInjector(
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  public static MembersInjector<KaraokeGameSoundSettingsDialog> create(
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new KaraokeGameSoundSettingsDialog_MembersInjector(preferencesUtilsProvider);
  }

  @Override
  public void injectMembers(KaraokeGameSoundSettingsDialog instance) {
    // There is a fresh get() on every injection, and whether the same object comes back depends on
    // the provider's binding.
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
  }

  public static void injectPreferencesUtils(KaraokeGameSoundSettingsDialog instance,
      PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }
}
