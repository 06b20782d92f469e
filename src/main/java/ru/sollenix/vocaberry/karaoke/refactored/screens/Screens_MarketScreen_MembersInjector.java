/*
 * Fills the context field of a MarketScreen. injectMembers takes one Context from the provider on
 * each call and writes it through injectContext. injectContext can also be called directly with a
 * Context already at hand. The field is package-visible so that this writer can set it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.screens;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Screens_MarketScreen_MembersInjector implements MembersInjector<Screens.MarketScreen> {
  private final Provider<Context> contextProvider;

  public Screens_MarketScreen_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Screens.MarketScreen> create(Provider<Context> contextProvider) {
      return new Screens_MarketScreen_MembersInjector(contextProvider);
  }
  @Override
  public void injectMembers(Screens.MarketScreen instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(Screens.MarketScreen instance, Context context) {
    instance.context = context;
  }
}
