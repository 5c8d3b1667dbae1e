/*
 * Empty award-name confirmation callback that can be passed where no action is needed.
 */
package org.evlazo.academy.presentation.learning

internal data object NoOpAwardNameConfirmationClick : () -> Unit {
    override fun invoke() {}
}
