/*
 * Returns the module's FirebaseDynamicLinks instance through get(), provideInstance and the proxy
 * method, and throws if it is null. The module is its only dependency.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkModule_ProvideFirebaseDynamicLinksFactory
    implements Factory<FirebaseDynamicLinks> {
  private final DeepLinkModule module;

  public DeepLinkModule_ProvideFirebaseDynamicLinksFactory(DeepLinkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDynamicLinks get() {
    // Each call goes back to FirebaseDynamicLinks.getInstance(), because this class keeps nothing
    // between calls.
    return provideInstance(module);
  }

  public static FirebaseDynamicLinks provideInstance(DeepLinkModule module) {
    return proxyProvideFirebaseDynamicLinks(module);
  }

  public static DeepLinkModule_ProvideFirebaseDynamicLinksFactory create(DeepLinkModule module) {
    return new DeepLinkModule_ProvideFirebaseDynamicLinksFactory(module);
  }

  public static FirebaseDynamicLinks proxyProvideFirebaseDynamicLinks(DeepLinkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseDynamicLinks(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
