/*
 * Wraps the filter-icon click lambda as a Function0 that forwards each call.
 */
package org.evlazo.academy.presentation.discovery

class DiscoveryTopBarFilterClick(
    private val clickFilterIcon: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        clickFilterIcon()
    }
}
