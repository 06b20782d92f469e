/*
 * Spaces a RecyclerView by position parity as two alternating columns. Even positions get 16dp
 * left and 8dp right, odd ones 0 left and 16dp right, giving an 8dp gutter and 16dp outer edges.
 * Every item gets 8dp on top and none at the bottom.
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

class GridItemDecoration: RecyclerView.ItemDecoration() {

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

        // A detached view reports position -1, which falls into the odd branch because -1 % 2 is
        // -1.
        if (position % 2 == 0) {
            outRect.left = dp16
            outRect.bottom = 0
            outRect.right = dp8
            outRect.top = dp8

        } else {

            outRect.left = 0
            outRect.right = dp16
            outRect.bottom = 0
            outRect.top = dp8
        }
    }
}
