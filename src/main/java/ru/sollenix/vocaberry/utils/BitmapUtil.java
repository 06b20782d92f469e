/*
 * Creates bitmaps of the given size in ARGB_4444, two bytes per pixel.
 */
package ru.sollenix.vocaberry.utils;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    }
}
