package org.evlazo.academy.presentation.course.vle

import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDialogTypes
import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.ProgressMainScreenDestination
import org.evlazo.academy.presentation.destinations.VleAboutScreenDestination
import org.evlazo.academy.presentation.destinations.VleModulesListScreenDestination

// Helpers that pick snackbar images, texts, colours and durations from the screen state,
// the navigation helpers for leaving the course screen, and the dialog properties, icons
// and titles for the bottom sheet dialogs.

@Composable
private fun getSnackBarImage(state: CourseReaderContract.State): Int? =
    if (state.showAchievementSnackBar) AcademyIcon.snackBarAchievement else if (state.showScrollExplanationSnackBar) AcademyIcon.credentialsInfo else null

/**
 * When neither flag is set, this still returns a real string id. getSnackBarVisibility is false
 * then, so that text is not shown.
 */
@Composable
private fun getSnackBarContent(state: CourseReaderContract.State): Int =
    if (state.showAchievementSnackBar) R.string.vle_success_microcredential_subtitle else if (state.showScrollExplanationSnackBar) R.string.vle_swipe_up_down else R.string.vle_success_microcredential_subtitle

@Composable
private fun getSnackBarVisibility(state: CourseReaderContract.State): Boolean =
    state.showAchievementSnackBar || state.showScrollExplanationSnackBar

@Composable
private fun getActionLabel(state: CourseReaderContract.State): Int? =
    if (state.showScrollExplanationSnackBar) R.string.general_ok else if (state.showAchievementSnackBar) R.string.general_close else null

@Composable
private fun getSnackBarBackground(state: CourseReaderContract.State): Color =
    if (state.showAchievementSnackBar) positive99 else blue150

/**
 * Only the scroll explanation stays up until dismissed, with OK as its action. The achievement
 * snackbar and the no-flag case use Short.
 */
@Composable
private fun getSnackBarDuration(state: CourseReaderContract.State): SnackbarDuration =
    if (state.showAchievementSnackBar) {
        SnackbarDuration.Short
    } else if (state.showScrollExplanationSnackBar) {
        SnackbarDuration.Indefinite
    } else {
        SnackbarDuration.Short
    }

private fun goToDiscovery(
    navigator: DestinationsNavigator,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    // The overlay gets the same LockOrientationChange(1) event here, in goToHome and in
    // goToAchievementDetail, always before navigating. The routes that stay inside the course do
    // not send it.
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(1))
    navigator.navigate(
        DiscoveryListScreenDestination()
    ) {
        // popUpTo is not inclusive, so an existing Discovery entry stays and everything above it
        // is popped before the new Discovery is pushed. If no Discovery entry is on the back
        // stack, nothing is popped.
        popUpTo(DiscoveryListScreenDestination.route)
    }
}

internal fun goToHome(navigator: DestinationsNavigator, overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit) {
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(1))
    navigator.navigate(HomeScreenDestination) {
        // inclusive = true also pops the old Home entry, so only the new Home is left at that
        // spot.
        popUpTo(HomeScreenDestination.route) { inclusive = true }
    }
}

internal fun goToVleAbout(
    navigator: DestinationsNavigator,
    courseId: String
) {
    navigator.navigate(
        VleAboutScreenDestination(
            courseId = courseId
        )
    )
}

internal fun goToModuleIndex(
    navigator: DestinationsNavigator,
    courseId: String,
    unitId: String
) {
    navigator.navigate(
        VleModulesListScreenDestination(
            courseId = courseId,
            unitId = unitId
        )
    )
}

internal fun goToForum(
    navigator: DestinationsNavigator,
    courseId: String
) {
    navigator.navigate(
        CourseDiscussionsTopicsScreenDestination(
            courseId = courseId
        )
    )
}

internal fun goToProgress(
    navigator: DestinationsNavigator,
    courseId: String,
    unitId: String
) {
    navigator.navigate(
        ProgressMainScreenDestination(
            courseId = courseId,
            unitId = unitId
        )
    )
}

internal fun goToAchievementDetail(
    navigator: DestinationsNavigator,
    uuid: String,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(1))
    navigator.navigate(
        CourseCredentialsScreenDestination(
            uuid = uuid,
            refreshCredentials = true
        )
    ) {
        // This pops back to Home and keeps it, so Back from the credentials screen returns to
        // Home, not to the course reader.
        popUpTo(HomeScreenDestination.route)
    }
}


private fun closeDialog(
    courseId: String,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    onEventSent: (CourseReaderContract.Event) -> Unit
) {
    // The dialog-close event goes out before navigating back, so the reader state is updated
    // before this screen leaves. The caller receives true together with courseId.
    onEventSent(CourseReaderContract.Event.CloseUnenrollSuccessDialog)
    resultNavigator.navigateBack(CourseNavigationResult(true, courseId))
}

/**
 * Back press and outside taps are ignored, so these dialogs close only through their own actions.
 * In landscape the platform default width is turned off.
 */
@Composable
private fun getDialogProperties(state: CourseReaderContract.State) =
    DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = !state.isLandscape
    )

/**
 * showIcon = false gives null for every type. EmptyStateSheetDialog never has an icon.
 */
@Composable
internal fun getIcon(showIcon: Boolean, type: VleDialogTypes): Int? {
    return when (type) {
        is VleDialogTypes.ShowExitSheetDialog -> if (showIcon) AcademyIcon.logOutLeft else null
        is VleDialogTypes.ShowUnEnrollSheetDialog -> if (showIcon) AcademyIcon.assessmentInfoIcon else null
        is VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> if (showIcon) AcademyIcon.successCheckmark else null
        is VleDialogTypes.ShowFinishSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowSubmitAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentFailureImage else null
        is VleDialogTypes.ShowZoomSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowCompleteAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentSuccessImage else null
        is VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowFailAssessmentSheetDialog -> if (showIcon) AcademyIcon.vleFailTimedAssessmentIcon else null
        is VleDialogTypes.ShowExitAssessmentSheetDialog -> if (showIcon) AcademyIcon.vleFailAssessmentIcon else null
        is VleDialogTypes.EmptyStateSheetDialog ->  null
    }
}

/**
 * Every type maps to a string id, with EmptyStateSheetDialog using R.string.blank, so callers
 * never get null.
 */
@Composable
internal fun getTitle(type: VleDialogTypes): Int {
    return when (type) {
        is VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_title
        is VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.unenroll_alert_title
        is VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.unenroll_success_title
        is VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_error_incomplete_title
        is VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_title
        is VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.vle_alert_confirm_submission_title
        is VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.vle_modal_timed_assessment_success_heading
        is VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_incomplete_heading
        is VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.vle_timed_assessment_warning_title
        is VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_title
        is VleDialogTypes.EmptyStateSheetDialog -> R.string.blank
    }
}
