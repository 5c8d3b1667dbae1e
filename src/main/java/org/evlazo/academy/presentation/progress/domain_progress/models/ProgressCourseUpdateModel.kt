/*
 * Course name plus an optional welcome message held as HTML text.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressCourseUpdateModel(
    val courseName: String,
    val welcomeMessageHtml: String?
)
