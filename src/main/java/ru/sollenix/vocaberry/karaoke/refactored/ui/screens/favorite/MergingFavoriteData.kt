/*
 * Combines order songs and favourite songs into one list for the favourites screen, with order
 * songs always first. Each update replaces only its own source list, rebuilds the combined list
 * from both, and tells the fragment to show either the empty screen or the list with its count.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite

import android.util.Log
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem

class MergingFavoriteData(private val fragment: FavoriteFragment) {

    private val mItems: MutableList<SongItem> = mutableListOf()
    private val favoriteItems: MutableList<SongItem> = mutableListOf()
    private val orderItems: MutableList<SongItem> = mutableListOf()

    fun updateFavoriteSongs(items: List<SongItem>) {
        items.forEach {
            Log.d("FavoriteData", it.toString())
        }
        favoriteItems.clear()
        favoriteItems.addAll(items)

        mItems.clear()
        mItems.addAll(orderItems)
        mItems.addAll(favoriteItems)

        checkItemsIsEmpty()
    }

    fun updateOrderSongs(items: List<OrderSong>) {
        items.forEach {
            Log.d("FavoriteData", it.toString())
        }
        val adaptedItems: MutableList<SongItem> = mutableListOf()

        for (item in items) {
            // Each OrderSong is wrapped as a SongItem so that both sources share one item type.
            adaptedItems.add(SongItem(item))
        }

        orderItems.clear()
        orderItems.addAll(adaptedItems)

        mItems.clear()
        mItems.addAll(orderItems)
        mItems.addAll(favoriteItems)

        checkItemsIsEmpty()
    }

    private fun checkItemsIsEmpty() {
        if (mItems.isEmpty()){
            fragment.showEmptyScreen()
        } else {
            fragment.showRecyclerView()
            fragment.setCountOfSongs(mItems.size)
            // Passes mItems itself; the next update clears and refills that same list.
            fragment.setItemsToAdapter(mItems)
        }
    }
}
