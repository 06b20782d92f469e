/*
 * Holds either a performer or a song, and names the item after the performer first, then the song,
 * else empty.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

data class PerformerOrSongItem(
        val performerItem: PerformerItem?,
        val songItem: SongItem?
) : ItemWithName(performerItem?.performerName ?: songItem?.songName ?: "") {
        constructor(performerItem: PerformerItem) : this(performerItem, null)
        constructor(songItem: SongItem) : this(null, songItem)
}
