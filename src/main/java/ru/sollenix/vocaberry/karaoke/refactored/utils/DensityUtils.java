/*
 * Converts between dp and pixels using the density in the given DisplayMetrics.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtils {
    private DisplayMetrics displayMetrics;

    public DensityUtils(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    // Convert DP to Pixel
    public Float convertDpToPixels(float dp) {
        // With density 2.0, 12dp becomes 24px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public Float convertPixelsToDp(float px) {
        // Divides by the same density to undo convertDpToPixels, so 24px at density 2.0 gives back
        // 12dp.
        return (px / displayMetrics.density);
    }
}
