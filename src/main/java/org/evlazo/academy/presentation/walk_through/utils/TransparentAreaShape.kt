package org.evlazo.academy.presentation.walk_through.utils

/**
 * Shape of the transparent area in the overlay.
 */
sealed class TransparentAreaShape {
    /**
     * Rectangle shape.
     */
    data object RectangleShape : TransparentAreaShape()

    /**
     * Circle shape.
     */
    data object CircleShape : TransparentAreaShape()
}
