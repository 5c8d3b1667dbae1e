/*
 * A dismiss callback for a VLE bottom sheet that branches on the dialog type held in the reader
 * state captured at construction. A blocked-content dialog sends ShowContentBlocked to the view
 * model. Any other type goes to getDismissAction, with events routed to the course reader and main
 * activity view models.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult

internal class VleDismissAction(
    private val courseReaderState: CourseReaderContract.State,
    private val courseReaderViewModel: CourseReaderViewModel,
    private val courseId: String,
    private val vleDialogTypes: VleBottomSheetDialogTypes,
    private val navigator: DestinationsNavigator,
    private val resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    private val mainActivityViewModel: MainActivityViewModel
) : () -> Unit {
    override fun invoke() {
        // This compares the state's dialog type, not the vleDialogTypes argument, so the state
        // decides this branch even if the two differ.
        if ((courseReaderState.pVleBottomSheetDialogTypes
                    == VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked)
        ) {
            courseReaderViewModel.handleEvents(
                CourseReaderContract.Event.ShowContentBlocked
            )
        } else {
            getDismissAction(
                courseId = courseId,
                vleDialogTypes = (vleDialogTypes as VleBottomSheetDialogTypes.VleDialogTypes),
                navigator = navigator,
                resultNavigator = resultNavigator,
                onEventSent = { event ->
                    courseReaderViewModel.handleEvents(event)
                },
                walkThroughEvent = { event ->
                    mainActivityViewModel.onEvent(event)
                }
            )
        }
    }
}
