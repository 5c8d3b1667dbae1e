/*
 * Renders a rounded blue card that summarises mandatory-course progress: an animated ring with a
 * percentage label on the left and a status message on the right. The fraction passed to
 * ProgressOverviewCard drives both the ring and the message. The ring gets it through an animated
 * state fed to GradientCircularProgressIndicator. The message also depends on the grading flag. A
 * vector icon is painted behind the content, and a preview at the end shows the card at zero
 * progress.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun ProgressOverviewCard(progressPercentage: Float, isGradingComplete: Boolean) {
    // The painter is remembered, so the drawBehind lambda below reuses it on every redraw.
    val iconPainter = rememberVectorPainter(ImageVector.vectorResource(AcademyIcon.progressStroke))
    // Starts at 0, so on first composition the ring animates up from empty to the given fraction
    // instead of appearing already filled.
    var animationProgress by remember { mutableStateOf(0f) }
    val animatedProgress by animateFloatAsState(
        targetValue = animationProgress,
        animationSpec = tween(
            durationMillis = 500
        ),
        label = "Progress Animation"
    )
    // Keyed on the input, so each new fraction relaunches the effect and moves the target.
    // animateFloatAsState then tweens from the current animated value over 500 ms.
    LaunchedEffect(progressPercentage) {
        animationProgress = progressPercentage
    }

    // Only an exact 1.0f counts as finished, so 0.999f still selects progress_finish. At 1.0f the
    // grading flag chooses between the completed and grade-not-met messages.
    val progressStringId =
        if (progressPercentage == 1.0f)
            if (isGradingComplete) R.string.progress_completed else R.string.progress_grade_not_met
        else R.string.progress_finish

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(blue700)
            .padding(horizontal = 10.dp, vertical = 16.dp)
            .drawBehind {
                // Because drawBehind follows padding, size here is the padded inner area. The icon
                // is drawn at its intrinsic size with its left edge at 52% of that width, for
                // example 156 px on a 300 px area, and shifted up above the area's top.
                val iconSize = iconPainter.intrinsicSize
                val offsetX = size.width * 0.52f
                val offsetY = -8.dp.toPx() // Raise the icon by 8dp
                drawContext.transform.translate(left = offsetX, top = offsetY)
                with(iconPainter) {
                    draw(iconSize)
                }
                // Reverses the translation, so any later drawing in this scope is not shifted.
                drawContext.transform.translate(left = -offsetX, top = -offsetY)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier.size(85.dp),
                contentAlignment = Alignment.Center
            ) {
                // Receives the animated value, so the ring catches up over 500 ms while the text
                // label beside it, which reads progressPercentage directly, changes at once.
                GradientCircularProgressIndicator(
                    modifier = Modifier.size(72.dp),
                    progress = animatedProgress,
                    gradientColors = listOf(Color(0xFF3C885E), Color(0xFF59C387)),
                    backgroundColor = Color(0xFFBFEBCB),
                )
                // toInt truncates, so 0.456f shows 45% and any fraction below 0.01f shows 0%.
                Text(
                    text = "${(progressPercentage * 100).toInt()}%",
                    style = AcademyTextStyles.textStyleHeadLineH6(
                        Color.White, FontWeight.W700
                    )
                )
            }
            Spacer(Modifier.width(24.dp))
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.progress_mandatory),
                    style = AcademyTextStyles.textStyleSubTitleSmall(
                        Color.White, TextAlign.Start
                    )
                )
                Text(
                    text = stringResource(progressStringId),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        TextAlign.Start, Color.White
                    )
                )
            }
        }
    }
}

/**
 * Draws a full background circle and, on top of it, an arc starting at the top. Progress 1
 * completes the ring and progress 0 leaves only the background circle.
 */
@Composable
fun GradientCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    gradientColors: List<Color>,
    backgroundColor: Color
) {
    // Converted from dp with the current density. The circle and the arc share this width, so the
    // arc lies exactly over the circle.
    val strokeWidth = with(LocalDensity.current) { 8.dp.toPx() }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // fillMaxSize makes the background circle fill the box sized by the caller's modifier.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(
                color = backgroundColor,
                style = Stroke(width = strokeWidth)
            )
        }
        Canvas(modifier = modifier) {
            // With no start or end given, the linear gradient runs from the top-left to the
            // bottom-right of the drawing area, so the colour changes across the ring rather than
            // along the arc.
            val gradient = Brush.linearGradient(colors = gradientColors)
            // A negative sweep draws counterclockwise: 0.25 gives -90°, an arc from 12 o'clock
            // round to 9 o'clock.
            val sweepAngle = progress * -360
            val startAngle = -90f

            drawArc(
                brush = gradient,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(0f, 0f),
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth)
            )
        }
    }
}


@Preview
@Composable
private fun ProgressCardPrev() {
    WHOAcademyTheme {
        // Zero progress shows an empty ring, 0%, and the progress_finish message.
        ProgressOverviewCard(progressPercentage = 0f, isGradingComplete = false)
    }
}
