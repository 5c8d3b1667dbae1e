/*
 * Another do-nothing click callback, kept as its own singleton instance.
 */
package org.evlazo.academy.presentation.walk_through.composables

internal object PreviewClickSecond : () -> Unit {

    override fun invoke() = Unit
}
