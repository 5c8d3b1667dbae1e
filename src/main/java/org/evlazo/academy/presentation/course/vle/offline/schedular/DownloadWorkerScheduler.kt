/*
 * Implements DownloadScheduler on WorkManager. download maps each DownloadType case to a one-time
 * request for either the web page worker or the zip worker. Both requests wait for a network
 * connection and retry with exponential backoff starting at ten seconds. Their arguments travel as
 * string input data under keys that the worker defines. After enqueueing, the request's id is used
 * to return LiveData that tracks that job's state.
 */
package org.evlazo.academy.presentation.course.vle.offline.schedular

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import org.evlazo.academy.presentation.course.vle.offline.worker.DownloadWebPageWorker
import org.evlazo.academy.presentation.course.vle.offline.worker.DownloadZipWorker

class DownloadWorkerScheduler(context: Context) : DownloadScheduler {
    /**
     * WorkManager.getInstance returns the process-wide instance, so work queued here shares a
     * queue with the rest of the app.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)

    override fun download(type: DownloadScheduler.DownloadType): LiveData<WorkInfo> {
        // The when is exhaustive over the sealed type. Each File is reduced to its absolute path
        // because work input data cannot hold a File.
        return when (type) {
            is DownloadScheduler.DownloadType.DownloadSCORM -> downloadZip(
                type.unitName, type.zipUrl, type.destinationFolder.absolutePath,
                type.totalUnitCount
            )

            is DownloadScheduler.DownloadType.DownloadWebPage -> downloadWebPage(
                type.unitName,
                type.url, type.destinationFolder.absolutePath, type.totalUnitCount
            )
        }
    }

    private fun downloadWebPage(
        unitName: String,
        url: String,
        destinationPath: String,
        totalUnitCount: String,
    ): LiveData<WorkInfo> {
        // Each call builds a new request, so downloading the same unit twice runs two independent
        // jobs.
        val workRequest = OneTimeWorkRequest.Builder(
            DownloadWebPageWorker::class.java
        )
            .addTag(DownloadWebPageWorker.TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString(DownloadWebPageWorker.UNIT_NAME, unitName)
                    .putString(DownloadWebPageWorker.DOWNLOAD_URL, url)
                    .putString(DownloadWebPageWorker.DESTINATION_PATH, destinationPath)
                    .putString(DownloadWebPageWorker.TOTAL_UNIT_COUNT, totalUnitCount)
                    .build()
            )
            .build()

        // The request is enqueued before its id is looked up, so the returned LiveData follows a
        // job that already exists.
        workManager.enqueue(workRequest)
        @Suppress("UNCHECKED_CAST")
        return workManager.getWorkInfoByIdLiveData(workRequest.id) as LiveData<WorkInfo>
    }

    private fun downloadZip(
        unitName: String,
        zipUrl: String,
        destinationPath: String,
        totalUnitCount: String,
    ): LiveData<WorkInfo> {
        // This uses the same constraints and backoff as the web page request, but with the zip
        // worker's class, tag and keys. The two builders must be kept in step by hand.
        val workRequest = OneTimeWorkRequest.Builder(
            DownloadZipWorker::class.java
        )
            .addTag(DownloadZipWorker.TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString(DownloadZipWorker.UNIT_NAME, unitName)
                    .putString(DownloadZipWorker.DOWNLOAD_ZIP_URL, zipUrl)
                    .putString(DownloadZipWorker.DESTINATION_PATH, destinationPath)
                    .putString(DownloadZipWorker.TOTAL_UNIT_COUNT, totalUnitCount)
                    .build()
            )
            .build()

        // The returned LiveData follows only this request's id, not the other jobs that share the
        // tag.
        workManager.enqueue(workRequest)
        @Suppress("UNCHECKED_CAST")
        return workManager.getWorkInfoByIdLiveData(workRequest.id) as LiveData<WorkInfo>
    }
}
