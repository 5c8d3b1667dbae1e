/*
 * Turns an optional time getter into one that returns 0 when none is given.
 */
package org.evlazo.academy.presentation.course.about

internal class CurrentTimeProvider(
    private val getCurrentTime: (() -> Float)?
) : () -> Float {
    override fun invoke(): Float {
        return getCurrentTime?.invoke() ?: 0F
    }
}
