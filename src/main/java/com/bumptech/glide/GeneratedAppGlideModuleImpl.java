/*
 * Glide's app module for this app. The constructor creates one KaraokeGlideModule, and the
 * options, component registration and manifest-parsing calls all pass straight to it. Two answers
 * are fixed here: no modules are excluded, and request managers come from
 * GeneratedRequestManagerFactory, which builds GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import ru.sollenix.vocaberry.karaoke.refactored.utils.KaraokeGlideModule;

/**
 * Found by name when Glide starts: passes on to the app's KaraokeGlideModule and supplies the
 * factory of GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final KaraokeGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new KaraokeGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Returns a new factory on each call. The factory holds no state, so any two instances behave
    // alike.
    return new GeneratedRequestManagerFactory();
  }
}
