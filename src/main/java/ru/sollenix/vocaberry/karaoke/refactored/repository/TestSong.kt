/*
 * Immutable value holding a song name together with a base64 string.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

data class TestSong (
    val name: String,
    val base64: String
)
