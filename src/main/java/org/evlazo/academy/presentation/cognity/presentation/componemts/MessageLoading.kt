/*
 * Shows a chat bot "typing" indicator made of three dots in a blue, padded row. One infinite
 * transition drives three alpha animations that share a 1200 ms cycle but start 300 ms apart, so
 * the dots brighten and fade one after another. Each dot fades from 0.1 up to full opacity and
 * back down over 600 ms. The preview renders the indicator inside the app theme.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01

/**
 * Base step in milliseconds: the cycle length, each dot's offset and each half of a fade are all
 * multiples of it.
 */
const val delayUnit = 300

@Composable
fun MessageLoading() {
    Row(modifier = Modifier
        .background(blue01)
        .padding(all = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top) {
        ChatBotLoading()
    }
}


@Composable
fun ChatBotLoading() {
    val infiniteTransition = rememberInfiniteTransition("")

    // Offsets of 0, 300 and 600 ms put the three peaks at 300, 600 and 900 ms of the same cycle.
    val alpha1 = infiniteTransition.animateAlphaWithDelay(0.1f, 0)
    val alpha2 = infiniteTransition.animateAlphaWithDelay(0.1f, delayUnit)
    val alpha3 = infiniteTransition.animateAlphaWithDelay(0.1f, delayUnit * 2)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChatBotLoadingDot(alpha = alpha1.value)
        Spacer(modifier = Modifier.width(2.dp))
        ChatBotLoadingDot(alpha = alpha2.value)
        Spacer(modifier = Modifier.width(2.dp))
        ChatBotLoadingDot(alpha = alpha3.value)
    }
}


@Composable
private fun ChatBotLoadingDot(alpha: Float) {
    // Alpha is applied before the background, so the circle fill fades with the animated value.
    Spacer(
        modifier = Modifier
            .size(8.dp)
            .alpha(alpha)
            .background(color = black70, shape = CircleShape)
    )
}


// Fades a dot in and back out, starting after the given delay so the dots pulse one after another.
@Composable
private fun InfiniteTransition.animateAlphaWithDelay(
    minAlpha: Float,
    delay: Int
) = animateFloat(
    initialValue = minAlpha,
    targetValue = minAlpha,
    animationSpec = infiniteRepeatable(
        animation = keyframes {
            // Four units is 1200 ms, which is just enough for the last dot: its delay is 600, its
            // peak is at 900, and it is back to the minimum exactly at 1200.
            durationMillis = delayUnit * 4
            minAlpha at delay using LinearEasing
            1f at delay + delayUnit using LinearEasing
            // After this keyframe the value stays at minAlpha until the cycle restarts, because
            // the initial and target values are both minAlpha.
            minAlpha at delay + delayUnit * 2
        }
    ), label = ""
)


@Preview
@Composable
fun MessageLoadingPreview() {
    WHOAcademyTheme {
        MessageLoading()
    }
}
