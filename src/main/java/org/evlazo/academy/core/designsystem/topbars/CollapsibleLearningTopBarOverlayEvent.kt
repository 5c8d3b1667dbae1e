/*
 * Wraps a bounds callback as a function object that forwards every rect unchanged.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.compose.ui.geometry.Rect

internal class CollapsibleLearningTopBarOverlayEvent(
    private val overlayEvent: (rect: Rect) -> Unit
) : (Rect) -> Unit {
    override fun invoke(boundsRect: Rect) = overlayEvent(boundsRect)
}
