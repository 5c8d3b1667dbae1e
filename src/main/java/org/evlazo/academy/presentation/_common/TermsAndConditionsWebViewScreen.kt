/*
 * Shows a terms-and-conditions web page inside a Compose scaffold with a custom top bar. The
 * screen keeps two flags: a loading flag and a top-bar shadow flag derived from a list scroll
 * state. When the web view finishes loading a page, its client clears the loading flag, which
 * removes the centered spinner. The top bar only draws the values it receives and calls back when
 * the arrow is tapped. The screen answers that callback by navigating back with a result that says
 * no refresh is required.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation._common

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
fun TermsAndConditionsWebViewScreen(settingNavigationResult: ResultBackNavigator<SettingNavigationResult>) {
    val scaffoldState = rememberScaffoldState()
    val lazyListState = rememberLazyListState()
    // Wrapping the call in derivedStateOf inside remember means readers recompose only when the
    // boolean result changes, not on every change to the scroll state it reads.
    val shadowVisibility by remember {
        derivedStateOf {
            shouldAnimateHeader(lazyListState)
        }
    }
    // Starts as true so the spinner is visible from the first frame, before any page callback
    // arrives; remembered so the flag survives recomposition.
    val isLoading = remember { mutableStateOf(true) }

    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(blue05),
        scaffoldState = scaffoldState,
        topBar = {
            TermsAndConditionsTopBar(
                shadowVisibility,
                stringResource(R.string.terms_and_conditions),
                navigationBackClick = {
                    settingNavigationResult.navigateBack(SettingNavigationResult(isRefreshRequired = false))
                })
        }, content = { paddingValues ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(blue05), contentAlignment = Alignment.TopStart
            ) {
                // The factory runs only when the view is first created, so the page loads once.
                // Because update is empty, recompositions such as the loading flag flipping do not
                // reload the page.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = object : WebViewClient() {
                                // Hides the progress indicator once the page has loaded.
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // Changing this state triggers recomposition, and the spinner
                                    // branch below then drops out.
                                    isLoading.value = false
                                }
                            }
                            // The client is assigned before loadUrl so that the finish callback
                            // for this first load is not missed.
                            loadUrl(Constants.SETTINGS_TERMS_AND_CONDITIONS)
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = {}
                )

                // Drawn after the AndroidView in the same Box, so the spinner sits on top of the
                // web content and is centered over it.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        color = blue500,
                        strokeWidth = 4.dp
                    )
                }
            }
        })
}

@Composable
fun TermsAndConditionsTopBar(
    shadowVisibility: Boolean,
    title: String,
    navigationBackClick: () -> Unit
) {
    // The custom ripple theme applies only within this subtree, so it affects the back button's
    // press feedback here and nowhere else.
    CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
        // With shadowVisibility true, the bar uses the screen's blue05 background and 0 dp
        // elevation, so it looks flat. With false, it turns white and uses 5 dp elevation, which
        // casts a shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            color = if (shadowVisibility) blue05
            else Color.White, elevation = if (shadowVisibility) 0.dp else 5.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navigationBackClick() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(text = title)
            }
        }

    }
}
