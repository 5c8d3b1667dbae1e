/*
 * Packages the inputs for getFullScreenAction into a no-argument function object that a screen can
 * hold as a callback.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class CourseContainerFullScreenAction(
    private val courseState: CourseReaderContract.State,
    private val credentialsCount: Int,
    private val navigator: DestinationsNavigator,
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // After state, count and navigator come three lambdas: one pops the back stack, one
        // forwards to onEventSent and one forwards to overlayEvent.
        getFullScreenAction(courseState, credentialsCount, navigator, {
            navigator.popBackStack()
        }, {
            onEventSent(it)
        }, {
            overlayEvent(it)
        })
    }
}
