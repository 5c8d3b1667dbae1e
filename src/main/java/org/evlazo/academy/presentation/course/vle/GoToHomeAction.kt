/*
 * Sends the user home through goToHome, while the companion supplies navigation options that pop
 * the back stack up to the course reader route.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

internal class GoToHomeAction(
    private val navigator: DestinationsNavigator,
    private val mainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        goToHome(navigator = navigator, overlayEvent = mainActivityEvent)
    }

    /**
     * The companion is itself a NavOptionsBuilder lambda, so its single shared instance can be
     * passed directly as a navigation options block.
     */
    companion object : (NavOptionsBuilder) -> Unit {
        override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
            // GoToHomePopUpToAction configures this pop.
            navOptionsBuilder.popUpTo(CourseReaderScreenDestination.route, GoToHomePopUpToAction)
        }
    }
}
