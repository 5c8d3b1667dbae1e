/*
 * Counts items in three states: complete, incomplete and locked.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressCompletionSummaryModel(
    val completeCount: Int,
    val incompleteCount: Int,
    val lockedCount: Int,
)
