/*
 * Copies the course name and welcome message HTML from the update response into
 * ProgressCourseUpdateModel, without changing or defaulting either value.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseUpdateResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseUpdateModel

object ProgressCourseUpdateMapper {
    fun map(response: ProgressCourseUpdateResponse): ProgressCourseUpdateModel {
        return ProgressCourseUpdateModel(
            courseName = response.courseName,
            welcomeMessageHtml = response.welcomeMessageHtml
        )
    }
}
