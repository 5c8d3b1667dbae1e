/*
 * Handles a request to delete the offline course: it sends DeleteOfflineCourse, then closes the
 * sheet by calling hideBottomSheetState with the given scope.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class DeleteOfflineCourseAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (String) -> Unit {

    /**
     * The String argument is unused.
     */
    override fun invoke(it: String) {
        onEventSent(CourseDetailContract.Event.DeleteOfflineCourse)
        hideBottomSheetState(coroutineScope, sheetState)
    }
}
