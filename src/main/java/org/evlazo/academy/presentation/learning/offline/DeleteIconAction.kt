/*
 * Wraps the delete-icon callback in a function object that forwards calls.
 */
package org.evlazo.academy.presentation.learning.offline

internal class DeleteIconAction(
    private val clickDeleteIcon: ()-> Unit
):()-> Unit {
    override fun invoke() {
        clickDeleteIcon.invoke()
    }

}
