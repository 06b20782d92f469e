/*
 * Supplies InputMethodManager by routing get() through provideInstance and the proxy method to
 * ApplicationModule.provideInputMethodManager. It has no dependency besides the module.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInputMethodManagerFactory
    implements Factory<InputMethodManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInputMethodManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InputMethodManager get() {
    return provideInstance(module);
  }

  public static InputMethodManager provideInstance(ApplicationModule module) {
    return proxyProvideInputMethodManager(module);
  }

  public static ApplicationModule_ProvideInputMethodManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideInputMethodManagerFactory(module);
  }

  public static InputMethodManager proxyProvideInputMethodManager(ApplicationModule instance) {
    // If the system service lookup yields null, injection fails here with NullPointerException
    // rather than leaving a null field.
    return Preconditions.checkNotNull(
        instance.provideInputMethodManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
