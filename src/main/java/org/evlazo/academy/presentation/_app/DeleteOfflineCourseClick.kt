/*
 * Closes the bottom sheet and then asks the view model to delete the selected course's offline
 * copy, passing the whole course model.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class DeleteOfflineCourseClick(
    private val mainActivityViewModel: MainActivityViewModel,
    private val selectedCourseItem: CourseModel?,
) : () -> Unit {
    override fun invoke() {
        mainActivityViewModel.onEvent(
            MainActivityEvents.UpdateBottomSheetState(
                shouldShowBottomSheet = false,
            ),
        )
        // The close event is sent regardless; when no course is selected it is the only event
        // sent.
        selectedCourseItem?.let { course ->
            mainActivityViewModel.onEvent(
                MainActivityEvents.ShouldDeleteOfflineCourse(
                    shouldDeleteOfflineCourse = true,
                    selectedCourseModel = course,
                ),
            )
        }
    }
}
