/*
 * Gives a section a display name and an ordered list of subsections.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressSectionScoreModel(
    val displayName: String,
    val subsections: List<ProgressSubsectionModel>,
)
