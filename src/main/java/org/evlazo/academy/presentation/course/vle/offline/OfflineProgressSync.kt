/*
 * Queues a learner's progress to be reported in the background once a network connection is
 * available. Each method wraps its ids in a SyncCompletionScheduler.SyncType and passes it to the
 * scheduler.
 */
package org.evlazo.academy.presentation.course.vle.offline

import org.json.JSONArray
import org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionScheduler
import org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionWorkerScheduler

class OfflineProgressSync(private val syncCompletionWorkerScheduler: SyncCompletionWorkerScheduler) {
    fun recordUserProgression(
        courseId: String,
        blockId: String
    ) {
        syncCompletionWorkerScheduler.scheduleSync(
            SyncCompletionScheduler.SyncType.PostTextCompletion(
                courseId,
                blockId
            )
        )
    }

    /**
     * unitId is carried as the block id of the SCORM sync case.
     */
    fun recordUserSCORMProgress(
        courseId: String,
        unitId: String,
        scormArray: JSONArray
    ) {
        // The array is serialized here because WorkManager input data holds only primitive values
        // and strings.
        syncCompletionWorkerScheduler.scheduleSync(
            SyncCompletionScheduler.SyncType.PostScormCompletion(
                courseId,
                unitId,
                scormArray.toString()
            )
        )
    }
}
