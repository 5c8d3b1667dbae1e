/*
 * Holds one dated course event, pairing its date and text fields with an EventType and
 * EventStatus.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

import java.util.Date

data class CourseDateBlockModel(
    val date: Date,
    val title: String = "",
    val type: EventType,
    val subtitle: String = "",
    val dueTime: String = "",
    val userTimezone: String = "",
    val weight: Int? = null,
    val status: EventStatus
)
