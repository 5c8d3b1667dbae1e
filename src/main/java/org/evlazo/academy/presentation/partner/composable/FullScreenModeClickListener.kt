/*
 * Forwards the full-screen flag to an optional callback, doing nothing when it is null.
 */
package org.evlazo.academy.presentation.partner.composable

internal class FullScreenModeClickListener(private val onFullScreenModeClick: ((Boolean) -> Unit)?) :
    (Boolean) -> Unit {
    override fun invoke(isFullScreen: Boolean) {
        onFullScreenModeClick?.invoke(isFullScreen)
    }
}
