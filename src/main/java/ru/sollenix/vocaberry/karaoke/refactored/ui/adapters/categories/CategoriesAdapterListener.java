/*
 * Receives the id and name of a category row the user taps.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

public interface CategoriesAdapterListener {
    void onCategoryClicked(Long categoryId, String categoryName);
}
