package ru.sollenix.vocaberry.repository;

import com.google.firebase.storage.FirebaseStorage;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MidiCacheTest {

    @Test
    public void keepsADownloadedSongForItsUrl() throws Exception {
        String url = "gs://example-bucket.example/karaoke/songs/harbour_lights.kar";
        // The whole download is read into memory so it can be compared with what the cache later
        // returns.
        byte[] song = IOUtils.toByteArray(FirebaseStorage.getInstance().getReferenceFromUrl(url).getStream()
                .getResult().getStream());
        MidiCache cache = new MidiCache();
        cache.clear();
        assertFalse(cache.containsMidiWebUrlKey(url));
        cache.putInputStreamWithMidiWebUrlKey(url, new java.io.ByteArrayInputStream(song));

        // a later start reads the same cache folder
        MidiCache later = new MidiCache();
        // A second instance must see the entry, so the cache has to live in its folder rather than
        // in the object.
        assertTrue(later.containsMidiWebUrlKey(url));
        try (InputStream in = later.getInputStream(url)) {
            assertArrayEquals(song, IOUtils.toByteArray(in));
        }
    }
}
