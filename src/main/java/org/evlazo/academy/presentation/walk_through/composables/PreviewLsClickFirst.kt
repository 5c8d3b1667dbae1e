/*
 * A no-op click callback; invoking it has no effect at all.
 */
package org.evlazo.academy.presentation.walk_through.composables

internal object PreviewLsClickFirst : () -> Unit {

    override fun invoke() = Unit
}
