/*
 * Callback that sends UpdateResetFilters to the view model each time it is invoked.
 */
package org.evlazo.academy.presentation.discovery

import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class ResetFiltersAction(
  private val discoveryViewModel: DiscoveryViewModel,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onEvent(Event.UpdateResetFilters)
  }
}
