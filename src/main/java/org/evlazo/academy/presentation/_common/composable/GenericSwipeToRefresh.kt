package org.evlazo.academy.presentation._common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import org.evlazo.academy.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Largest fraction of a full circle that the progress arc can cover.
 */
private const val MaxProgressArc = 0.8f

/**
 * The indicator size by default.
 */
private val IndicatorSize = 40.dp

/**
 * Indicator for [GenericSwipeToRefresh]
 *
 * @param refreshing Indicates if the indicator is refreshing.
 * @param state The pull refresh state.
 * @param loadingText The text shown next to the arrow while the indicator is not refreshing.
 * @param scale Indicates if the indicator should scale with the swipe progress.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    loadingText: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    scale: Boolean = false
) {
    // The indicator is fully opaque at half the threshold. For example, progress 0.25 gives alpha
    // 0.5.
    val alpha = if (refreshing) 1f else (state.progress * 2).coerceIn(0f, 1f)
    // Elevation grows linearly with pull and is clamped to 0..6dp. For example, progress 0.5 gives
    // 3dp.
    val elevation = if (refreshing) Elevation else (state.progress * Elevation).coerceIn(0.dp, Elevation)
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha, label = "animatedAlpha"
    )

    val animatedElevation by animateDpAsState(targetValue = elevation, label = "animateDpAsState")
    val elevationOverlay = LocalElevationOverlay.current
    // The tint uses the full Elevation rather than the animated one, so the surface colour stays
    // fixed while the shadow grows. With no overlay, the plain background is used.
    val surfaceColor = elevationOverlay?.apply(
        backgroundColor,
        Elevation
    ) ?: backgroundColor

    // The shadow clips to SpinnerShape, so the row with its text is cut to the circle.
    Box(
        modifier = modifier
            .alpha(animatedAlpha)
            .padding(horizontal = 32.dp)
            .pullRefreshIndicatorTransform(state, scale)
            .shadow(
                elevation = animatedElevation,
                shape = SpinnerShape,
                clip = true
            )
            .background(surfaceColor, SpinnerShape)
    ) {
        // The lambda's refreshing is the crossfade's own target. While fading, the outgoing
        // content keeps its old value.
        Crossfade(
            targetState = refreshing,
            animationSpec = tween(durationMillis = CrossfadeDurationMs),
            label = "crossfade"
        ) { refreshing ->
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                // (7.5 + 2.5) × 2 = 20dp, centred in the 40dp box.
                val size = (ArcRadius + StrokeWidth) * 2
                Box(
                    modifier = Modifier.size(IndicatorSize),
                    contentAlignment = Alignment.Center
                ) {
                    if (refreshing) {
                        // This uses the same size and stroke as the arrow, so switching does not
                        // change the footprint.
                        CircularProgressIndicator(
                            modifier = Modifier.size(size),
                            color = contentColor,
                            strokeWidth = StrokeWidth
                        )
                    } else {
                        CircularArrowIndicator(
                            state = state,
                            color = contentColor,
                            modifier = Modifier.size(size)
                        )
                    }
                }
                // The text is shown only while pulling and hides once refreshing starts.
                AnimatedVisibility(visible = !refreshing) {
                    Text(
                        text = loadingText,
                        modifier = Modifier.padding(start = 8.dp),
                        color = contentColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }

    }
}

/**
 * Generic swipe to refresh container which can be used around any composable.
 *
 * @param refreshing Indicates if the indicator is refreshing.
 * @param onRequestRefresh The callback to invoke when the indicator is requested to refresh.
 * @param lastTimeUpdated Minutes since the last update, shown in the indicator text.
 * @param content The content shown below the indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GenericSwipeToRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRequestRefresh: () -> Unit,
    lastTimeUpdated: Int,
    content: @Composable () -> Unit
) {
    // onRequestRefresh is invoked when the pull is released past the threshold. The caller must
    // then drive refreshing.
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRequestRefresh
    )
    // pullRefresh receives the nested scroll from content, so content must be scrollable for
    // pulling to work.
    Box(modifier.fillMaxSize().pullRefresh(state)) {
        content()
        // Placed after content so it draws on top of it.
        CustomPullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            loadingText = stringResource(
                id = R.string.last_update_min_ago_pull_to_refresh,
                lastTimeUpdated
            )
        )
    }
}

/**
 * Alpha of the arrow before and after the refresh threshold is reached.
 */
