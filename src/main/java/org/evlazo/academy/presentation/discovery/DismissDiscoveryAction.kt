/*
 * Callback forwarding each invocation straight to the view model's onDismiss.
 */
package org.evlazo.academy.presentation.discovery

internal class DismissDiscoveryAction(
  private val discoveryViewModel: DiscoveryViewModel,
) : () -> Unit {
  override fun invoke() {
    discoveryViewModel.onDismiss()
  }
}
