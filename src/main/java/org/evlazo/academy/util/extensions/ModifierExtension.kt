/*
 * Adds a Modifier that paints a vertical gradient of the given colors behind the content, starting
 * at the top edge.
 */
package org.evlazo.academy.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun Modifier.verticalGradientBackground(colors: List<Color>) =
    drawWithCache {
        onDrawBehind {
            val gradientBrush =
                Brush.verticalGradient(
                    colors = colors,
                    startY = 0f,
                    endY = size.width,
                )

            drawRect(brush = gradientBrush)
        }
    }
