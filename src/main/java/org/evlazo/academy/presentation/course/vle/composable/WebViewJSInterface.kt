/*
 * Contract for WebView bridge objects, each reporting a fixed name to JavaScript.
 */
package org.evlazo.academy.presentation.course.vle.composable

import android.webkit.JavascriptInterface

interface WebViewJSInterface {
    @JavascriptInterface
    fun getClassName(): String
}
