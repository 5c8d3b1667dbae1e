/*
 * Navigation-options block that pops back to the course reader route, with
 * GoToDiscoveryPopUpToAction removing the reader entry too.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

internal object GoToDiscoveryAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(CourseReaderScreenDestination.route, GoToDiscoveryPopUpToAction)
    }
}
