/*
 * Handles enrolling in the selected course: it closes the bottom sheet, then sends a CourseEnroll
 * event carrying that course's id.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class CourseEnrollClick(
    private val selectedCourseItem: CourseModel?,
    private val mainActivityViewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        // With a null course no event is sent at all, so unlike the sibling click handlers the
        // sheet stays open.
        selectedCourseItem?.let { model ->
            mainActivityViewModel.onEvent(
                MainActivityEvents.UpdateBottomSheetState(
                    shouldShowBottomSheet = false,
                ),
            )
            mainActivityViewModel.onEvent(
                MainActivityEvents.CourseEnroll(
                    isEnrollCourseClicked = true,
                    courseId = model.id,
                ),
            )
        }
    }
}
