/*
 * Hands a URL to the injected Android DownloadManager as a system download, then reads that
 * download's state back as the app's DownloadStatus. downloadFile must run first, because the Long
 * id it returns is the only key that checkFileStatus accepts.
 */
package org.evlazo.academy.data.repository

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import javax.inject.Inject
import org.evlazo.academy.domain.repository.DownloadCredential
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus

class DownloadCredentialImpl @Inject constructor(
    private val downloadManager: DownloadManager
) : DownloadCredential {
    /**
     * The file is saved under fileName in the public Downloads folder, and the same name titles
     * the notification. The MIME type is always PDF, whatever the URL serves.
     */
    override suspend fun downloadFile(url: String, fileName: String): Long {
        val uri: Uri = Uri.parse(url)

        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(fileName)
            .setMimeType("application/pdf")

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        // enqueue returns the id right away while the system service runs the transfer, so this
        // call does not wait for the file.
        return downloadManager.enqueue(request)
    }

    override suspend fun checkFileStatus(downloadId: Long): DownloadStatus {
        val query = DownloadManager.Query().setFilterById(downloadId)
        // use closes the cursor on every path. A missing row maps to FAILURE, and so does any
        // status other than pending, running or successful, such as paused.
        return downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_PENDING -> DownloadStatus.PENDING
                    DownloadManager.STATUS_RUNNING -> DownloadStatus.RUNNING
                    DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.SUCCESS
                    else -> DownloadStatus.FAILURE
                }
            } else {
                DownloadStatus.FAILURE
            }
        }
    }
}
