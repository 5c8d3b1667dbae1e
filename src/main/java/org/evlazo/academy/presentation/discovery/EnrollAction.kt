/*
 * Callback that sends the view model two events in order: close the bottom sheet, then Enroll.
 */
package org.evlazo.academy.presentation.discovery

import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class EnrollAction(
  private val discoveryViewModel: DiscoveryViewModel,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onEvent(Event.UpdateBottomSheetState(false))
    discoveryViewModel.onEvent(Event.Enroll)
  }
}
