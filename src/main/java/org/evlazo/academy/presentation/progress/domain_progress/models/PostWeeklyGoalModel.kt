/*
 * Pairs a header with a message; both fields are required, non-null strings.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class PostWeeklyGoalModel(
    val header: String,
    val message: String,
)
