/*
 * Empty marker event whose type alone signals a request to suggest a song.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class SuggestSongEvent {
}
