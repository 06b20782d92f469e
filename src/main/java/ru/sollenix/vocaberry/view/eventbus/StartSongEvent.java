/*
 * Event asking to start the song with the given GUID; it holds nothing else.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class StartSongEvent {
    private String songGuid;

    public StartSongEvent(String songGuid) {
        this.songGuid = songGuid;
    }

    public String getSongGuid() {
        return songGuid;
    }
}
