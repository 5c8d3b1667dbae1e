/*
 * Wraps the reset-filter callback as a function object that simply calls it when invoked.
 */
package org.evlazo.academy.presentation.partner.composable

internal class ResetFilterClick(private val onClickResetFilterButton: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickResetFilterButton()
    }
}
