/*
 * Three lyric display modes; NOT_SET means none is chosen.
 */
package ru.sollenix.vocaberry.domain.text;

public enum SongTextMode {

    TEXT_ON_NOTES,
    SUBTITLES,
    NOT_SET

}
