/*
 * Returns the song ids linked to one category, by descending position; positions 1, 5, 3 give the
 * ids for 5, 3, 1.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

class SongToCategoryDtoFilter(
        private val songToCategoryDtos: List<SongToCategoryDto>,
        private val categoryId: Long
) {
    fun getSongList(): List<Long> {
        return songToCategoryDtos
                .filter { it.categoryId == categoryId }
                .sortedByDescending(SongToCategoryDto::position)
                .map(SongToCategoryDto::songId)
    }
}
