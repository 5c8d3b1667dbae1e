/*
 * Shows the modal sheet when showBottomSheetDialog is set and hides it otherwise. Before showing,
 * a pending next or previous unit click makes it send PageFinishLoading to the view model.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.material.ModalBottomSheetState

internal suspend fun syncModalSheet(
    courseReaderState: CourseReaderContract.State,
    courseReaderViewModel: CourseReaderViewModel,
    modalSheetState: ModalBottomSheetState
) {
    if (courseReaderState.showBottomSheetDialog) {
        if (courseReaderState.isNextUnitClicked || courseReaderState.isPreviousUnitClicked) {
            courseReaderViewModel.handleEvents(
                CourseReaderContract.Event.PageFinishLoading
            )
        }
        modalSheetState.show()
    } else {
        modalSheetState.hide()
    }
}
