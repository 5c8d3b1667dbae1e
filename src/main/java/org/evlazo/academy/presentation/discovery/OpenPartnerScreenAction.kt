/*
 * Callback that closes the bottom sheet and then navigates to the partner screen for the selected
 * course's org.
 */
package org.evlazo.academy.presentation.discovery

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class OpenPartnerScreenAction(
  private val discoveryViewModel: DiscoveryViewModel,
  private val selectedCourseItem: CourseModel?,
  private val navigator: DestinationsNavigator,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onEvent(Event.UpdateBottomSheetState(false))
    // With no selected course, only the sheet closes. The course fixed when the action was built
    // is used.
    selectedCourseItem?.let { item ->
      navigator.navigate(PartnerScreenDestination(item.org))
    }
  }
}
