/*
 * Draws a rounded horizontal progress bar whose colored fill animates from empty to value divided
 * by maxValue of the track width. A remembered flag is set by a one-time effect, which switches
 * the animation target from zero to that ratio.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressLinearBar(
    modifier: Modifier = Modifier,
    value: Int,
    maxValue: Int,
    statColor: Color = MaterialTheme.colors.primary,
    height: Dp = 8.dp,
    animDuration: Int = 2000,
    animDelay: Int = 500,
) {
    // The flag starts false, so the first target is 0f. Setting it afterwards makes the animation
    // run from zero rather than jump straight to the ratio.
    var animationPlayed by remember { mutableStateOf(false) }

    val progress = animateFloatAsState(
        targetValue = if (animationPlayed) {
            // Float division, so value 3 and maxValue 4 give 0.75. A maxValue of zero gives
            // Infinity or NaN instead of throwing.
            value.toFloat() / maxValue
        } else 0f,
        animationSpec = tween(
            durationMillis = animDuration,
            delayMillis = animDelay
        )
    )

    // Starts the fill animation once, on first composition.
    LaunchedEffect(key1 = true) {
        animationPlayed = true
    }

    // The gray track fills the width at the given height, and CircleShape rounds its ends.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(CircleShape)
            .background(Color(0xFFE9E9E9))
    ) {
        // The fill's width is the animated fraction of the track. It has no children, so only its
        // width and color show.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction = progress.value)
                .clip(CircleShape)
                .background(color = statColor)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
        }
    }
}
