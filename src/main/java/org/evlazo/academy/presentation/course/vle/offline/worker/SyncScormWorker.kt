/*
 * Posts stored SCORM values for one course block to the server through CourseRepository, as a
 * Hilt-injected WorkManager job. The course id, block id and a JSON array body arrive in
 * inputData. A missing value, or reaching the attempt cap, ends the work as failure. Otherwise the
 * outcome of postSCORMSetValues decides between success and retry.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.json.JSONArray
import org.evlazo.academy.domain.repository.CourseRepository

@HiltWorker
class SyncScormWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted private val params: WorkerParameters,
    private val courseRepository: CourseRepository
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "scorm_sync_completion"
        const val COURSE_ID = "COURSE_ID"
        const val BLOCK_ID = "BLOCK_ID"
        const val BODY = "BODY"
    }

    override suspend fun doWork(): Result {

        // runAttemptCount starts at 0, so at most ten runs reach the request, and the eleventh run
        // stops here.
        if (runAttemptCount >= 10) {
            return Result.failure()
        }

        val courseId = params.inputData.getString(COURSE_ID) ?: return Result.failure()
        val blockId = params.inputData.getString(BLOCK_ID) ?: return Result.failure()
        val body = params.inputData.getString(BODY) ?: return Result.failure()
        // The body is parsed before the request, outside runCatching, so only the repository call
        // is guarded.
        val array = JSONArray(body)

        // Any exception from the request becomes false here, so network errors are treated like a
        // rejected post.
        val result = runCatching { courseRepository.postSCORMSetValues(courseId, blockId, array) }.getOrDefault(false)

        // A false result, or a failed request, asks WorkManager to retry, up to the attempt limit above.
        return if (result == true) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
