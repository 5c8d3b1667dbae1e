/*
 * Saves a web page to a local directory for offline use, running as a WorkManager coroutine job.
 * doWork reads the URL, unit name, destination path and a unit count from inputData, and ends in
 * failure at once if any of the three strings is missing. It then posts stepped progress values,
 * promotes itself to the foreground with a start message, and passes the URL and a
 * DefaultFileSaver for the directory to WebpageDownloaderOffline. The downloader's boolean, or a
 * thrown exception, picks the final foreground message and whether the result is success or
 * failure.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.io.File
import org.evlazo.academy.domain.offline.DefaultFileSaver
import org.evlazo.academy.domain.offline.WebpageDownloaderOffline
import org.evlazo.academy.presentation.course.vle.offline.createForegroundInfo

class DownloadWebPageWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Input keys that whoever enqueues this worker must use in its Data; TOTAL_UNIT_COUNT is read
     * back as a string, not an int.
     */
    companion object {
        const val TAG = "WebPageDownloadWorker"
        const val DOWNLOAD_URL = "URL"
        const val UNIT_NAME = "UNIT_NAME"
        const val DESTINATION_PATH = "DESTINATION_PATH"
        const val TOTAL_UNIT_COUNT = "TOTAL_UNIT_COUNT"
    }

    override suspend fun doWork(): Result {

        val downloadUrl = inputData.getString(DOWNLOAD_URL) ?: return Result.failure()
        val unitName = inputData.getString(UNIT_NAME) ?: return Result.failure()
        val destinationPath = inputData.getString(DESTINATION_PATH) ?: return Result.failure()
        // An absent count becomes "0", which makes the progress loop below run zero times.
        val maxValue = Integer.parseInt(inputData.getString(TOTAL_UNIT_COUNT) ?: "0")

        // Each step reports i as a whole percentage of maxValue, one second apart; with a count of
        // 4 the values are 25, 50, 75 and 100.
        for (i in 1..maxValue) {
            val outputData = Data.Builder()
                .put("progress", i * 100 / maxValue)
                .build()
            setProgressAsync(outputData)
            Thread.sleep(1000)
        }

        setForegroundAsync(createForegroundInfo("$unitName started downloading", context))

        val fileSaver = DefaultFileSaver(File(destinationPath))
        try {
            val downloader = WebpageDownloaderOffline()
            val success = downloader.download(downloadUrl, fileSaver)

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
            // The exception message goes into both the foreground text and the "error" output key,
            // so observers can see why the download failed.
            setForegroundAsync(
                createForegroundInfo(
                    "$unitName download failed: ${e.message}",
                    context
                )
            )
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
