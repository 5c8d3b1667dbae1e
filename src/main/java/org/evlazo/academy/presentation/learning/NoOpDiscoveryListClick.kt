/*
 * Singleton zero-argument callback that does nothing when a discovery list click is invoked.
 */
package org.evlazo.academy.presentation.learning

internal data object NoOpDiscoveryListClick : Function0<Unit> {
    override operator fun invoke() {
        // No-op
    }
}
