/*
 * Wraps a single flag saying whether the weekly learning goal is enabled.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressCourseGoalModel(
    val weeklyLearningGoalEnabled: Boolean,
)
