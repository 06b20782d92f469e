/*
 * Supplies MidiCache through UtilsModule.midiCache, which returns the cache's own static instance.
 * get() forwards via provideInstance to the null-checking proxy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.repository.MidiCache;

public final class UtilsModule_MidiCacheFactory implements Factory<MidiCache> {
  private final UtilsModule module;

  public UtilsModule_MidiCacheFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public MidiCache get() {
    return provideInstance(module);
  }

  public static MidiCache provideInstance(UtilsModule module) {
    return proxyMidiCache(module);
  }

  public static UtilsModule_MidiCacheFactory create(UtilsModule module) {
    return new UtilsModule_MidiCacheFactory(module);
  }

  public static MidiCache proxyMidiCache(UtilsModule instance) {
    // Null from the static accessor surfaces here as a NullPointerException with this message, not
    // later at a use site.
    return Preconditions.checkNotNull(instance.midiCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
