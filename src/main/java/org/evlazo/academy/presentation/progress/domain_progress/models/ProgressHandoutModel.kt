/*
 * Wraps a course's handouts as a single non-null HTML string.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressHandoutModel(
    val handoutsHtml: String
)
