package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.HashMap
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderInternalWebScreenDestination

@Composable
fun CourseReaderView(
    state: CourseReaderContract.State,
    navigator: DestinationsNavigator,
    onEventSent: (event: CourseReaderContract.Event) -> Unit,
) {
    // One map per unit: the web view's SCORM interface fills it while the unit is shown.
    val unit = state.selectedUnit
    val scormData = remember(unit) { HashMap<String, String>() }
    val type = unit?.type
    // True when either the next or the previous unit was clicked.
    val showNavigationOfNextPreviousWeb = state.isNextUnitClicked || state.isPreviousUnitClicked
    val isLeavingUnit by rememberUpdatedState(showNavigationOfNextPreviousWeb)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            CourseReaderWebViewComposable(
                url = state.path,
                file = state.offlineFolder,
                showZoomWarning = { onEventSent(CourseReaderContract.Event.DisplayZoomAlert(it)) },
                launchXBlockId = { navigator.navigate(CourseReaderInternalWebScreenDestination(BuildConfig.LMS_BASE_URL + it)) },
                openCourse = { navigator.navigate(CourseDetailsScreenDestination(courseId = it,
                    org = state.courseDetail?.org.orEmpty()))},
                showBars = {
                    onEventSent(CourseReaderContract.Event.ShowToolBars(it))
                },
                pageLoadFinished = {
                    onEventSent(CourseReaderContract.Event.PageFinishLoading)
                },
                progressMap = scormData,
                type = type,
                isFullScreenEnabled = {
                    onEventSent(CourseReaderContract.Event.IsFullScreenEnabled(it))
                }
            )
        // A next/previous click may select the following unit in the same state change, so the
        // unit's map is sent, with the unit, as the click leaves it, when the map has entries.
        DisposableEffect(unit) {
            onDispose {
                if (isLeavingUnit && scormData.isNotEmpty()) {
                    onEventSent(CourseReaderContract.Event.ScheduleSCORMEvent(scormData, unit))
                }
            }
        }
        if (showNavigationOfNextPreviousWeb) {
            // Full-size overlay shown while moving to the next or previous unit
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false) { })
        }

    }
}
