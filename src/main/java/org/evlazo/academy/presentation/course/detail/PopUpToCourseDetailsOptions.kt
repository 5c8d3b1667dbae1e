/*
 * Navigation options that pop the back stack up to and including the course details route.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

val PopUpToCourseDetailsOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(CourseDetailsScreenDestination.route) { inclusive = true }
}
