/*
 * Draws one equalizer bar centred in a box 24 scaled-density units tall, 2 units wide and about
 * half of value pixels high. It uses the colour passed in while active and a fixed inactive
 * resource colour otherwise; setActive and setInactive flip that flag and request a layout.
 */
package ru.sollenix.vocaberry.view.main.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat

import ru.sollenix.vocaberry.karaoke.R
import ru.sollenix.vocaberry.karaoke.refactored.App

class EqualizerLine(context: Context, var value: Int, var colorActive: Int) : View(context) {

    var isActive: Boolean = false

    /**
     * Copied from colorActive once at construction, so later changes to colorActive do not change
     * the drawn colour.
     */
    val color: Int

    init {
        color = colorActive
    }

    var paint = Paint()

    var lineWidth = 2f

    override fun onDraw(canvas: Canvas) {
        val color = if (isActive) color else ContextCompat.getColor(this.context, R.color.equalizerInactive)
        paint.color = color
        val pxInDp = App.getInstance().resources.displayMetrics.scaledDensity
        paint.strokeWidth = lineWidth * pxInDp

        // Non-positive values are shifted up by the full line height
        var value = this.value
        // At density 2, a value of -5 becomes -5 + 48 = 43.
        if (value <= 0)
            value += (24 * pxInDp).toInt()

        // The shifted value is stored back, so later draws reuse it.
        this.value = value
        val centre: Float = 24.0f * pxInDp / 2
        // value / 4 is integer division: at density 2 the centre is 24, and value 10 gives 2, a
        // bar from y 22 to 26 that is 4 px wide.
        canvas.drawRect(0f, centre - value / 4, 2.0f * pxInDp , (centre + value / 4), paint)
    }

    fun setActive() {
        isActive = true
        requestLayout()
    }

    fun setInactive() {
        isActive = false
        requestLayout()
    }
}
