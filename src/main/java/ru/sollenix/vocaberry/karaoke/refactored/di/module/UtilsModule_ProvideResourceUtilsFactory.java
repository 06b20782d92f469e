/*
 * Supplies ResourcesUtils to Dagger from an Android Resources object. get() forwards the stored
 * module and resources provider to provideInstance, which resolves Resources and calls
 * UtilsModule.provideResourceUtils through proxyProvideResourceUtils. The factory holds no
 * instance, so each get() calls the module method anew.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public final class UtilsModule_ProvideResourceUtilsFactory implements Factory<ResourcesUtils> {
  private final UtilsModule module;

  private final Provider<Resources> resourcesProvider;

  public UtilsModule_ProvideResourceUtilsFactory(UtilsModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ResourcesUtils get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ResourcesUtils provideInstance(UtilsModule module,
      Provider<Resources> resourcesProvider) {
    // Resources is taken from its provider on every call, so a provider that returns a new object
    // each time yields a ResourcesUtils built on that object.
    return proxyProvideResourceUtils(module, resourcesProvider.get());
  }

  public static UtilsModule_ProvideResourceUtilsFactory create(UtilsModule module,
      Provider<Resources> resourcesProvider) {
    return new UtilsModule_ProvideResourceUtilsFactory(module, resourcesProvider);
  }

  public static ResourcesUtils proxyProvideResourceUtils(UtilsModule instance,
      Resources resources) {
    // A null from provideResourceUtils becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideResourceUtils(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
