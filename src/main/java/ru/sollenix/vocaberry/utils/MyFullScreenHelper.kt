/*
 * Tracks a full-screen flag for an activity and switches the given extra views between GONE and
 * VISIBLE on entering or leaving full screen.
 */
package ru.sollenix.vocaberry.utils

import android.app.Activity
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class MyFullScreenHelper(val activity: Activity, val additionalViews: List<View>) {

    /**
     * Callers can read this, but only enterFullScreen and exitFullScreen change it.
     */
    var isFullScreen = false
        private set

    private val fullScreenListeners: MutableSet<YouTubePlayerFullScreenListener> = HashSet()

    /**
     * GONE takes the views out of the layout, so the remaining content can use their space.
     */
    private fun hideAdditionalViews() {
        for (v in additionalViews) {
            v.visibility = View.GONE
            v.invalidate()
        }
    }

    private fun showAdditionalViews() {
        for (v in additionalViews) {
            v.visibility = View.VISIBLE
            v.invalidate()
        }
    }

    fun enterFullScreen() {
        hideAdditionalViews()
        isFullScreen = true
    }

    fun exitFullScreen() {
        showAdditionalViews()
        isFullScreen = false
    }

}
