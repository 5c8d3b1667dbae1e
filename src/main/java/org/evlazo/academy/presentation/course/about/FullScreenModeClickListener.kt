/*
 * Forwards a Boolean flag to an optional full-screen callback and does nothing when none is given.
 */
package org.evlazo.academy.presentation.course.about

internal class FullScreenModeClickListener(
    private val onFullScreenModeClick: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        onFullScreenModeClick?.invoke(flag)
    }
}
