/*
 * Wraps a back callback as a function object that only forwards calls.
 */
package org.evlazo.academy.presentation.cognity.presentation

/** Top bar – navigate back. */
internal class NavigateBackClick(private val navigateToBack: () -> Unit) : () -> Unit {
    override fun invoke() = navigateToBack()
}
