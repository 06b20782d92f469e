/*
 * Receives the song name typed into SuggestSongDialog when sent.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public interface SuggestSongDialogListener {
    void send(StringBuilder songName);
}
