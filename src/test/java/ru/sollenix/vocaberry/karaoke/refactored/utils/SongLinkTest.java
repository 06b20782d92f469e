/*
 * Checks MessageUtils.getParameters on link query strings, and follows a song link into
 * MainActivity through to the GameActivity intent it starts. The second test runs the whole app
 * through FromStart: the main screen is started and closed, the link intent is started, and the
 * next started game intent is checked for its type, key, track and downloaded file.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Song links: their parameters, and a link to a song file that the app downloads and sings. */
@RunWith(RobolectricTestRunner.class)
public class SongLinkTest {

    @Test
    public void parametersAreReadUpToTheNextAmpersand() {
        // Each value runs from just after name= up to the next & or the end of the link.
        String link = "https://links.example/song?songLink=gs://b/x.kar&voiceTrack=2&ton=Em";
        assertEquals("gs://b/x.kar", MessageUtils.getParameters(link, "songLink"));
        assertEquals("2", MessageUtils.getParameters(link, "voiceTrack"));
        assertEquals("Em", MessageUtils.getParameters(link, "ton"));
        // A name that is missing from the query, or a link with no query at all, yields null
        // rather than an empty string.
        assertNull(MessageUtils.getParameters(link, "songguid"));
        assertNull(MessageUtils.getParameters("https://links.example/song", "ton"));
        // base64 keeps its padding
        assertEquals("TVRoZA==", MessageUtils.getParameters("https://links.example/s?songBase64=TVRoZA==", "songBase64"));
    }

    @Test
    public void linkToASongFileIsDownloadedAndSungWithItsKeyAndTrack() throws Exception {
        FromStart.mainScreen();
        FromStart.closeAll();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/song?songLink="
                + "gs://example-bucket.example/karaoke/songs/sunny_road.kar&voiceTrack=1&ton=Dm"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The link is a VIEW intent aimed at MainActivity, as a tap on a song link would deliver
        // it.
        FromStart.start(link);
        Intent game = FromStart.nextStarted(started -> String.valueOf(started.getComponent()).contains("GameActivity"));
        assertEquals("SONG_LINK", game.getStringExtra("TYPE"));
        assertEquals("Dm", game.getStringExtra("TON"));
        assertEquals("1", game.getStringExtra("VOCAL_TRACK"));
        // Here song_guid carries a local file path; a file longer than 100 bytes shows the song
        // was downloaded before the game started.
        assertTrue(new File(game.getStringExtra("song_guid")).length() > 100);
    }
}
