/*
 * Supplies the shared Gson by calling UtilsModule.gson. get() passes through provideInstance to a
 * proxy that rejects null, and the factory holds only the module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_GsonFactory implements Factory<Gson> {
  private final UtilsModule module;

  public UtilsModule_GsonFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(UtilsModule module) {
    return proxyGson(module);
  }

  public static UtilsModule_GsonFactory create(UtilsModule module) {
    return new UtilsModule_GsonFactory(module);
  }

  public static Gson proxyGson(UtilsModule instance) {
    // A null Gson fails at once with this NullPointerException message, before it reaches any
    // serializer code.
    return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
