/*
 * Adapts a back-click lambda into a Function0 that forwards each call.
 */
package org.evlazo.academy.presentation.discovery

class DiscoveryTopBarBackClick(
    private val navigationBackClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        navigationBackClick()
    }
}
