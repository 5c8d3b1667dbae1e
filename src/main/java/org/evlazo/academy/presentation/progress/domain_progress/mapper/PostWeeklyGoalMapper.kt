/*
 * Converts a weekly-goal post response into its domain model, replacing a missing header or
 * message with an empty string so the model never holds null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import org.evlazo.academy.presentation.progress.data_progress.PostWeeklyGoalResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.PostWeeklyGoalModel

object PostWeeklyGoalMapper {
    fun map(response: PostWeeklyGoalResponse): PostWeeklyGoalModel {
        return PostWeeklyGoalModel(
            header = response.header ?: "",
            message = response.message ?: ""
        )
    }
}
