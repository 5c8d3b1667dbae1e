/*
 * Progress callback for course download work that adds each report to running totals shared
 * through the Ref holders. It then writes the result into the view model's state as DOWNLOADING,
 * or as DOWNLOADED once every unit has finished.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.work.WorkInfo
import org.evlazo.academy.domain.model.CourseOfflineState
import kotlin.jvm.internal.Ref

internal class DownloadProgressListener(
    private val completedUnits: Ref.IntRef,
    private val totalProgress: Ref.FloatRef,
    private val totalUnits: Int,
    private val stateUpdated: Ref.BooleanRef,
    private val viewModel: CourseDetailViewModel
) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        val progress = workInfo.progress.getInt("progress", 0)
        if (progress == 100) {
            completedUnits.element += 1
        }
        // For example, with totalUnits 4 a report of 50 adds 0.5, so overall progress is (0.5 / 4)
        // * 100 = 12.5, truncated to 12 and capped at 100.
        totalProgress.element += (progress / 100.0f)
        val overallProgress =
            ((totalProgress.element / totalUnits) * 100).coerceAtMost(100f).toInt()

        when {
            // Once the shared flag is set, DOWNLOADED is final, because neither branch writes
            // state again.
            !stateUpdated.element && completedUnits.element == totalUnits -> {
                stateUpdated.element = true
                viewModel.state = viewModel.state.copy(
                    courseOfflineState = CourseOfflineState.DOWNLOADED,
                    downloadProgress = overallProgress
                )
            }

            !stateUpdated.element && (workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING) -> {
                viewModel.state = viewModel.state.copy(
                    courseOfflineState = CourseOfflineState.DOWNLOADING,
                    downloadProgress = overallProgress
                )
            }
        }
    }
}
