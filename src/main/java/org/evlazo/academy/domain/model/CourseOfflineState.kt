/*
 * Lists the possible download states of a course, including failure and courses that cannot be
 * downloaded.
 */
package org.evlazo.academy.domain.model

enum class CourseOfflineState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOAD_FAILED,
    NOT_DOWNLOADABLE
}
