/*
 * Shows a URL in a web view under a top bar with an empty title and a close icon. The scaffold's
 * padding values are applied to the web view, which sits in a vertically scrolling container.
 * Every callback the web view takes is an empty lambda, so full-screen, zoom-warning, bar, course,
 * block-launch and page-finished events have no effect here.
 */
package org.evlazo.academy.presentation.course.vle.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.presentation.course.vle.composable.CourseReaderWebViewComposable
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar

/**
 * The navigator is used only by the top bar, and the URL is used only by the web view.
 */
@Composable
fun CourseReaderInternalWebScreen(
    url: String,
    navigator: DestinationsNavigator,
) {
    // Remembered so that the scroll position is kept across recompositions.
    val scrollState = rememberScrollState()
    // file and type are null and progressMap is a new empty map, so the URL is the only content
    // source given.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        topBar = {
            TeamNavigationBar(navigator, "", backImageVector = Icons.Filled.Close)
        },
        content = { paddingValues ->
            CourseReaderWebViewComposable(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(paddingValues),
                file = null,
                url = url,
                isFullScreenEnabled = { },
                openCourse = { },
                showBars = { },
                showZoomWarning = { },
                launchXBlockId = { },
                progressMap = hashMapOf(),
                type = null,
                pageLoadFinished = { },
            )
        },
    )
}
