/*
 * Singleton zero-argument callback that ignores any general information click when invoked.
 */
package org.evlazo.academy.presentation.learning

internal data object NoOpGeneralInformationClick : Function0<Unit> {
    override operator fun invoke() {
        // No-op
    }
}
