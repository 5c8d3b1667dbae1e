/*
 * Draws a full-width, 4 dp high bar: a rounded track in the background colour, with the progress
 * fill painted behind the Box's content by drawLinearProgressBar, using the given progress and
 * colour.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.course.vle.utils.drawLinearProgressBar

@Composable
fun RoundedLinearProgressIndicator(progress: Float, progressColor: Color, timerBackGroundColor: Color) {
    // The rounded shape clips only the track background; the fill drawn in onDrawBehind uses
    // whatever geometry drawLinearProgressBar gives it.
    val modifier = Modifier
        .fillMaxWidth()
        .height(4.dp)
        .background(timerBackGroundColor, RoundedCornerShape(8.dp))

    Box(
        modifier
            .drawWithCache {
                // drawWithCache runs this block again when the size or the captured progress and
                // colour change, so the bar redraws as progress updates.
                onDrawBehind { drawLinearProgressBar(progress, progressColor) }
            }
    )
}
