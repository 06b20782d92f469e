/*
 * Parses a tab-separated category stream, skipping its header row, into CategoryDto objects, and
 * attaches to each the song ids linked to it by the song-to-category rows.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

import java.io.InputStream

class CategoryResourceReader (
    private val categoryTsvIs: InputStream,
    private val songsToCategories: List<SongToCategoryDto>
) {

    fun categoryDtoList(): List<CategoryDto> {
        return categoryTsvIs.bufferedReader().useLines {
            it.drop(1).map { line ->
                val values = line.split("\t")
                val id = values[0].toLong()
                val nameJson = values[1]
                val type = values[2]
                // The literal text NULL in a photo column becomes a Kotlin null.
                val xlPhotoStorageUrl = if (values[3] != "NULL") values[3] else null
                val sPhotoStorageSVG = if (values[4] != "NULL") values[4] else null
                // Rescans the full link list for every category.
                val songsIds = SongToCategoryDtoFilter(songsToCategories, id).getSongList()
                CategoryDto(id, nameJson, type, xlPhotoStorageUrl, sPhotoStorageSVG, songsIds)
            }
            .filterNotNull()
            .toList()
        }
    }
}
