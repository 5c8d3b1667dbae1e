/*
 * Use case that starts a file download and returns the Long id from DownloadCredential, the same
 * kind of id CheckDownloadCredentialFileStatus takes.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import org.evlazo.academy.domain.repository.DownloadCredential

class DownloadCredentialFile @Inject constructor(
    private val downloadCredential: DownloadCredential
) {
    suspend operator fun invoke(url: String, fileTitle: String): Long =
        downloadCredential.downloadFile(url, fileTitle)
}
