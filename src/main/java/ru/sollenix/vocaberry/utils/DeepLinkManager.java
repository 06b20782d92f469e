package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.content.Intent;

import ru.sollenix.vocaberry.LibApp;

/**
 * Makes the link of a song request in the voting list and offers it to share. The link is the one
 * MainActivity.initDeepLink opens: it contains "https://links.example/votes" and the song's remote
 * id after its only '='.
 */
public class DeepLinkManager {

    private static final String VOTES_LINK = "https://links.example/votes?song=";

    private static final DeepLinkManager instance = new DeepLinkManager();

    public static DeepLinkManager getInstance() {
        return instance;
    }

    public String getSongLink(String songRemoteId) {
        return VOTES_LINK + songRemoteId;
    }

    /**
     * Opens the share chooser with the request's link. It is started from the application context,
     * so it needs a new task.
     */
    public void createSongLink(String songRemoteId) {
        Context context = LibApp.context();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getSongLink(songRemoteId));
        Intent chooser = Intent.createChooser(share, "share");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
