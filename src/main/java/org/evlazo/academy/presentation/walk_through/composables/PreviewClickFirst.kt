/*
 * A click callback that does nothing, held as one shared object.
 */
package org.evlazo.academy.presentation.walk_through.composables

internal object PreviewClickFirst : () -> Unit {

    override fun invoke() = Unit
}
