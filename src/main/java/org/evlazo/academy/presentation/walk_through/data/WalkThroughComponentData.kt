/*
 * Describes one transparent cutout region: its shape, padding, corner radius and bounds on screen.
 */
package org.evlazo.academy.presentation.walk_through.data

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape

/**
 * With no arguments every default applies: a rectangle with no padding, square corners and
 * zero-size bounds at the origin.
 */
data class WalkThroughComponentData(
    val transparentAreaShape: TransparentAreaShape = TransparentAreaShape.RectangleShape,
    val transparentAreaPadding: PaddingValues = PaddingValues(0.dp),
    val transparentAreaCornerRadius: Dp = 0.dp,
    val transparentAreaBounds: Rect = Rect(Offset.Zero, Size.Zero)
)
