/*
 * Wraps the select-all callback in a function object that forwards calls.
 */
package org.evlazo.academy.presentation.learning.offline

internal class SelectAllAction(
    private val clickOnSelectAll: ()-> Unit
):()-> Unit {
    override fun invoke() {
        clickOnSelectAll.invoke()
    }

}
