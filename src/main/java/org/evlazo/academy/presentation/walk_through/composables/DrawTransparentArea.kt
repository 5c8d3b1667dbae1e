/*
 * Draws a full-screen dim layer with a shaped hole around a target rectangle and outlines the hole
 * in two colours. DrawTransparentArea asks createClipPath for the hole's path, paints charcoal80
 * everywhere outside it, then strokes two more paths built from the rect inset by 0 and 1 dp.
 * createClipPath grows the rect by the padding, resolved for the layout direction, and adds an
 * oval or a rounded rectangle. When drawTransparentArea is false the path stays empty, so the clip
 * removes nothing and the whole canvas is dimmed.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.charcoal80
import org.evlazo.academy.presentation._common.ui.cyanBlue20
import org.evlazo.academy.presentation._common.ui.cyanBlue50
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape

@Composable
@Suppress("LongParameterList")
internal fun DrawTransparentArea(
    density: Density = Density(0f, 1f),
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    padding: PaddingValues = PaddingValues(0.dp),
    rect: Rect = Rect(Offset.Zero, Size.Zero),
    shape: TransparentAreaShape = TransparentAreaShape.RectangleShape,
    drawTransparentArea: Boolean = true,
    transparentAreaCornerRadius: Dp = 0.dp,
) {
    // The canvas fills all the space it is given, so the dim layer covers the whole screen behind
    // the hole.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false, onClick = {}),
        onDraw = {
            val path = createClipPath(
                density = density,
                layoutDirection = layoutDirection,
                padding = padding,
                rect = rect,
                shape = shape,
                drawTransparentArea = drawTransparentArea,
                transparentAreaCornerRadius = transparentAreaCornerRadius
            )

            drawRect(
                color = Color.Transparent,
                size = size
            )

            // Dim everything outside the cut-out area
            clipPath(
                path = path,
                clipOp = ClipOp.Difference,
                block = {
                    drawRect(
                        color = charcoal80,
                        size = size
                    )
                }
            )

            if (drawTransparentArea) {
                // Outline the cut-out with nested strokes, each inset by one more dp
                val colorsList = listOf(cyanBlue20, cyanBlue50)
                // Pixels per inset step. At density 2 this is 2 px, so for i = 1 a left edge of
                // 100 px moves to 102 and a right edge of 300 moves to 298.
                val delta = 1.dp.toPx()
                // Strokes are centred on the path, so half of the 4 dp width falls inside the
                // hole, and the 1 dp inset makes the two strokes overlap.
                val strokeWidth = 4.dp.toPx()

                // The loop draws in list order, so cyanBlue50 on the inner path is painted over
                // part of cyanBlue20.
                for (i in colorsList.indices) {
                    val newRect = Rect(
                        left = rect.left + i * delta,
                        top = rect.top + i * delta,
                        right = rect.right - i * delta,
                        bottom = rect.bottom - i * delta,
                    )

                    // Passing true makes sure the path is built, and the padding is applied again,
                    // so the outlines follow the padded hole and not the bare rect.
                    val newPath = createClipPath(
                        density = density,
                        layoutDirection = layoutDirection,
                        padding = padding,
                        rect = newRect,
                        shape = shape,
                        drawTransparentArea = true,
                        transparentAreaCornerRadius = transparentAreaCornerRadius
                    )

                    drawPath(
                        path = newPath,
                        color = colorsList[i],
                        style = Stroke(width = strokeWidth)
                    )
                }
            }
        }
    )
}

/**
 * The rect is in pixels while the padding and corner radius are in dp, so density converts them
 * before they are combined.
 */
private fun createClipPath(
    density: Density,
    layoutDirection: LayoutDirection,
    padding: PaddingValues,
    rect: Rect,
    shape: TransparentAreaShape,
    drawTransparentArea: Boolean,
    transparentAreaCornerRadius: Dp,
): Path {
    val path = Path()
    if (drawTransparentArea) {
        // Each edge is pushed outward by its padding. For example, a left edge at 100 px with 8 dp
        // of left padding at density 2 becomes 84. In right-to-left layouts the left padding is
        // the end padding.
        val paddedRect = with(density) {
            Rect(
                left = rect.left - padding.calculateLeftPadding(layoutDirection).toPx(),
                top = rect.top - padding.calculateTopPadding().toPx(),
                right = rect.right + padding.calculateRightPadding(layoutDirection).toPx(),
                bottom = rect.bottom + padding.calculateBottomPadding().toPx()
            )
        }
        when (shape) {
            TransparentAreaShape.CircleShape -> {
                // The oval fills the padded rect, so a rect that is not square gives an ellipse.
                path.addOval(paddedRect)
            }

            TransparentAreaShape.RectangleShape -> {
                with(density) {
                    // The same radius is used on both axes, and 0 dp gives square corners.
                    val cornerRadiusPx = transparentAreaCornerRadius.toPx()
                    path.addRoundRect(
                        RoundRect(
                            rect = paddedRect,
                            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                        )
                    )
                }
            }
        }
    }
    // The path is empty when drawTransparentArea is false.
    return path
}
