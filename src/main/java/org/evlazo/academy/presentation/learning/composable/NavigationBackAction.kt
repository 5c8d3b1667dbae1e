/*
 * Wraps a back-click callback as a function object that forwards each call.
 */
package org.evlazo.academy.presentation.learning.composable

class NavigationBackAction(
    private val navigationBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigationBackClick()
    }
}
