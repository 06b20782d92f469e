/*
 * Sets ClockView's injected fields from two providers. injectMembers fetches one PreferencesUtils
 * and one Resources and writes them straight into the package-private fields, which is why those
 * fields are not private. The static inject methods let each field be set on its own, and create
 * is a factory that does the same as the constructor.
 */
package ru.sollenix.vocaberry.view.main.views;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

public final class ClockView_MembersInjector implements MembersInjector<ClockView> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<Resources> resourcesProvider;

  public ClockView_MembersInjector(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Resources> resourcesProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ClockView> create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Resources> resourcesProvider) {
    return new ClockView_MembersInjector(preferencesUtilsProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ClockView instance) {
    // Each value is fetched from its provider at injection time, not when the injector is built.
    injectPreferencesUtils(instance, preferencesUtilsProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectPreferencesUtils(
      ClockView instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectResources(ClockView instance, Resources resources) {
    instance.resources = resources;
  }
}
