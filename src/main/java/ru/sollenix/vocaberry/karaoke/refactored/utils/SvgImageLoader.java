/*
 * Lets Glide load SVG markup passed as a String model. handles accepts the string, and
 * buildLoadData pairs a cache key with an SvgFetcher. The fetcher renders the SVG with AndroidSVG
 * into a bitmap of the requested size and hands it to Glide as a PNG byte stream, which Glide then
 * decodes like any other image. Factory creates the loader once it is registered in Glide's
 * registry.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *  SVG image loader for Glide library.
 */
public class SvgImageLoader implements ModelLoader<String, InputStream> {

    public static Factory factory() {
        return new Factory();
    }

    @Override
    public LoadData<InputStream> buildLoadData(String svgString, int width, int height, Options options) {
        // The whole SVG string is the cache key, so identical markup shares a cache entry. Width
        // and height reach the fetcher as the render size.
        return new LoadData<>(new ObjectKey(svgString), new SvgFetcher(svgString, width, height));
    }

    @Override
    public boolean handles(String svgString) {
        // Only strings that begin exactly with "<svg " are taken. Markup with an XML prolog or
        // leading whitespace is left to other loaders.
        return svgString.startsWith("<svg ");
    }

    private static class SvgFetcher implements DataFetcher<InputStream> {
        private final String svgString;
        private final int width;
        private final int height;
        private ByteArrayInputStream bs;
        private ByteArrayOutputStream bos;
        private Bitmap bitmap;

        SvgFetcher(String svgString, int width, int height) {
            this.svgString = svgString;
            this.width = width;
            this.height = height;
        }

        @Override
        public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
            try {
                SVG svg = SVG.getFromString(svgString);
                // Forces the document to the requested size. A width or height of zero or less
                // makes createBitmap below throw, and the catch turns that into a failed load.
                svg.setDocumentWidth(width);
                svg.setDocumentHeight(height);

                // A new ARGB_8888 bitmap starts fully transparent, so any area the SVG leaves
                // empty stays transparent.
                bitmap = Bitmap.createBitmap((int) Math.ceil(svg.getDocumentWidth()),
                        (int) Math.ceil(svg.getDocumentHeight()),
                        Bitmap.Config.ARGB_8888); // Prepare bitmap
                Canvas canvas = new Canvas(bitmap); // Prepare transparent canvas

                svg.renderToCanvas(canvas); // render SVG to canvas

                bos = new ByteArrayOutputStream(); // initialize new stream
                // PNG is lossless and keeps the alpha channel, so the quality argument has no
                // effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
                byte[] bitmapdata = bos.toByteArray();

                bs = new ByteArrayInputStream(bitmapdata); // prepare ready bitmap stream to return to Glide
                callback.onDataReady((bs));
            } catch (Exception e) {
                // Parse errors and bitmap allocation failures alike are reported to Glide as a
                // failed load.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Each field is nulled once released, so a second call, such as one from cancel after
            // the load, skips the work already done.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            if (bs != null) {
                try {
                    bs.close();
                    bs = null;
                } catch (IOException e) {
                    Log.w("SvgLoader", "Could not close bs stream", e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                    bos = null;
                } catch (IOException e) {
                    Log.w("SvgLoader", "Could not close bos stream", e);
                }
            }
        }

        @Override
        public void cancel() {
            // Cancel only releases resources, because loadData runs to completion synchronously
            // and leaves nothing in flight to stop.
            cleanup();
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.MEMORY_CACHE;
        }
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public void teardown() {
            // Empty.
        }

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The loader holds no state, so a fresh instance per build is enough, and teardown
            // above has nothing to release.
            return new SvgImageLoader();
        }

    }
}
