/*
 * Use case that looks up a download's status by its Long id and returns whatever
 * DownloadCredential.checkFileStatus reports.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import org.evlazo.academy.domain.repository.DownloadCredential
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus

class CheckDownloadCredentialFileStatus @Inject constructor(
    private val downloadCredential: DownloadCredential
) {
    suspend operator fun invoke(downloadId: Long): DownloadStatus =
        downloadCredential.checkFileStatus(downloadId)
}
