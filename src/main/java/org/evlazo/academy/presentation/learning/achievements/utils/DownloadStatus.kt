/*
 * Five download states, with NOT_AVAILABLE kept apart from SUCCESS and FAILURE.
 */
package org.evlazo.academy.presentation.learning.achievements.utils

enum class DownloadStatus {
    PENDING,
    RUNNING,
    SUCCESS,
    FAILURE,
    NOT_AVAILABLE,

}
