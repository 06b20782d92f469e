/*
 * Record of one parsed category row, with its linked song ids attached.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

data class CategoryDto(
        val id: Long,
        val nameJson: String,
        val type: String,
        val xlPhotoStorageUrl: String?,
        val sPhotoStorageSVG: String?,
        val songsIds: List<Long>
)
