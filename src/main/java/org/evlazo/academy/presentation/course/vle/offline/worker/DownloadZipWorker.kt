/*
 * Downloads a zip archive and unpacks it into a target directory for offline use, running as a
 * WorkManager coroutine job. The URL, unit name and destination path come from inputData, and a
 * missing value fails the work before anything is fetched. A unit count sets how many one-second
 * progress steps are reported first. After that the worker enters the foreground and calls
 * DownloadAndUnzipTask.downloadZip. A true return yields success output holding the link. A false
 * return or an exception yields failure output, and the exception case also carries the error
 * message.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.io.File
import org.evlazo.academy.domain.offline.DownloadAndUnzipTask
import org.evlazo.academy.presentation.course.vle.offline.createForegroundInfo

class DownloadZipWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * The keys match DownloadWebPageWorker except the URL key, which is "ZIP_URL" here, so callers
     * must fill in the right one for each worker.
     */
    companion object {
        const val TAG = "DownloadZipWorker"
        const val DOWNLOAD_ZIP_URL = "ZIP_URL"
        const val UNIT_NAME = "UNIT_NAME"
        const val DESTINATION_PATH = "DESTINATION_PATH"
        const val TOTAL_UNIT_COUNT = "TOTAL_UNIT_COUNT"
    }

    override suspend fun doWork(): Result {

        val downloadUrl = inputData.getString(DOWNLOAD_ZIP_URL) ?: return Result.failure()
        val unitName = inputData.getString(UNIT_NAME) ?: return Result.failure()
        val destinationPath = inputData.getString(DESTINATION_PATH) ?: return Result.failure()
        val maxValue = Integer.parseInt(inputData.getString(TOTAL_UNIT_COUNT) ?: "0")

        // A count of 3 gives progress values of 33, 66 and 100, because the integer division drops
        // remainders.
        for (i in 1..maxValue) {
            val outputData = Data.Builder()
                .put("progress", i * 100 / maxValue)
                .build()
            setProgressAsync(outputData)
            Thread.sleep(1000)
        }

        setForegroundAsync(createForegroundInfo("$unitName started downloading", context))
        val targetDir = File(destinationPath)
        val downloadAndUnzipTask = DownloadAndUnzipTask()
        try {
            // Only this call and what follows it sit inside the try, so only failures from the
            // download and unzip reach the catch block.
            val success = downloadAndUnzipTask.downloadZip(downloadUrl, targetDir)
            return if (success) {
                setForegroundAsync(createForegroundInfo("$unitName download complete", context))
                Result.success(
                    Data.Builder()
                        .put("status", "success")
                        .put("link", downloadUrl)
                        .build()
                )
            } else {
                setForegroundAsync(createForegroundInfo("$unitName download failed", context))
                Result.failure(
                    Data.Builder()
                        .put("status", "failure")
                        .put("link", downloadUrl)
                        .build()
                )
            }
        } catch (e: Exception) {
            setForegroundAsync(
                createForegroundInfo(
                    "$unitName download failed: ${e.message}",
                    context
                )
            )
            // Result.failure ends the work item without a retry, so a failed zip download is not
            // attempted again by this worker.
            return Result.failure(
                Data.Builder()
                    .put("status", "failure")
                    .put("link", downloadUrl)
                    .put("error", e.message)
                    .build()
            )
        }
    }
}
