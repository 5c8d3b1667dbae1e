/*
 * Makes an optional play callback callable as a plain () -> Unit, doing nothing when it is null.
 */
package org.evlazo.academy.presentation.course.about

internal class PlayClickAction(
    private val onPlayClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onPlayClick?.invoke()
    }
}
