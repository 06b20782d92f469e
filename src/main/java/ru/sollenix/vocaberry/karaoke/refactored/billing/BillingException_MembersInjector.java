/*
 * Fills the context field of a BillingException from a provider. create wraps the provider, and
 * injectMembers fetches one Context per call and hands it to injectContext. That method assigns
 * the field directly, which works because the field is package-visible.
 */
package ru.sollenix.vocaberry.karaoke.refactored.billing;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingException_MembersInjector implements MembersInjector<BillingException> {
  private final Provider<Context> contextProvider;

  public BillingException_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BillingException> create(Provider<Context> contextProvider) {
    return new BillingException_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BillingException instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(BillingException instance, Context context) {
    instance.context = context;
  }
}
