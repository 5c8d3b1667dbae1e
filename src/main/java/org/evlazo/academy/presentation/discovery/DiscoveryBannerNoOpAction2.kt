/*
 * Another stateless () -> Unit singleton; invoking it has no effect.
 */
package org.evlazo.academy.presentation.discovery

private object DiscoveryBannerNoOpAction2 : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
