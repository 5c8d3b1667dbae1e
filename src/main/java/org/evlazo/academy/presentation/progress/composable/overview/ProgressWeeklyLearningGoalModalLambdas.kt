package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

/**
 * Portrait case; it matches the next lambda except for isLandscape.
 */
internal val progressWeeklyLearningGoalModalLambda1 = @Composable {
    ProgressWeeklyLearningGoalModal(
        isLandscape = false,
        selectedGoal = WeeklyLearningGoal.DEACTIVATED,
        onSave = {  },
        onDismiss = {  }
    )
}

/**
 * Same inputs with isLandscape true, so the landscape layout is shown.
 */
internal val progressWeeklyLearningGoalModalLambda2 = @Composable {
    ProgressWeeklyLearningGoalModal(
        isLandscape = true,
        selectedGoal = WeeklyLearningGoal.DEACTIVATED,
        onSave = {  },
        onDismiss = {  }
    )
}
