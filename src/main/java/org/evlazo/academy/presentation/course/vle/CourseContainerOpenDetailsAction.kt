/*
 * Navigates to the course details screen, building its destination from the course id and org
 * strings it receives.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

internal class CourseContainerOpenDetailsAction(
    private val navigator: DestinationsNavigator,
) : (String, String) -> Unit {
    override fun invoke(courseId: String, org: String) {
        // Course id goes first and org second, in the order they arrive.
        navigator.navigate(CourseDetailsScreenDestination(courseId, org))
    }
}
