/*
 * Callback that closes the bottom sheet through the view model and then opens the course details
 * screen for the course captured at construction.
 */
package org.evlazo.academy.presentation.discovery

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class OpenCourseDetailsAction(
  private val discoveryViewModel: DiscoveryViewModel,
  private val selectedCourseItem: CourseModel?,
  private val navigator: DestinationsNavigator,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onEvent(Event.UpdateBottomSheetState(false))
    // A null course still closes the sheet but skips navigation. Id, org and isGateway go to the
    // destination in that order.
    selectedCourseItem?.let { item ->
      navigator.navigate(
        CourseDetailsScreenDestination(
          item.id,
          item.org,
          item.isGateway,
        ),
      )
    }
  }
}
