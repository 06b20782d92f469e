package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import ru.sollenix.vocaberry.utils.CustomFirebaseImageLoader;

/**
 * The app's Glide module: string models that are SVG markup or gs:// Firebase Storage addresses
 * are loaded by the app's own loaders; other strings fall through to Glide's.
 */
@GlideModule
public final class KaraokeGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, SvgImageLoader.factory());
        registry.prepend(String.class, InputStream.class, CustomFirebaseImageLoader.factory());
    }

    /**
     * All modules are registered here, so the manifest is not searched for old ones.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
