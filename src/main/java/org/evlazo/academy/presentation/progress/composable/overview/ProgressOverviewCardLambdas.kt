package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable

/**
 * Fixed sample state: progress 0.4f, with grading not yet complete.
 */
internal val progressOverviewCardLambda1 = @Composable {
    ProgressOverviewCard(
        progressPercentage = 0.4f,
        isGradingComplete = false,
    )
}
