/*
 * Shows the course handouts HTML from the progress state inside a platform WebView embedded in
 * Compose. The factory builds the WebView once, and the update block loads the current HTML into
 * it. A new state therefore replaces the whole page. Link navigation is passed to a shared helper
 * that decides whether the WebView should load it.
 */
package org.evlazo.academy.presentation.progress.screens

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import org.evlazo.academy.R
import org.evlazo.academy.presentation.course.vle.composable.shouldOpenSpecificThirdPartyApp
import org.evlazo.academy.presentation.progress.ProgressContract

@Composable
fun ProgressHandoutScreen(
    modifier: Modifier = Modifier,
    state: ProgressContract.State,
    onEvent: (ProgressContract.Event) -> Unit
) {
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                isVerticalScrollBarEnabled = false
                // A transparent background lets the Compose content behind the page show through.
                setBackgroundColor(resources.getColor(R.color.transparent, null))
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A missing request returns false, which leaves the navigation to the
                        // WebView.
                        val url = request?.url ?: return false
                        // Returning true stops the WebView from loading the URL, while false lets
                        // it navigate normally.
                        return shouldOpenSpecificThirdPartyApp(url.toString(), context)
                    }
                }
            }
        },
        modifier = modifier
            .fillMaxSize()
            .padding(8.dp),
        update = { view: WebView ->
            view.loadDataWithBaseURL(null, state.courseHandoutsHTML, "text/html", "utf-8", null)
        })
}
