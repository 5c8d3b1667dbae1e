/*
 * Defines how progress syncs are queued: a caller picks a text or SCORM completion case, and
 * scheduleSync returns nothing.
 */
package org.evlazo.academy.presentation.course.vle.offline.schedular

interface SyncCompletionScheduler {
    fun scheduleSync(type: SyncType)

    sealed interface SyncType {
        class PostTextCompletion(
            val courseId: String,
            val blockId: String
        ) : SyncType

        // body holds SCORM data that is already serialized as a JSON string.
        class PostScormCompletion(
            val courseId: String,
            val blockId: String,
            val body: String
        ) : SyncType
    }
}
