/*
 * Supplies GameSoundSettingsDialog with its PreferencesUtils through Dagger's MembersInjector
 * interface. The provider is kept at construction and asked for an instance each time
 * injectMembers runs. That instance is written straight into the dialog's package-private field.
 * The static injectPreferencesUtils performs the same assignment when an instance is already at
 * hand.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class GameSoundSettingsDialog_MembersInjector implements MembersInjector<GameSoundSettingsDialog> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public GameSoundSettingsDialog_MembersInjector(
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  public static MembersInjector<GameSoundSettingsDialog> create(
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new GameSoundSettingsDialog_MembersInjector(preferencesUtilsProvider);
  }

  @Override
  public void injectMembers(GameSoundSettingsDialog instance) {
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
  }

  public static void injectPreferencesUtils(GameSoundSettingsDialog instance,
      PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }
}
