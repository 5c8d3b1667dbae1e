/*
 * Navigation option that leaves the course details screen off the back stack.
 */
package org.evlazo.academy.presentation.learning

import androidx.navigation.NavOptionsBuilder

import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

internal data object NavigateToVLE : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Setting inclusive to true pops the course details destination itself, not only the
        // screens above it.
        navigate.popUpTo(CourseDetailsScreenDestination.route) {
            inclusive = true
        }
    }
}
