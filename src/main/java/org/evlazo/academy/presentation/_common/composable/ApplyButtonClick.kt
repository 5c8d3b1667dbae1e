/*
 * Wraps a click callback as a function object that forwards each call.
 */
package org.evlazo.academy.presentation._common.composable

internal class ApplyButtonClick(
    private val onClickApplyButton: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickApplyButton()
    }
}
