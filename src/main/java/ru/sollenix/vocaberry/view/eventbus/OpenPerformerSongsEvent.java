/*
 * Event asking to open a performer's songs, identified by GUID and list position. The position is
 * stored as an int, but getPerformerPosition widens it to long.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class OpenPerformerSongsEvent {
    private String guid;
    private int performerPosition;

    public OpenPerformerSongsEvent(String guid, int performerPosition) {
        this.guid = guid;
        this.performerPosition = performerPosition;
    }

    public String getPerformerGuid() {
        return guid;
    }

    public long getPerformerPosition() {
        return performerPosition;
    }
}
