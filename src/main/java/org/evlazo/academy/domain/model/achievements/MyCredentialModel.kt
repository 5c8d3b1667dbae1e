/*
 * Describes one credential that belongs to a course, with its creation time, download and share
 * links, status string and identifier.
 */
package org.evlazo.academy.domain.model.achievements

import org.evlazo.academy.domain.model.courseStructure.CourseModel

data class MyCredentialModel(val course: CourseModel,
                             val created: String,
                             val downloadUrl: String,
                             val shareUrl: String,
                             val status: String,
                             val uuid: String,
)
