/*
 * Declares a file download that returns a Long id, which checkFileStatus takes to report a
 * DownloadStatus.
 */
package org.evlazo.academy.domain.repository

import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus

interface DownloadCredential {
    suspend fun downloadFile(url: String, fileName: String): Long

    suspend fun checkFileStatus(downloadId: Long): DownloadStatus
}
