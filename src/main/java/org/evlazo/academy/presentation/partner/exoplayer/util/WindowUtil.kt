/*
 * Toggles immersive full screen for an activity's window by rewriting the decor view's system UI
 * visibility flags, and the Activity overload only delegates to the Window one.
 */
package org.evlazo.academy.presentation.partner.exoplayer.util

import android.app.Activity
import android.view.View
import android.view.Window

fun Activity.setFullScreen(fullscreen: Boolean) {
    window.setFullScreen(fullscreen)
}

fun Window.setFullScreen(fullscreen: Boolean) {
    if (fullscreen) {
        // Sticky immersive mode lets a swipe show the bars for a moment before they hide again,
        // and the layout flags keep content laid out under them.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    } else {
        // Assigning this replaces every flag set before, not only the ones set above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
