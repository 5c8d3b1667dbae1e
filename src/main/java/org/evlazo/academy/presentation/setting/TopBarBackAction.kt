/*
 * Wraps a back-press callback as a function object that forwards each call.
 */
package org.evlazo.academy.presentation.setting

internal class TopBarBackAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() = onBackPressed()
}
