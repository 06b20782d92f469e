/*
 * Immutable data for one category: its id, name, song count and photo model.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

data class CategoryItem(
    val categoryId: Long,
    val categoryName: String,
    val songsNumber: Int,
    val categoryPhotoModel: String)
