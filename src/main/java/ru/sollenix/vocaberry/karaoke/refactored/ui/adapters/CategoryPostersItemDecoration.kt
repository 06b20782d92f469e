/*
 * Spaces items of a horizontal RecyclerView list: 16dp before the first item, 16dp after the last
 * and 8dp between neighbours. The sizes are resolved once at construction, after injection.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.sollenix.vocaberry.karaoke.R
import ru.sollenix.vocaberry.karaoke.refactored.App
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils

class CategoryPostersItemDecoration: RecyclerView.ItemDecoration() {

    private val dp16: Int
    private val dp8: Int

    @Inject
    lateinit var resourcesUtils: ResourcesUtils

    init {
        App.appComponent.inject(this)
        dp16 = resourcesUtils.getDimension(R.dimen._16dp).roundToInt()
        dp8 = resourcesUtils.getDimension(R.dimen._8dp).roundToInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {

            outRect.left = dp16
            outRect.right = dp8

        } else if (position == parent.adapter?.itemCount?.minus(1)) {

            // Reached when position equals itemCount - 1. A null adapter never matches, and a
            // one-item list takes the first branch, so it gets 8dp on the right, not 16dp.
            outRect.left = 0
            outRect.right = dp16

        } else {

            outRect.right = dp8
        }
    }
}
