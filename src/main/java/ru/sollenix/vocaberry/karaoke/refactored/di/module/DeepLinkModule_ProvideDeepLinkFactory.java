/*
 * Constructs the DeepLink binding from two dependencies. get() hands both providers to
 * provideInstance, which calls them and passes the results to DeepLinkModule.provideDeepLink, and
 * a null result throws. The providers are stored rather than their values, so nothing is created
 * until get() runs. Each get() makes a fresh DeepLink through the module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DeepLink;

public final class DeepLinkModule_ProvideDeepLinkFactory implements Factory<DeepLink> {
  private final DeepLinkModule module;

  private final Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;

  /**
   * Source of the ActivityReferenceHolder given to DeepLink. Which holder instance arrives depends
   * on that binding's own scope.
   */
  private final Provider<ActivityReferenceHolder> activityReferenceHolderProvider;

  public DeepLinkModule_ProvideDeepLinkFactory(
      DeepLinkModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    this.module = module;
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
    this.activityReferenceHolderProvider = activityReferenceHolderProvider;
  }

  @Override
  public DeepLink get() {
    return provideInstance(module, firebaseDynamicLinksProvider, activityReferenceHolderProvider);
  }

  public static DeepLink provideInstance(
      DeepLinkModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    // Java evaluates arguments left to right, so the dynamic-links instance is fetched before the
    // activity reference holder. If the first lookup throws, the second is never requested.
    return proxyProvideDeepLink(
        module, firebaseDynamicLinksProvider.get(), activityReferenceHolderProvider.get());
  }

  public static DeepLinkModule_ProvideDeepLinkFactory create(
      DeepLinkModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<ActivityReferenceHolder> activityReferenceHolderProvider) {
    return new DeepLinkModule_ProvideDeepLinkFactory(
        module, firebaseDynamicLinksProvider, activityReferenceHolderProvider);
  }

  public static DeepLink proxyProvideDeepLink(
      DeepLinkModule instance,
      FirebaseDynamicLinks firebaseDynamicLinks,
      ActivityReferenceHolder activityReferenceHolder) {
    // Enforces the @Provides contract: a null DeepLink becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideDeepLink(firebaseDynamicLinks, activityReferenceHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
