/*
 * Click handler that calls onSearchClick only if the connection flag captured at construction is
 * true; otherwise it does nothing.
 */
package org.evlazo.academy.core.designsystem.topbars

internal class CollapsibleLearningTopBarSearchClick(
    private val isNetworkConnected: Boolean,
    private val onSearchClick: () -> Unit
) : () -> Unit {
    override fun invoke() = invokeIfConnected()

    private fun invokeIfConnected() {
        if (isNetworkConnected) onSearchClick()
    }
}
