/*
 * Holds a category's name and id, built directly or copied from a CategoryItem.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

data class CategoryNameItem (
    val categoryName: String,
    val categoryId: Long){

    constructor(categoryItem: CategoryItem): this(categoryItem.categoryName, categoryItem.categoryId)
}
