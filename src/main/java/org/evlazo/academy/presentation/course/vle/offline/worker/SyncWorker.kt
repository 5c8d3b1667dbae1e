/*
 * Posts one block's completion for a course in the background through the course repository,
 * reading both ids from the worker's input data. doWork fails at once when ten attempts have
 * already run or when either id is missing. A true result from the repository ends in success,
 * while false or a thrown error asks WorkManager to run it again.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.evlazo.academy.domain.repository.CourseRepository

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted private val params: WorkerParameters,
    private val courseRepository: CourseRepository
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "sync_completion"
        const val COURSE_ID = "COURSE_ID"
        const val BLOCK_ID = "BLOCK_ID"
    }

    override suspend fun doWork(): ListenableWorker.Result {

        // Give up after too many attempts
        if (runAttemptCount >= 10) {
            return ListenableWorker.Result.failure()
        }

        // A missing id will still be missing on a later run, so the worker fails instead of
        // retrying.
        val courseId = params.inputData.getString(COURSE_ID) ?: return ListenableWorker.Result.failure()
        val blockId = params.inputData.getString(BLOCK_ID) ?: return ListenableWorker.Result.failure()

        // A failed request throws: it counts as false, so it is retried too.
        val syncResult = runCatching { courseRepository.postBlockCompletion(courseId, blockId) }.getOrDefault(false)

        return if (syncResult) {
            ListenableWorker.Result.success()
        } else {
            // Each retry raises runAttemptCount, so the cap above ends repeated failures.
            ListenableWorker.Result.retry()
        }
    }
}
