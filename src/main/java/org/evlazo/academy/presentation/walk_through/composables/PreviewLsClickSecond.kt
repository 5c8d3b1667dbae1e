/*
 * Empty click handler object whose invoke simply returns Unit each time.
 */
package org.evlazo.academy.presentation.walk_through.composables

internal object PreviewLsClickSecond : () -> Unit {

    override fun invoke() = Unit
}
