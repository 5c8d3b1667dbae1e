package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

/**
 * Hidden-dialog case; it matches the next lambda except for showDialog.
 */
internal val progressWeeklyLearningGoalModalLambda1 = @Composable {
    ProgressWeeklyLearningGoalModal(
        showDialog = false,
        weeklyLearningGoal = WeeklyLearningGoal.DEACTIVATED,
        onWeeklyGoalSelected = {  },
        onDismissClick = {  }
    )
}

/**
 * Same inputs with showDialog true, so the modal itself is shown.
 */
internal val progressWeeklyLearningGoalModalLambda2 = @Composable {
    ProgressWeeklyLearningGoalModal(
        showDialog = true,
        weeklyLearningGoal = WeeklyLearningGoal.DEACTIVATED,
        onWeeklyGoalSelected = {  },
        onDismissClick = {  }
    )
}
