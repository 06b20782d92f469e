/*
 * Flattens a Song's name, guid and favourite flag into one item through the secondary constructor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song

data class PerformerSongItem(
        val songName: String,
        val songGuid: String,
        val isFavorite: Boolean
){
        constructor(song: Song) : this(song.name, song.guid, song.isFavourite)
}
