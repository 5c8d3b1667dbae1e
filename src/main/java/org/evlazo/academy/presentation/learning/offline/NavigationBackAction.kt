/*
 * Wraps the back-navigation callback in a function object that forwards calls.
 */
package org.evlazo.academy.presentation.learning.offline

internal class NavigationBackAction(
    private val navigationBackClick: ()-> Unit
):()-> Unit {
    override fun invoke() {
        navigationBackClick.invoke()
    }

}
