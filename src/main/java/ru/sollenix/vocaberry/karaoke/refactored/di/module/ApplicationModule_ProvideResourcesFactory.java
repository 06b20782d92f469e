/*
 * Dagger factory for Resources: get, provideInstance and proxyProvideResources form a chain down
 * to the module's provideResources, with a null check at the end. create is how the component
 * obtains the factory.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Resources of the module's Context; each get() calls provideResources again.
 */
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(ApplicationModule module) {
    return proxyProvideResources(module);
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  public static Resources proxyProvideResources(ApplicationModule instance) {
    // A null from provideResources throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
