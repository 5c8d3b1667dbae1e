/*
 * Draws the course reader's top bar as a composable function object at full width, with its height
 * taken from its content.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class CourseContainerTopBarContent(
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val courseState: CourseReaderContract.State,
    private val mainActivityState: MainActivityContract.MainActivityState,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Passes the reader state and event callback through as given, plus the download switch
        // read from mainActivityState.isDownloadEnabled when this composes.
        VleTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onEventSent = onEventSent,
            state = courseState,
            isDownloadFeatureEnabled = mainActivityState.isDownloadEnabled
        )
    }
}
