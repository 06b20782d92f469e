/*
 * Fills the activity's injected router field: the injector holds a Router provider, and
 * injectMembers takes one Router from it and passes it to static injectRouter, which assigns the
 * field directly.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SettingVoiceNoteActivity_MembersInjector implements MembersInjector<SettingVoiceNoteActivity> {
  private final Provider<Router> routerProvider;

  public SettingVoiceNoteActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SettingVoiceNoteActivity> create(Provider<Router> routerProvider) {
    return new SettingVoiceNoteActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SettingVoiceNoteActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(SettingVoiceNoteActivity instance, Router router) {
    instance.router = router;
  }
}
