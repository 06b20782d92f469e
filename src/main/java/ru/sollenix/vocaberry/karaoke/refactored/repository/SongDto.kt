/*
 * Record of one song row; tonality defaults to Am when not given.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

data class SongDto(
        val id: Long,
        val artistId: Long,
        val name: String,
        val contentStorageUrl: String,
        val type: String,
        val lang: String,
        val verified: Int,
        val tonality: String = "Am"
)
