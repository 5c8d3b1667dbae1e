/*
 * Exposes one method to a page's JavaScript in a WebView, passing its full-screen video flag
 * straight to the callback given at construction.
 */
package org.evlazo.academy.presentation.course.vle.composable

import android.webkit.JavascriptInterface

internal class VideoUnitJSInterface(
    private val isFullScreenEnabled: ((Boolean) -> Unit),
) : WebViewJSInterface {

    @JavascriptInterface
    fun openFullScreenVideo(showFullScreen: Boolean) {
        isFullScreenEnabled(showFullScreen)
    }

    @JavascriptInterface
    override fun getClassName(): String {
        return "VideoUnitJSInterface"
    }
}
