/*
 * Finds raw resources by file name. The extension is stripped, and the rest is looked up as a raw
 * resource identifier in the app's own package. That identifier is then opened as a stream or
 * descriptor, or returned as an id.
 */
package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import java.io.InputStream;

import org.apache.commons.io.FilenameUtils;

public class RawResourceUtils {

    public static InputStream openRawResourceByName(String fileName, Context context) {
        // Only the last extension is removed, so "intro.mp3" becomes "intro"; removeExtension
        // returns null only for a null name.
        final String fileNameWithoutExtension = FilenameUtils.removeExtension(fileName);
        if (fileNameWithoutExtension != null) {
            final int id = context.getResources().getIdentifier(fileNameWithoutExtension, "raw", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and opening id 0 throws
            // Resources.NotFoundException instead of returning null.
            return context.getResources().openRawResource(id);
        }
        // Reached only for a null file name.
        return null;
    }

    public static AssetFileDescriptor openFileDescriptorByName(String fileName, Context context) {
        final String fileNameWithoutExtension = FilenameUtils.removeExtension(fileName);
        if (fileNameWithoutExtension != null) {
            final int id = context.getResources().getIdentifier(fileNameWithoutExtension, "raw", context.getPackageName());
            return context.getResources().openRawResourceFd(id);
        }
        return null;
    }

    public static int getResIdByResourceName(String fileName, Context context) {
        final String fileNameWithoutExtension = FilenameUtils.removeExtension(fileName);
        if (fileNameWithoutExtension != null) {
            return context.getResources().getIdentifier(fileNameWithoutExtension, "raw", context.getPackageName());
        }
        // -1 marks a null name, while an unknown name yields 0 from getIdentifier.
        return -1;
    }


    public static Bitmap getBitmapByResourceName(String fileName, Context context) {
        // Unlike the methods above, this one hands the name to BitmapDecoder unchanged, extension
        // included, with the fixed arguments 70 and 70.
        return BitmapDecoder.decodeFromAssetName(fileName, context, 70, 70);
    }

}
