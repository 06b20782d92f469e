package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

    /**
     * Decodes an image from the assets, scaled down by a power of two while it stays at least
     * reqWidth x reqHeight. Returns null when the asset can't be read.
     */
    public static Bitmap decodeFromAssetName(String fileName, Context context, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream bounds = context.getAssets().open(fileName)) {
                BitmapFactory.decodeStream(bounds, null, options);
            }
            int inSampleSize = 1;
            while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            try (InputStream image = context.getAssets().open(fileName)) {
                return BitmapFactory.decodeStream(image, null, options);
            }
        } catch (IOException e) {
            Log.e(BitmapDecoder.class.getSimpleName(), "can't read asset " + fileName, e);
            return null;
        }
    }
}
