/*
 * Inflates a minus/plus counter layout into this ConstraintLayout and keeps a float value that the
 * two buttons move in tenths, stopping at 0.1 and 5.0. Each click updates value, whose setter
 * mirrors it into the counter text, and then passes the new value to the optional listener.
 */
package ru.sollenix.vocaberry.view.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.sollenix.vocaberry.karaoke.R

class CounterView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Called only from button clicks; assigning value directly does not notify it.
     */
    var onChangeListener: OnChangeListener? = null

    private lateinit var view: View
    private lateinit var minus: View
    private lateinit var plus: View
    private lateinit var counter: TextView


    /**
     * The initial 1f is stored without running the setter, so the label keeps the layout's own
     * text until the first change.
     */
    var value = 1f
        set(value) {
            field = value
            counter.text = value.toString()
        }

    private var diff = 0.1f

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so addView attaches it at the end of init.
        view = inflater.inflate(R.layout.layout_counter, null, true)

        minus = view.findViewById(R.id.minus)
        plus = view.findViewById(R.id.plus)
        counter = view.findViewById(R.id.counter)

        // Steps down by 0.1, working in tenths, while above 0.1
        minus.setOnClickListener {
            // Comparing in tenths turns whole steps into 0.1 steps: from 1.0, 10 > 1 passes and
            // gives 9 / 10 = 0.9; at 0.1 the check fails and nothing fires.
            if (value * 10 > 1) {
                value = (value * 10 - 1) / 10
                counter.text = value.toString()
                onChangeListener?.onChange(value)
            }
        }

        // Steps up by 0.1, working in tenths, while below 5.0
        plus.setOnClickListener {
            // From 4.9, 49 < 50 passes and gives 5.0; at 5.0 the click changes nothing and sends
            // no callback.
            if (value * 10 < 50) {
                value = (value * 10 + 1) / 10
                counter.text = value.toString()
                onChangeListener?.onChange(value)
            }
        }

        addView(view)
    }

    init {
        init()
    }

    interface OnChangeListener {
        fun onChange(value: Float)
    }
}
