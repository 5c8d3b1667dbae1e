/*
 * A no-argument callback for a VLE bottom sheet button that hands all its captured dependencies to
 * getButtonAction. Course reader events raised by that function go to
 * CourseReaderViewModel.handleEvents, and walkthrough events go to MainActivityViewModel.onEvent.
 * The captured walkthrough state is passed along as mainActivityState.
 */
package org.evlazo.academy.presentation.course.vle

import android.content.Context
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult

internal class VleButtonAction(
    private val context: Context,
    private val courseId: String,
    private val vleDialogTypes: VleBottomSheetDialogTypes,
    private val navigator: DestinationsNavigator,
    private val resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    private val walkThroughState: MainActivityContract.MainActivityState,
    private val courseReaderViewModel: CourseReaderViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : () -> Unit {
    override fun invoke() {
        getButtonAction(
            context = context,
            courseId = courseId,
            vleDialogTypes = (vleDialogTypes as VleBottomSheetDialogTypes.VleDialogTypes),
            navigator = navigator,
            resultNavigator = resultNavigator,
            mainActivityState = walkThroughState,
            onEventSent = { event ->
                courseReaderViewModel.handleEvents(event)
            },
            walkThroughEvent = { event ->
                mainActivityViewModel.onEvent(event)
            }
        )
    }
}
