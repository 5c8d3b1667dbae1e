/*
 * Turns a clicked course into a no-argument callback, holding the navigator and the course so a
 * list row can pass a ready click handler.
 */
package org.evlazo.academy.presentation.partner.composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

/** Opens the details screen of the clicked course. */
internal class PartnerAboutContentCourseClick(
    private val navigator: DestinationsNavigator,
    private val item: CourseModel
) : () -> Unit {

    override fun invoke() {
        // The details screen gets the id, org and gateway flag, all read from the course given at
        // construction.
        navigator.navigate(
            CourseDetailsScreenDestination.invoke(
                courseId = item.id,
                org = item.org,
                isGateway = item.isGateway
            )
        )
    }
}
