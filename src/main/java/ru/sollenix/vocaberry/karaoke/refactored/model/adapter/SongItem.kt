/*
 * Carries a song row's five display fields plus optional order details, and is built either from a
 * Song or from an OrderSong. Equality and hashing look only at the display fields, so order
 * details never tell two items apart. `type` records which constructor made the item.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song

data class SongItem(
    val songId: String = "",
    val songName: String = "",
    val performerName: String = "",
    val isFavorite: Boolean = false,
    val photoModel: String = "",

    val artist: String? = "",
    val comment: String? = "",
    val contact_type: String? = "",
    val contact_value: String? = "",
    val midi_file_gs: String = "",
    val status: String? = "",
    val price: String? = "",

    val type: Int = TYPE_OTHER
) {

    /**
     * Sets only the first five fields, so the order fields keep their defaults and `type` stays
     * TYPE_OTHER.
     */
    constructor(song: Song) : this(
        song.guid, song.name, song.artistName, song.isFavourite,
        song.photoURL
    )

    /**
     * Id, performer and photo are left empty and favourite is false, so two items built this way
     * are equal exactly when their song names match, even if their artists differ.
     */
    constructor(song: OrderSong) : this(
        "", song.name, "", false,
        "", song.artist,
        song.comment, song.contact_type, song.contact_value, song.midi_file_gs,
        song.status, song.price, type = TYPE_MY_SONG
    )

    // Equality and hash only consider the first five (display) fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SongItem

        if (songId != other.songId) return false
        if (songName != other.songName) return false
        if (performerName != other.performerName) return false
        if (isFavorite != other.isFavorite) return false
        if (photoModel != other.photoModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields as equals with the usual multiplier of 31, so items that
        // are equal also get equal hashes.
        var result = songId.hashCode()
        result = 31 * result + songName.hashCode()
        result = 31 * result + performerName.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + photoModel.hashCode()
        return result
    }

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_MY_SONG = 1
    }
}
