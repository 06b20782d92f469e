package ru.sollenix.vocaberry.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseImageLoaderTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void forgetStorageFolder() {
        System.clearProperty("vocaberry.storage.dir");
    }

    @Test
    public void loadsPictureFromStorageUrlAndReportsMissingOne() throws Exception {
        System.setProperty("vocaberry.storage.dir", storage.getRoot().getPath());
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File blob = new File(storage.getRoot(), "covers/artists/a.png");
        // mkdirs returns false if the folders already exist, so this assertion relies on a fresh
        // temporary root for each test.
        assertTrue(blob.getParentFile().mkdirs());
        Files.write(blob.toPath(), picture);

        CustomFirebaseImageLoader loader = new CustomFirebaseImageLoader();
        assertTrue(loader.handles("gs://covers/artists/a.png"));
        assertFalse(loader.handles("https://example.invalid/a.png"));

        Callback found = load(loader, "gs://covers/artists/a.png");
        assertNotNull(found.data);
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // Reads byte by byte until -1, so the whole stream is compared with the bytes written.
        for (int b; (b = found.data.read()) != -1; ) read.write(b);
        assertArrayEquals(picture, read.toByteArray());

        // A URL with no blob behind it must reach onLoadFailed, leaving data null.
        assertNotNull(load(loader, "gs://covers/artists/missing.png").error);
    }

    private static Callback load(CustomFirebaseImageLoader loader, String url) {
        Callback callback = new Callback();
        loader.buildLoadData(url, 100, 100, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        // Runs anything waiting on the main looper, so a callback delivered there has arrived
        // before the test reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    /**
     * Records whichever callback the fetcher calls; both fields stay null if neither one ran.
     */
    private static class Callback implements DataFetcher.DataCallback<InputStream> {
        InputStream data;
        Exception error;

        @Override
        public void onDataReady(InputStream data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            error = e;
        }
    }
}