private const val MinAlpha = 0.3f
private const val MaxAlpha = 1f

/**
 * Duration of the crossfade between the arrow and the progress indicator.
 */
private const val CrossfadeDurationMs = 100

/**
 * Shape of the spinner surface.
 */
private val SpinnerShape = CircleShape

@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun PullRefreshIndicatorPreview() {
    val indicator = rememberPullRefreshState(
        refreshing = false, onRefresh = {}
    )
    val color = Color.Red
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        val size = (ArcRadius + StrokeWidth) * 2
        Box(
            modifier = Modifier.size(IndicatorSize),
            contentAlignment = Alignment.Center
        ) {
            CircularArrowIndicator(
                state = indicator,
                color = color,
                modifier = Modifier.size(size)
            )
        }
        Text(
            text = "loadingText",
            modifier = Modifier.padding(start = 8.dp),
            color = color,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the rotating arc with an arrow head that follows the pull progress.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircularArrowIndicator(
    state: PullRefreshState,
    color: Color,
    modifier: Modifier
) {
    // Reused for every frame to avoid allocating a path per draw.
    val path = remember { Path().apply { fillType = PathFillType.EvenOdd } }
    val targetAlpha by remember(state) {
        // derivedStateOf changes only when progress crosses 1, so this is not recalculated on
        // every pull frame.
        derivedStateOf { if (state.progress >= 1f) MaxAlpha else MinAlpha }
    }
    val alphaState = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = AlphaTween
    )
    Canvas(
        modifier = modifier.semantics { }
    ) {
        // Progress is read in the draw phase, so pulling redraws the canvas without recomposing.
        val values = ArrowValues(progress = state.progress)

        val alpha = alphaState.value
        val rotation = values.rotation
        rotate(rotation) {
            // The oval sits half a stroke inside the outer edge because the stroke is centred on
            // the oval. With these values the half-side is 7.5 + 1.25 = 8.75dp, so the stroke's
            // outer edge lands at 10dp, which fills the 20dp canvas.
            val arcSize = ArcRadius.toPx() + StrokeWidth.toPx() / 2f
            val bounds = Rect(
                size.center.x - arcSize,
                size.center.y - arcSize,
                size.center.x + arcSize,
                size.center.y + arcSize
            )

            // The sweep is MaxProgressArc × adjusted × 360, so it is 0° at or below 40% progress
            // and 288° at the threshold.
            drawArc(
                color = color,
                startAngle = values.startAngle,
                sweepAngle = values.endAngle - values.startAngle,
                useCenter = false,
                topLeft = bounds.topLeft,
                size = bounds.size,
                alpha = alpha,
                style = Stroke(StrokeWidth.toPx(), cap = StrokeCap.Square)
            )
            // The arrow is drawn inside the outer rotate, so it turns with the arc as well as by
            // endAngle.
            drawArrow(path, bounds, color, alpha, values)
        }
    }
}

/**
 * Data class that stores the values of the arrow.
 *
 * @param rotation The rotation of the indicator.
 * @param startAngle The starting angle of the arc.
 * @param endAngle The ending angle of the arc.
 * @param scale The scale of the arrow.
 */
private data class ArrowValues(
    val rotation: Float,
    val startAngle: Float,
    val endAngle: Float,
    val scale: Float
)

/**
 * Calculates the values of the arrow.
 *
 * @param progress The progress of the refresh indicator.
 * @return The values of the arrow.
 */
private fun ArrowValues(progress: Float): ArrowValues {
    // Discard first 40% of progress. Scale remaining progress to full range between 0 and 100%.
    val adjustedPercent = max(min(1f, progress) - 0.4f, 0f) * 5 / 3
    // How far beyond the threshold pull has gone, as a percentage of the threshold.
    val overshootPercent = abs(progress) - 1.0f
    // Limit the overshoot to 200%. Linear between 0 and 200.
    val linearTension = overshootPercent.coerceIn(0f, 2f)
    // Non-linear tension. Increases with linearTension, but at a decreasing rate.
    val tensionPercent = linearTension - (linearTension.pow(2) / 4)
    // Calculate the rotation based on the progress.
    val rotation = (-0.25f + 0.4f * adjustedPercent + tensionPercent) * 0.5f
    // Calculate the start and end angles based on the max progress arc.
    val startAngle = rotation * 360
    /**
     * The arc only grows between 40% and 100% of the threshold. For example, progress 0.7 gives
     * adjusted 0.5, and progress 1 gives adjusted 1, a rotation of 0.075 turn, a start of 27° and
     * an end of 315°. Past the threshold only rotation grows: progress 3 gives tension 1 and
     * rotation 0.575 turn, and tension never exceeds 1.
     */
    val endAngle = (MaxProgressArc * adjustedPercent + rotation) * 360
    // Calculate the arrow scale based on the adjusted percentage.
    val arrowScale = min(1f, adjustedPercent)

    return ArrowValues(
        rotation = rotation,
        startAngle = startAngle,
        endAngle = endAngle,
        scale = arrowScale
    )
}

/**
 * Draws the arrow on the canvas.
 *
 * @param arrow The path of the arrow.
 * @param bounds The rectangle bounds of the arrow.
 * @param color The color of the arrow.
 * @param alpha The alpha value of the arrow.
 * @param values The values of the arrow.
 */
private fun DrawScope.drawArrow(
    arrow: Path, bounds: Rect, color: Color, alpha: Float, values: ArrowValues
) {
    // The triangle is built at the origin with a base of 10dp × scale and a height of 5dp × scale.
    // It is then shifted so its base is centred on the arc's rightmost point (angle 0), half a
    // stroke below the centre line.
    arrow.apply {
        // The path is remembered across frames, so the previous frame's triangle must be cleared
        // before rebuilding.
        reset()
        // Move to the start position.
        moveTo(0f, 0f)
        // Draw a line to the horizontal endpoint.
        lineTo(x = ArrowWidth.toPx() * values.scale, y = 0f)
        // Draw a line to the bottom endpoint based on the arrow height and scale.
        lineTo(
            x = (ArrowWidth.toPx() * values.scale) / 2,
            y = ArrowHeight.toPx() * values.scale
        )
        // Calculate the offset to position the arrow correctly
        val offset = Offset(
            x = min(bounds.width, bounds.height) / 2f + bounds.center.x - ((ArrowWidth.toPx() * values.scale) / 2f),
            y = bounds.center.y + (StrokeWidth.toPx() / 2f)
        )
        // Translate the arrow to the calculated offset
        translate(offset)
        // Close the path to complete the arrow shape
        close()
    }
    val endAngle = values.endAngle
    // This rotates about the draw-scope centre, which is also the centre of bounds. That moves the
    // arrow from angle 0 to the arc's end.
    rotate(endAngle) {
        drawPath(arrow, color = color, alpha = alpha)
    }
}

private val ArcRadius = 7.5.dp
private val StrokeWidth = 2.5.dp


/**
 * The arrow height.
 */
private val ArrowHeight = 5.dp

/**
 * The arrow width.
 */
private val ArrowWidth = 10.dp

/**
 * The default elevation of the indicator.
 */
private val Elevation = 6.dp
/**
 * The arrow fades linearly over 300ms between MinAlpha and MaxAlpha.
 */
private val AlphaTween = tween<Float>(300, easing = LinearEasing)
