/*
 * Supplies the IntentFilter named ACTION_HEADSET_PLUG by calling
 * UtilsModule.provideHeadsetStateIntentFilter. No dependencies are needed, so the factory holds
 * only the module and forwards get() through provideInstance to the null-checking proxy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideHeadsetStateIntentFilterFactory implements Factory<IntentFilter> {
  private final UtilsModule module;

  public UtilsModule_ProvideHeadsetStateIntentFilterFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public IntentFilter get() {
    return provideInstance(module);
  }

  public static IntentFilter provideInstance(UtilsModule module) {
    return proxyProvideHeadsetStateIntentFilter(module);
  }

  public static UtilsModule_ProvideHeadsetStateIntentFilterFactory create(UtilsModule module) {
    return new UtilsModule_ProvideHeadsetStateIntentFilterFactory(module);
  }

  public static IntentFilter proxyProvideHeadsetStateIntentFilter(UtilsModule instance) {
    // Each module call builds a new filter for ACTION_HEADSET_PLUG, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideHeadsetStateIntentFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
