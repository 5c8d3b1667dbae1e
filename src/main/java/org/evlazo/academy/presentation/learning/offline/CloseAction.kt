/*
 * Wraps the close-click callback in a function object that forwards calls.
 */
package org.evlazo.academy.presentation.learning.offline

internal class CloseAction(
    private val clickOnClose: ()-> Unit
):()-> Unit {
    override fun invoke() {
        clickOnClose.invoke()
    }

}
