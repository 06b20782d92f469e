package ru.sollenix.vocaberry.utils;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Our implementation of the {@link ModelLoader ModelLoader} that can load images from
 * FirebaseStorage.
 */
public class CustomFirebaseImageLoader implements ModelLoader <String, InputStream>{
    private static final String TAG = "FirebaseImageLoader";

    public static Factory factory() {
        return new Factory();
    }

    @Override
    public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
        // Width, height and options are ignored, so every requested size of an image maps to the
        // same key and fetch.
        StorageReference ref = FirebaseStorage.getInstance().getReferenceFromUrl(url);
        return new LoadData <>(new FirebaseStorageKey(ref), new FirebaseStorageFetcher(ref));
    }

    @Override
    public boolean handles(String url) {
        // Strings with any other scheme are left to other loaders.
        return url.startsWith("gs://");
    }

    public static class FirebaseStorageKey implements Key {
        private StorageReference mRef;

        FirebaseStorageKey(StorageReference ref) {
            mRef = ref;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The storage path is the only input to the disk cache key.
            messageDigest.update(mRef.getPath().getBytes(Charset.defaultCharset()));
        }
    }

    /**
     * Implementation of a {@link DataFetcher} that can fetch an {@link InputStream} from
     * FirebaseStorage.
     */
    private static class FirebaseStorageFetcher implements DataFetcher <InputStream>{
        /**
         * Kept so cleanup can close the stream Glide has read.
         */
        private InputStream mInputStream;
        /**
         * Kept so cancel can stop a running download.
         */
        private StreamDownloadTask mStreamTask;
        private StorageReference mRef;

        FirebaseStorageFetcher(StorageReference ref) {
            mRef = ref;
        }

        @Override
        public void loadData(Priority priority, final DataCallback <? super InputStream> callback) {
            // getStream starts the download; success and failure arrive through the listeners,
            // after loadData has returned.
            mStreamTask = mRef.getStream();
            mStreamTask
                    .addOnSuccessListener(
                            taskSnapshot -> {
                                Log.d(TAG, String.format("Image successfully loaded, path of loading image = %s", mRef.getPath()));
                                // Stored before the callback so cleanup can close it once Glide
                                // has decoded the data.
                                mInputStream = taskSnapshot.getStream();
                                callback.onDataReady(mInputStream);
                            })
                    .addOnFailureListener(
                            exception -> {
                                exception.printStackTrace();
                                Log.e(TAG, String.format("Error loading image, path of loading image = %s", mRef.getPath()));
                                callback.onLoadFailed(exception);
                            });
        }

        @Override
        public void cleanup() {
            // close stream
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                    mInputStream = null;
                } catch (IOException e) {
                    // something is wrong but nothing we can do about it
                    Log.w(TAG, "Could not close stream", e);
                }
            }
        }

        @Override
        public void cancel() {
            // Only a download still in progress is cancelled; finished or failed tasks are left
            // alone.
            if (mStreamTask != null && mStreamTask.isInProgress()) {
                mStreamTask.cancel();
            }
        }

        @Override
        public Class <InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came over the network, which its disk cache strategies
            // take into account.
            return DataSource.REMOTE;
        }
    }

    /**
     * Simple factory to produce a {@link ModelLoader} that can load images from FirebaseStorage.
     */
    public static class Factory implements ModelLoaderFactory <String, InputStream> {
        @Override
        public ModelLoader <String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The loader holds no state, so a fresh instance per call is enough.
            return new CustomFirebaseImageLoader();
        }

        @Override
        public void teardown() {
            // unused
        }
    }
}
