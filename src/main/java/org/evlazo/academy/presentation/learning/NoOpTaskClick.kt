/*
 * Empty task click callback that can be passed where no action is needed.
 */
package org.evlazo.academy.presentation.learning

internal data object NoOpTaskClick : () -> Unit {
    override fun invoke() {}
}
