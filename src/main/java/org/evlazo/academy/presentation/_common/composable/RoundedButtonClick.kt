/*
 * A function object that forwards each invocation to the wrapped onClick callback.
 */
package org.evlazo.academy.presentation._common.composable

internal class RoundedButtonClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
