/*
 * Shows a status snackbar on the settings screens. It turns boolean flags into a background color,
 * an action label and a label color, then hands them to ShowStatusSnackBar. Each helper maps the
 * same flags to one visual value. Success flags are checked before the error flag, and a red style
 * is used when no flag is set. Both the action and a dismissal end in onDismiss.
 */
package org.evlazo.academy.presentation.setting.componets

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.paleRed
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._common.ui.warning30
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar

@Composable
fun SettingSnackBar(
    snackBarHost: SnackbarHostState,
    isShowGPS: Boolean = false,
    isApiError: Boolean = false,
    message: Int,
    drawableIcon: Int? = null,
    isUpdatedSuccessful: Boolean = false,
    isImageDeletedSuccessFull: Boolean = false,
    isUnknownIssue: Boolean = false,
    callGPSSetting: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // isUnknownIssue does not count here. With only that flag set, showStatus is false and no
    // snackbar is requested.
    val showStatus =
        isApiError || isUpdatedSuccessful || isShowGPS || isImageDeletedSuccessFull
    val snackBarActionLabel = getSnackBarActionLabel(isUnknownIssue)
    val snackBarActionLabelColor = getSnackBarActionLabelColor(
        isApiError = isApiError,
        isUpdatedSuccessful = isUpdatedSuccessful,
        isImageDeletedSuccessFull = isImageDeletedSuccessFull
    )
    // The duration is always Short, whatever flags are passed.
    val duration = SnackbarDuration.Short
    val snackBarBackGroundColor = getSnackBarBackGroundColor(
        isApiError = isApiError,
        isUpdatedSuccessful = isUpdatedSuccessful,
        isImageDeletedSuccessFull = isImageDeletedSuccessFull
    )
    ShowStatusSnackBar(showSnackBar = showStatus,
        backgroundColor = snackBarBackGroundColor,
        message = message,
        actionLabel = snackBarActionLabel,
        actionLabelColor = snackBarActionLabelColor,
        drawableIcon = drawableIcon,
        snackBarDuration = duration,
        snackBarHostState = snackBarHost,
        onDismiss = {
            onDismiss()
        },
        userAction = {
            if (isShowGPS) {
                // Only a GPS prompt opens the GPS settings before dismissing; other snackbars just
                // dismiss.
                callGPSSetting()
            }
            onDismiss()

        })
}

fun getSnackBarDrawableIcon(
    isApiError: Boolean,
    isUpdatedSuccessful: Boolean,
    isImageDeletedSuccessFull: Boolean
): Int? {
    // Success beats error: with isApiError and isUpdatedSuccessful both true, the tick icon is
    // returned.
    return if (isUpdatedSuccessful || isImageDeletedSuccessFull) {
        AcademyIcon.completedTick
    } else if (isApiError) {
        AcademyIcon.snackbarWarning
    } else {
        null
    }
}

fun getSnackBarBackGroundColor(
    isApiError: Boolean,
    isUpdatedSuccessful: Boolean,
    isImageDeletedSuccessFull: Boolean
): Color {
    return if (isUpdatedSuccessful) {
        positive99
    } else if (isImageDeletedSuccessFull) {
        positive99
    } else if (isApiError) {
        orangeBG
    } else {
        // Reached when none of the three flags is set, for example a GPS-only prompt, which
        // therefore gets paleRed.
        paleRed
    }
}

fun getSnackBarActionLabel(isUnknownIssue: Boolean): Int? {
    // Null means no action label is passed; otherwise the OK string resource id is used.
    return if (isUnknownIssue) {
        null
    } else {
        R.string.general_ok
    }
}

fun getSnackBarActionLabelColor(
    isApiError: Boolean,
    isUpdatedSuccessful: Boolean,
    isImageDeletedSuccessFull: Boolean
): Color {
    // Uses the same order as the background, so a GPS-only prompt pairs paleRed with red100.
    return if (isUpdatedSuccessful) {
        positive20
    } else if (isImageDeletedSuccessFull) {
        positive20
    } else if (isApiError) {
        warning30
    } else {
        red100
    }
}
