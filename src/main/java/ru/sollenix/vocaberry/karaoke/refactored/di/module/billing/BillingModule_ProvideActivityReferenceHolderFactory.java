/*
 * Dagger factory that creates ActivityReferenceHolder through BillingModule. get delegates to
 * provideInstance and then to proxyProvideActivityReferenceHolder, which calls the module method
 * and rejects a null result with a NullPointerException. Each call yields a new holder, because
 * the single instance declared by @Singleton is not enforced inside this class.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;

public final class BillingModule_ProvideActivityReferenceHolderFactory implements Factory<ActivityReferenceHolder> {
  private final BillingModule module;

  public BillingModule_ProvideActivityReferenceHolderFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public ActivityReferenceHolder get() {
    return provideInstance(module);
  }

  public static ActivityReferenceHolder provideInstance(BillingModule module) {
    return proxyProvideActivityReferenceHolder(module);
  }

  public static BillingModule_ProvideActivityReferenceHolderFactory create(BillingModule module) {
    return new BillingModule_ProvideActivityReferenceHolderFactory(module);
  }

  /**
   * This method is public and static so the module method can be called directly with the same
   * null check, without a factory instance.
   */
  public static ActivityReferenceHolder proxyProvideActivityReferenceHolder(BillingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivityReferenceHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
