/*
 * Exposes an optional time callback as a function returning 0F when absent.
 */
package org.evlazo.academy.presentation.partner.composable

internal class CurrentTimeProvider(
    private val getCurrentTime: (() -> Float)?,
) : () -> Float {
    override fun invoke(): Float {
        return getCurrentTime?.invoke() ?: 0F
    }
}
