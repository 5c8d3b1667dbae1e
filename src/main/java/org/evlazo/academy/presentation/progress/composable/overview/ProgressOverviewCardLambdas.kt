package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable

/**
 * Fixed sample state: progress 0.4f, with no updated content flagged on the card.
 */
internal val progressOverviewCardLambda1 = @Composable {
    ProgressOverviewCard(
        progress = 0.4f,
        hasUpdatedContent = false,
    )
}
