/*
 * One link row: a song's place in a category.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

data class SongToCategoryDto(val songId: Long, val categoryId: Long, val position: Long)
