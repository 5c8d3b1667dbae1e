/*
 * Wraps the clear-all click callback as a function object that forwards each call.
 */
package org.evlazo.academy.presentation._common.composable

internal class ClearAllButtonClick(
    private val onClickClearAllButton: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickClearAllButton()
    }
}
