package ru.sollenix.vocaberry.view;

import android.content.Context;

public class DensityUtil {

    /**
     * Density-independent pixels to screen pixels, unrounded.
     */
    public static float dipToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
