/*
 * Shows or hides content by sliding it vertically when showAdd changes. Enter and exit use the
 * same offset and duration, so content leaves the way it came in.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun AnimatedSlideInScreenVisibility(
    showAdd: Boolean,
    offset: Int = 400,
    animationTime: Int = 300,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // With the defaults, content starts 400 pixels below its place, slides up over 300 ms, and
    // exits back down; a negative offset slides from above.
    AnimatedVisibility(
        visible = showAdd,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = animationTime),
            initialOffsetY = { offset }),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = animationTime),
            targetOffsetY = { offset }),
        content = content
    )
}
