package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable

/**
 * Always starts off, and the empty onToggleChange leaves isGoalEnabled unchanged.
 */
internal val weeklyLearningGoalToggleLambda1 = @Composable {
    WeeklyLearningGoalToggle(
        isGoalEnabled = false,
        onToggleChange = {  }
    )
}
