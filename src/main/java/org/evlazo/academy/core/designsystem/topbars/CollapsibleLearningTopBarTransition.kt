/*
 * Builds the content transform for AnimatedContent keyed by a Boolean: the new content slides in
 * vertically while the old slides out, each over a 100ms tween. The offsets come from
 * CollapsibleLearningTopBarSlideIn and CollapsibleLearningTopBarSlideOut.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object CollapsibleLearningTopBarTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        slideInVertically(
            animationSpec = tween(100),
            initialOffsetY = CollapsibleLearningTopBarSlideIn
        ) togetherWith
                /**
                 * togetherWith runs the enter and exit animations at the same time rather than one
                 * after the other.
                 */
                slideOutVertically(
                    animationSpec = tween(100),
                    targetOffsetY = CollapsibleLearningTopBarSlideOut
                )
}
