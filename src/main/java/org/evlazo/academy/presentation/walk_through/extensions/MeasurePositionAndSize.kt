/*
 * Reports a composable's bounds in root coordinates while the overlay is shown; otherwise it
 * returns the modifier chain unchanged, so no layout callback is added.
 */
package org.evlazo.academy.presentation.walk_through.extensions

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

internal fun Modifier.measurePositionAndSize(
    isOverlayVisible: Boolean = false,
    shape: Shape = RectangleShape,
    onPositioned: (Rect) -> Unit
) : Modifier {
    return if (isOverlayVisible) {
        this.onGloballyPositioned { coordinates ->
            val rect = Rect(
                left = coordinates.positionInRoot().x,
                top = coordinates.positionInRoot().y,
                right = coordinates.positionInRoot().x + coordinates.size.width,
                bottom = coordinates.positionInRoot().y + coordinates.size.height
            )
            // For CircleShape the rectangle becomes a square with side maxDimension around the
            // same centre. For example, a 100x40 box at (0,0) gives Rect(0,-30,100,70), which
            // encloses a circle of radius 50.
            onPositioned(if (shape == CircleShape) Rect(rect.center, rect.maxDimension / 2f) else rect)
        }
    } else this
}
