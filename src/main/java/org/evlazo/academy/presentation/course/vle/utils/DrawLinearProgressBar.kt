/*
 * Draws a rounded bar from the left edge of the drawing area, filling the given fraction of its
 * width at full height.
 */
package org.evlazo.academy.presentation.course.vle.utils

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Call this inside a Canvas
 */
fun DrawScope.drawLinearProgressBar(progress: Float, progressColor: Color) {
    // 8 dp is converted with the scope's density.
    val cornerRadius = CornerRadius(
        x = 8.dp.toPx(),
        y = 8.dp.toPx()
    )

    // progress 0.5 on a 200 px wide area gives a 100 px wide bar.
    drawRoundRect(
        color = progressColor,
        topLeft = Offset(0f, 0f),
        size = Size(size.width * progress, size.height),
        cornerRadius = cornerRadius
    )
}
