/*
 * Turns a request to save a course unit for offline use into a background job. Each method wraps
 * its arguments in a DownloadScheduler.DownloadType and hands it to the scheduler. The scheduler
 * enqueues the work and returns LiveData of that job's WorkInfo, which callers observe for
 * progress and result.
 */
package org.evlazo.academy.presentation.course.vle.offline

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import java.io.File

import org.evlazo.academy.presentation.course.vle.offline.schedular.DownloadScheduler
import org.evlazo.academy.presentation.course.vle.offline.schedular.DownloadWorkerScheduler

class OfflineDownloader(private val downloadWorkerScheduler: DownloadWorkerScheduler) {

    /**
     * destinationFile becomes the job's destination folder, and the scheduler passes on only its
     * absolute path.
     */
    fun downloadWebPage(
        unitName: String,
        url: String,
        destinationFile: File,
        totalUnitCount: String
    ): LiveData<WorkInfo> {
        return downloadWorkerScheduler.download(
            DownloadScheduler.DownloadType.DownloadWebPage(
                unitName, url, destinationFile, totalUnitCount
            )
        )
    }

    /**
     * SCORM content is fetched as a zip by a different worker from the one used for web pages.
     */
    fun downloadSCORM(
        unitName: String,
        zipUrl: String,
        destinationFile: File,
        totalUnitCount: String
    ): LiveData<WorkInfo> {
        return downloadWorkerScheduler.download(
            DownloadScheduler.DownloadType.DownloadSCORM(
                unitName, zipUrl, destinationFile, totalUnitCount
            )
        )
    }
}
