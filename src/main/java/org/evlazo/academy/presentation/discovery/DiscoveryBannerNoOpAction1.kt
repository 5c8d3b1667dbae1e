/*
 * A shared () -> Unit whose invocation does nothing at all.
 */
package org.evlazo.academy.presentation.discovery

private object DiscoveryBannerNoOpAction1 : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
