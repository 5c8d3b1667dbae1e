package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable

/**
 * Always starts off, and the empty onToggle leaves gradesState unchanged.
 */
internal val weeklyLearningGoalToggleLambda1 = @Composable {
    WeeklyLearningGoalToggle(
        gradesState = false,
        onToggle = {  }
    )
}
