/*
 * Wraps the module's holder method in a Factory so the component can ask for an
 * RxPermissionsHolder on demand. A call to get goes through provideInstance to a static proxy. The
 * proxy rejects a null return, so a module that returns null fails at lookup rather than later.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;

public final class PermissionsModule_ProvidesRxPermissionsHolderFactory
    implements Factory<RxPermissionsHolder> {
  /**
   * The factory calls this module on every get and caches nothing itself, so scoping is left to
   * the component.
   */
  private final PermissionsModule module;

  public PermissionsModule_ProvidesRxPermissionsHolderFactory(PermissionsModule module) {
    this.module = module;
  }

  @Override
  public RxPermissionsHolder get() {
    return provideInstance(module);
  }

  public static RxPermissionsHolder provideInstance(PermissionsModule module) {
    return proxyProvidesRxPermissionsHolder(module);
  }

  public static PermissionsModule_ProvidesRxPermissionsHolderFactory create(
      PermissionsModule module) {
    return new PermissionsModule_ProvidesRxPermissionsHolderFactory(module);
  }

  public static RxPermissionsHolder proxyProvidesRxPermissionsHolder(PermissionsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRxPermissionsHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
