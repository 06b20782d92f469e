package ru.sollenix.vocaberry.karaoke.helpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GUIDs of the songs on the top list, best first. The GUIDs are those the catalogue seeding gives
 * the songs (their ids in the raw songs table).
 */
public class TopSongsList {

    private static final List<String> TOP_SONGS = Collections.unmodifiableList(Arrays.asList(
            "101",
            "301",
            "201",
            "302"
    ));

    public static List<String> getListOfTopSongs() {
        return TOP_SONGS;
    }
}
