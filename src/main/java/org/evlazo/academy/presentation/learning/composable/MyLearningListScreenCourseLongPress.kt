/*
 * Handles a long press on a course: it builds the options for the main activity's bottom sheet and
 * then opens the sheet.
 */
package org.evlazo.academy.presentation.learning.composable

import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningViewModel

internal class MyLearningListScreenCourseLongPress(
    private val myLearningState: MyLearningContract.State,
    private val viewModel: MyLearningViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : (CourseModel) -> Unit {

    override fun invoke(selectedCourseModelItem: CourseModel) {
        // Uses the state snapshot given to the constructor, while the tab checks below read
        // viewModel.state when the press happens.
        val isDownloaded =
            myLearningState.offlineCourse.map { it.id }.contains(selectedCourseModelItem.id)
        val isInProgressTypeTab = viewModel.state.typeOfScreen == CourseStages.IN_PROGRESS
        // The unenroll option is offered only on the in-progress tab and only when progress is
        // exactly 0.0. For example, 0.0 gives true and 5.0 gives false.
        mainActivityViewModel.onEvent(
            MainActivityEvents.OnCourseLongPress(
                courseModel = selectedCourseModelItem,
                isShowUnEnrollView = isInProgressTypeTab &&
                        selectedCourseModelItem.metrics.progressPercentage == 0.0,
                isMyLearningCourse = isInProgressTypeTab,
                isDownloadCourse = isDownloaded,
                isArchiveCourse = viewModel.state.typeOfScreen == CourseStages.ARCHIVED,
            )
        )
        // Sent after the long-press event, so the sheet opens with the options already set.
        mainActivityViewModel.onEvent(MainActivityEvents.UpdateBottomSheetState(true))
    }
}
