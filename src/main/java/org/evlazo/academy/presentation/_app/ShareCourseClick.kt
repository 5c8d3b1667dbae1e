/*
 * Closes the bottom sheet and then asks the view model to share the selected course, passing the
 * whole CourseModel in a ShouldShareCourse event.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class ShareCourseClick(
    private val mainActivityViewModel: MainActivityViewModel,
    private val selectedCourseItem: CourseModel?,
) : () -> Unit {
    override fun invoke() {
        mainActivityViewModel.onEvent(
            MainActivityEvents.UpdateBottomSheetState(
                shouldShowBottomSheet = false,
            ),
        )
        // Skipped when no course is selected, leaving the close as the only event sent.
        selectedCourseItem?.let { course ->
            mainActivityViewModel.onEvent(
                MainActivityEvents.ShouldShareCourse(
                    shouldShareCourse = true,
                    selectedCourseModel = course,
                ),
            )
        }
    }
}
