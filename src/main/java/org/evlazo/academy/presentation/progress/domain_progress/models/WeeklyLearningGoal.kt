/*
 * Enumerates weekly goal levels, each pairing a required day count with label and info string
 * resources.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

import org.evlazo.academy.R

enum class WeeklyLearningGoal(
    val requiredDays: Int,
    val labelResId: Int,
    val infoResId: Int,
) {
    /**
     * Zero required days; the only level that asks for none.
     */
    DEACTIVATED(
        0,
        R.string.goal_deactivated_label,
        R.string.goal_deactivated_info,
    ),
    CASUAL(
        1,
        R.string.goal_casual_label,
        R.string.goal_casual_info,
    ),
    REGULAR(
        3,
        R.string.goal_regular_label,
        R.string.goal_regular_info,
    ),
    INTENSIVE(
        5,
        R.string.goal_intensive_label,
        R.string.goal_intensive_info,
    ),
}
