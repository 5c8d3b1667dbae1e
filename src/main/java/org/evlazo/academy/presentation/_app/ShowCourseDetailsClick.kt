/*
 * Closes the bottom sheet and then requests the course details page for the selected course
 * through a ShouldShowCourseDetailsPage event with its flag set to true.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class ShowCourseDetailsClick(
    private val mainActivityViewModel: MainActivityViewModel,
    private val selectedCourseItem: CourseModel?,
) : () -> Unit {
    override fun invoke() {
        // The close is sent before the details request, so the view model receives the
        // hidden-sheet state before it gets the page request.
        mainActivityViewModel.onEvent(
            MainActivityEvents.UpdateBottomSheetState(
                shouldShowBottomSheet = false,
            ),
        )
        // A null course only closes the sheet.
        selectedCourseItem?.let { model ->
            mainActivityViewModel.onEvent(
                MainActivityEvents.ShouldShowCourseDetailsPage(
                    shouldShowCourseDetailsPage = true,
                    selectedCourseModel = model,
                ),
            )
        }
    }
}
