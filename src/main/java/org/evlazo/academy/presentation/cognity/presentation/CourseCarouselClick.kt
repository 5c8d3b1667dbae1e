/*
 * Function object that turns a tapped carousel item into navigation to the course details screen,
 * passing only the item's courseId.
 */
package org.evlazo.academy.presentation.cognity.presentation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

/** Course carousel item: open the course details screen. */
internal class CourseCarouselClick(
    private val navigator: DestinationsNavigator,
) : (CourseCarouselModel) -> Unit {
    override fun invoke(courseCarousel: CourseCarouselModel) {
        // There is no duplicate check, so every tap calls navigate again.
        navigator.navigate(CourseDetailsScreenDestination(courseCarousel.courseId))
    }
}
