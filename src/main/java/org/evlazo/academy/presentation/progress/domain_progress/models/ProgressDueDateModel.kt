/*
 * Pairs due-date entries with general course date blocks as two separate lists.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressDueDateModel(
    val dueDateBlocks: List<ProgressDueDateBlockModel>,
    val blocks: List<CourseDateBlockModel>
)
