package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.HashMap
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderInternalWebScreenDestination

@Composable
fun CourseReaderView(
    state: CourseReaderContract.State,
    navigator: DestinationsNavigator,
    onEventSent: (event: CourseReaderContract.Event) -> Unit,
) {
    // A new map is made on each recomposition, so only entries the web view adds to it before the
    // check below runs in this same pass are sent; nothing carries over between passes.
    val scormData = HashMap<String, String>()
    val type = state.selectedUnit?.type
    // True when either the next or the previous unit was clicked.
    val showNavigationOfNextPreviousWeb = state.isNextUnitClicked || state.isPreviousUnitClicked
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            CourseReaderWebViewComposable(
                url = state.path,
                rootDirectory = state.offlineFolder,
                onZoomAlert = { onEventSent(CourseReaderContract.Event.DisplayZoomAlert(it)) },
                onCourseOpenOnWeb = { navigator.navigate(CourseReaderInternalWebScreenDestination("https://lms-staging.example/" +it)) },
                onCourseSelected = { navigator.navigate(CourseDetailsScreenDestination(courseId = it,
                    org = state.courseDetail?.org.orEmpty()))},
                onToolBars = {
                    onEventSent(CourseReaderContract.Event.ShowToolBars(it))
                },
                onPageFinished = {
                    onEventSent(CourseReaderContract.Event.PageFinishLoading)
                },
                scormMAPData = scormData,
                type = type,
                onFullScreen = {
                    onEventSent(CourseReaderContract.Event.IsFullScreenEnabled(it))
                }
            )
        if (showNavigationOfNextPreviousWeb) {
            if (scormData.isNotEmpty()) {
                // This runs during composition, so the event is sent again on every recomposition
                // while a next/previous flag stays set and the map has entries.
                onEventSent(CourseReaderContract.Event.ScheduleSCORMEvent(scormData))
            }
            // Full-size overlay shown while moving to the next or previous unit
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false) { })
        }

    }
}
