/*
 * Dagger factory for DatabaseModule's Realm binding. get goes through provideInstance to
 * proxyProvidesRealm, which calls providesRealm and throws a NullPointerException on a null
 * result. Because nothing is cached, every get returns whatever Realm.getDefaultInstance yields at
 * that moment on the calling thread.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class DatabaseModule_ProvidesRealmFactory implements Factory<Realm> {
  private final DatabaseModule module;

  public DatabaseModule_ProvidesRealmFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideInstance(module);
  }

  public static Realm provideInstance(DatabaseModule module) {
    return proxyProvidesRealm(module);
  }

  public static DatabaseModule_ProvidesRealmFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidesRealmFactory(module);
  }

  public static Realm proxyProvidesRealm(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
