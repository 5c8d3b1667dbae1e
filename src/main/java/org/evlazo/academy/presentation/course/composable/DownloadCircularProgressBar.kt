/*
 * Draws a 24 dp ring: a full background circle, plus a foreground arc for progress out of
 * maxProgress, with the progress number optionally in the middle.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DownloadCircularProgressBar(
    modifier: Modifier = Modifier,
    progress: Int,
    maxProgress: Float,
    foregroundColor: Color,
    strokeWidth: Dp,
    backgroundColor: Color,
    textSize: Dp,
    showText: Boolean,
    startAngle: Float
) {
    // Stroke widths are given in pixels, so the Dp width is converted using the current density.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    Box(modifier = modifier.size(24.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(24.dp)) {
            drawCircle(color = backgroundColor, style = Stroke(width = strokeWidthPx))
            // The sweep is progress / maxProgress * 360, so 25 of 100 gives 90 degrees. Angles
            // start at 3 o'clock and run clockwise, so a startAngle of -90 begins at the top.
            drawArc(
                color = foregroundColor,
                startAngle = startAngle,
                sweepAngle = progress / maxProgress * 360f,
                useCenter = false,
                style = Stroke(width = strokeWidthPx)
            )
        }
        // The number is shown only when showText is true and textSize is positive.
        if (showText && textSize > 0.dp) {
            Text(
                text = "$progress",
                color = foregroundColor,
                fontSize = with(LocalDensity.current) { textSize.toSp() }
            )
        }
    }
}
