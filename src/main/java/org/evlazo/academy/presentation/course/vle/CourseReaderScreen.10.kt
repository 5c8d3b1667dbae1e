package org.evlazo.academy.presentation.course.vle

import android.content.Context
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.util.IntentUtil

// Top-level helpers of the course reader screen. They map each VLE bottom sheet dialog type
// to its text, button label, button action, dismiss behaviour and button placement, and
// perform the exit and dismiss navigation.

@Composable
private fun getContent(type: VleBottomSheetDialogTypes.VleDialogTypes) = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.unenroll_alert_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.unenroll_success_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_error_incomplete_message
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.vle_alert_confirm_submission_subtitle
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_message
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_success_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_incomplete_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.vle_timed_assessment_warning_sub_title
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_content
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> R.string.blank
}

/**
 * Only the empty state returns null, meaning it has no main button.
 */
@Composable
private fun getButtonText(type: VleBottomSheetDialogTypes.VleDialogTypes): Int? = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_close
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.course_unenroll_title
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.course_unenroll_success_button
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_menu_exit_complete_now
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.doConfirm
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_button_android
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.doNext
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.doNext
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.general_next
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_leave_button
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * A null value means the dialog shows only its main button.
 */
@Composable
private fun getDismissText(type: VleBottomSheetDialogTypes.VleDialogTypes): Int? = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_continue
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_menu_exit_continue
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * This maps each dialog type to the effect of its main button. The empty state does nothing.
 */
private fun getButtonAction(
    context: Context,
    courseId: String,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    mainActivityState: MainActivityContract.MainActivityState,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) = when (vleDialogTypes) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> {
        performExitAction(navigator, resultNavigator, mainActivityState, onEventSent, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> {
        onEventSent(CourseReaderContract.Event.UnenrollCourse)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> {
        // The dialog is closed through closeDialog before the jump to discovery, in the same order
        // as the dismiss path for this type.
        closeDialog(courseId, resultNavigator, onEventSent)
        goToDiscovery(navigator, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> {
        onEventSent(CourseReaderContract.Event.ResumeCourse)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.SubmitFinishTimedAssessment(false))
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> {
        // The timed assessment is submitted with true before leaving. The plain submit dialog
        // sends false, so the flag separates a submit-on-exit from a normal confirmation.
        onEventSent(CourseReaderContract.Event.SubmitFinishTimedAssessment(true))
        // Leaving a timed assessment reuses the same exit navigation as the general exit dialog.
        performExitAction(navigator, resultNavigator, mainActivityState, onEventSent, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> {
        // The zoom alert is hidden first, so it is not still showing when the user comes back from
        // the store.
        onEventSent(CourseReaderContract.Event.DisplayZoomAlert(false))
        IntentUtil.openPlayStoreUtil(context, "https://play.google.com/store/apps/details?id=us.zoom.videomeetings")
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> {
        // Complete and incomplete results both send the same event; only their text differs.
        onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)

    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseFailingAssessment)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> {}
}

fun performExitAction(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    mainActivityState: MainActivityContract.MainActivityState,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    // An empty previous route means the reader was not opened over a known route, so the exit
    // returns to the caller with a CourseNavigationResult of true instead of popping to a route.
    val previousRoute = mainActivityState.previousRouteString
    if (previousRoute.isNotEmpty()) {
        // The previous route itself stays on the stack, since inclusive is false. popBackStack
        // returns false when that route is not in the back stack, and navigateUp then acts as the
        // fallback so the exit still leaves the reader.
        val navigatedBack = navigator.popBackStack(previousRoute, false)
        if (!navigatedBack) {
            navigator.navigateUp()
        }
    } else {
        resultNavigator.navigateBack(
            CourseNavigationResult(true)
        )
    }
    // The dialog close event and the orientation lock are sent on every path, after the navigation
    // call has been made.
    onEventSent(CourseReaderContract.Event.CloseExitCourseDialog)
    // 1 locks the screen to portrait
    walkThroughEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(1))
}

/**
 * The result is Unit for types that have a dismiss action and null for the rest. These are the
 * types that getDismissText maps to null, so no dismiss button is offered.
 */
private fun getDismissAction(
    courseId: String,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) = when (vleDialogTypes) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseExitCourseDialog)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseUnenrollCourseDialog)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> {
        closeDialog(courseId, resultNavigator, onEventSent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> {
        // The dialog is hidden before navigating home. Dismissing the finish dialog leaves the
        // course, while its main button resumes it.
        onEventSent(CourseReaderContract.Event.HideDialog)
        goToHome(navigator, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> {
        // Dismissing either assessment confirmation resets the pending navigation rather than
        // submitting anything.
        onEventSent(CourseReaderContract.Event.ResetOngoingAssessmentNavigation)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * Portrait always stacks the buttons top to bottom. In landscape, the exit, exit-assessment and
 * finish dialogs use LTR placement and every other type uses RTL.
 */
private fun getButtonPlacement(
    isDeviceInLandScape: Boolean,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes
) = if (
    vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog
    || vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog
    || vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog
)
    if (isDeviceInLandScape) ButtonPlacements.LTRPlacement else ButtonPlacements.UTBPlacement
else {
    if (isDeviceInLandScape) ButtonPlacements.RTLPlacement else ButtonPlacements.UTBPlacement
}
