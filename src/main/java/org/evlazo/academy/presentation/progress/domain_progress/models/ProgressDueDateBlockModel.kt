/*
 * One due-date entry; only displayName, id, type and complete are non-null, the others may be
 * null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressDueDateBlockModel(
    val description: String?,
    val due: String?,
    val complete: Boolean,
    val displayName: String,
    val id: String,
    val type: String,
    val weight: Int?,
    val prerequisite: String?
)
