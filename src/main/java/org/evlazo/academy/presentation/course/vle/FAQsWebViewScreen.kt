/*
 * Shows a full-screen web page inside a Compose scaffold, with a top bar whose back button returns
 * through the result navigator. The screen keeps one local loading flag that starts true. A
 * WebView client clears the flag when the page finishes, which recomposes the screen and removes
 * the spinner drawn over the web view. The top bar's colour and elevation come from a header flag
 * derived from a list state, so the bar itself only receives a boolean, a title and a back
 * callback.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.course.vle

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.util.Constants

@Composable
fun FAQsWebViewScreen(resultNavigator: ResultBackNavigator<SettingNavigationResult>) {
    val scaffoldState = rememberScaffoldState()
    val lazyListState = rememberLazyListState()
    // derivedStateOf re-runs only when state read inside shouldAnimateHeader changes. Readers
    // recompose only when the resulting boolean flips.
    val shadowVisibility by remember { derivedStateOf { shouldAnimateHeader(lazyListState) } }
    // remember keeps the flag across recompositions but does not save it, so recreating the screen
    // starts loading again with the spinner shown.
    var isLoading by remember { mutableStateOf(true) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
        topBar = {
            FAQSTopBar(
                shadowVisibility = shadowVisibility,
                title = stringResource(R.string.vle_locked_content_description_faqs),
                navigationBackClick = { resultNavigator.navigateBack() }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(blue05),
                contentAlignment = Alignment.TopStart) {
                // The factory lambda is remembered so the same instance is passed on each
                // recomposition. AndroidView calls it only when creating the view, so changes to
                // isLoading do not build a new WebView.
                AndroidView(
                    factory = remember<(Context) -> WebView> {
                        { context ->
                            WebView(context).apply {
                                // Hide the progress indicator once the page has loaded
                                webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        // Writing the Compose state from this view callback
                                        // triggers a recomposition, which drops the spinner drawn
                                        // below.
                                        isLoading = false
                                    }
                                }
                                // The URL is loaded only when the WebView is first created.
                                // Because update is empty, later recompositions never reload it.
                                loadUrl(Constants.FAQs_Link)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = {}
                )

                // It is placed after the AndroidView in the same Box, so it draws on top of the
                // web content while visible.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = blue500,
                        strokeWidth = 4.dp
                    )
                }
            }
        }
    )
}

/**
 * Draws a 56 dp bar with a back icon and the title. When shadowVisibility is true, the bar uses
 * blue05 with no elevation; otherwise it is white with 5 dp elevation.
 */
@Composable
fun FAQSTopBar(
    shadowVisibility: Boolean,
    title: String,
    navigationBackClick: () -> Unit
) {
    // Provides RippleCustomTheme to everything below, so the back button's press ripple uses that
    // theme rather than the default.
    CompositionLocalProvider(
        LocalRippleTheme provides RippleCustomTheme
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            color = if (shadowVisibility) blue05 else Color.White,
            elevation = if (shadowVisibility) 0.dp else 5.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The click only forwards to the caller's callback; this screen passes one that
                // navigates back through the result navigator.
                IconButton(onClick = { navigationBackClick() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Text(text = title)
            }
        }
    }
}
