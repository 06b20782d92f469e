/*
 * Callbacks for equalizer progress changes and for the start and end of touch tracking.
 */
package ru.sollenix.vocaberry.view.main.views

interface OnEqualiserProgressChangeListener {

    fun onProgressChanged(progress: Int, fromUserTouch: Boolean)

    fun onStartTrackingTouch()

    fun onStopTrackingTouch(progress: Int)
}
