/*
 * Implements SyncCompletionScheduler on WorkManager. scheduleSync maps each SyncType case to a
 * one-time request for either the text completion worker or the SCORM worker and enqueues it. Both
 * requests wait for a network connection and retry with exponential backoff starting at two
 * seconds, which is shorter than the ten seconds used for downloads. Nothing is returned, so
 * callers cannot observe whether a sync succeeded.
 */
package org.evlazo.academy.presentation.course.vle.offline.schedular

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker

class SyncCompletionWorkerScheduler(context: Context) : SyncCompletionScheduler {
    /**
     * This is the process-wide WorkManager instance, so the requests survive the caller.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)

    override fun scheduleSync(type: SyncCompletionScheduler.SyncType) {
        // The when is exhaustive over the sealed type, and the SCORM body is passed on unchanged.
        when (type) {
            is SyncCompletionScheduler.SyncType.PostScormCompletion -> schedulePostScormCompletion(
                type.courseId,
                type.blockId,
                type.body
            )

            is SyncCompletionScheduler.SyncType.PostTextCompletion -> schedulePostTextCompletion(
                type.courseId,
                type.blockId
            )
        }
    }

    /**
     * Each call enqueues a new independent request, so recording the same block twice queues two
     * syncs.
     */
    private fun schedulePostTextCompletion(courseId: String, blockId: String) {

        val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .addTag(SyncWorker.TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                2000,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString(SyncWorker.COURSE_ID, courseId)
                    .putString(SyncWorker.BLOCK_ID, blockId)
                    .build()
            )
            .build()

        workManager.enqueue(workRequest)
    }

    private fun schedulePostScormCompletion(
        courseId: String,
        blockId: String,
        jsonArrayString: String
    ) {
        val workRequest = OneTimeWorkRequest.Builder(SyncScormWorker::class.java)
            .addTag(SyncScormWorker.TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                2000,
                TimeUnit.MILLISECONDS
            )
            .setInputData(
                Data.Builder()
                    .putString(SyncScormWorker.COURSE_ID, courseId)
                    .putString(SyncScormWorker.BLOCK_ID, blockId)
                    .putString(SyncScormWorker.BODY, jsonArrayString)
                    .build()
            )
            .build()

        workManager.enqueue(workRequest)
    }
}
