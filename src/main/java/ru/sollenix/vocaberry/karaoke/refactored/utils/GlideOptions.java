package ru.sollenix.vocaberry.karaoke.refactored.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type: GlideRequests keeps its default options as a GlideOptions.
 * It adds no options of its own, since no GlideExtension exists.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
