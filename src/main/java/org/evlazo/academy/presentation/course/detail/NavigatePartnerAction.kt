/*
 * Opens the partner screen for the organization held in the State given at construction.
 */
package org.evlazo.academy.presentation.course.detail

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination

class NavigatePartnerAction(
    private val navigator: DestinationsNavigator,
    private val state: CourseDetailContract.State,
) : () -> Unit {

    override fun invoke() {
        // Reads org from the captured State object, not from any later State.
        navigator.navigate(PartnerScreenDestination(state.org))
    }
}
