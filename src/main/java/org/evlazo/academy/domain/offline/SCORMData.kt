/*
 * Carries SCORM details for a course unit; initPage and schemaVersion default to empty.
 */
package org.evlazo.academy.domain.offline

data class SCORMData(
    val courseId: String,
    val unitId: String,
    val isFound: Boolean,
    val initPage: String = "",
    val schemaVersion: String = ""
)
