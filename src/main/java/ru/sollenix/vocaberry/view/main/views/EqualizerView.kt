/*
 * Builds a horizontal row with one EqualizerLine per entry of values, all created in the
 * constructor with equal weight and centred. setProgress maps progress against max to a bar index,
 * lights the bars up to and including it, dims the rest, and then reports the progress and its
 * touch origin to the optional listener. The lines list and the child views are added in the same
 * order, so an index in lines matches a position on screen.
 */
package ru.sollenix.vocaberry.view.main.views

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

class EqualizerView(context: Context, val values: List<Int>, val max: Long, var color: Int) : LinearLayout(context) {

    val lines = ArrayList<EqualizerLine>()
    var currentProgress = 0
    var onEqualizerProgressChangeListener: OnEqualiserProgressChangeListener? = null

    /**
     * Gives Java callers a one-argument version in which fromTouch is false.
     */
    @JvmOverloads
    fun setProgress(progress: Long, fromTouch: Boolean = false) {
        currentProgress = progress.toInt()
        // Lines up to the one matching the progress share are active
        val lineNumber = (progress.toFloat() / max.toFloat() * lines.size).toInt()
        var counter = 0
        for (line in lines) {
            if (counter <= lineNumber) {
                line.setActive()
            } else {
                line.setInactive()
            }
            counter++
        }
        onEqualizerProgressChangeListener?.onProgressChanged(currentProgress, fromTouch)
    }

    /**
     * Empties both the list and the children so that a rebuild does not duplicate bars.
     */
    private fun clear() {
        lines.clear()
        removeAllViews()
        requestLayout()
    }

    init {
        orientation = HORIZONTAL
        fillEqualizer()
    }

    private fun fillEqualizer() {
        clear()
        for (value in values) {

            val line = EqualizerLine(context, value, color)
            // Weight 1 on every bar splits spare width evenly, and the 1 px side margins separate
            // the bars.
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
            layoutParams.setMargins(1, 0, 1, 0)
            layoutParams.gravity = Gravity.CENTER
            line.layoutParams = layoutParams
            lines.add(line)
            addView(line)
            this.layoutParams = layoutParams
            gravity = Gravity.CENTER
            line.requestLayout()
        }
    }
}
