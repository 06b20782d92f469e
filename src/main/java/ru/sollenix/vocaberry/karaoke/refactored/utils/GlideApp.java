package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the request managers it hands out are GlideRequests, built
 * by the generated request manager factory of KaraokeGlideModule.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The requests follow the lifecycle of the fragment or activity that holds the view.
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
