package org.evlazo.academy.presentation.course.vle

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

internal object GoToHomeAction: (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pops through the course reader, so Back from home does not reopen it.
        navOptionsBuilder.popUpTo(CourseReaderScreenDestination.route, GoToHomePopUpToAction)
    }
}
