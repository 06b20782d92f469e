/*
 * Parses a tab-separated link stream, skipping the header, into SongToCategoryDto records; a line
 * with fewer than three numeric columns throws.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

import java.io.InputStream

class SongToCategoryResourceReader(
        private val songToCategoryTsvIs: InputStream
) {

    fun songToCategoryDtoList(): List<SongToCategoryDto> {
        // useLines closes the stream once toList has read every line.
        return songToCategoryTsvIs.bufferedReader().useLines {
            it.drop(1).map { line ->
                val values = line.split("\t")
                val songId = values[0].toLong()
                val categoryId = values[1].toLong()
                val position = values[2].toLong()
                SongToCategoryDto(songId, categoryId, position)
            }.filterNotNull().toList()
        }
    }
}
