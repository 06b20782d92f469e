/*
 * Carries one artist row parsed from TSV; popularity is -1 when the source value is "NULL".
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

data class ArtistDto(val id: Long, val band: String, val photoStorageUrl: String, val lang: String, val popularity: Int)
