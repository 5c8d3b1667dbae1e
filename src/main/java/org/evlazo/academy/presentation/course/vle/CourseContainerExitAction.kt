/*
 * Gathers the navigators, the main activity state and both event callbacks into a no-argument
 * function object, so exit handling can be passed around as a plain lambda.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult

internal class CourseContainerExitAction(
    private val navigator: DestinationsNavigator,
    private val resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    private val mainActivityState: MainActivityContract.MainActivityState,
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // All exit logic lives in performExitAction, which receives the values captured when this
        // object was built.
        return performExitAction(navigator, resultNavigator, mainActivityState, onEventSent, overlayEvent)
    }
}
