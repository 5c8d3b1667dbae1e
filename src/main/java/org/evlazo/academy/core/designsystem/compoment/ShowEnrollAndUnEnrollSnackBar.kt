/*
 * Turns five enroll and unenroll outcome flags into one status snackbar. Separate getters each
 * derive one part from the same flags: visibility, icon, message, action label and colours. The
 * composable then hands all of them to ShowStatusSnackBar. The getters check the flags in
 * different orders, so if more than one flag is true the parts can come from different cases. For
 * example, isEnrollFailed together with isUnEnrollSuccessful gives the unenroll-success icon and
 * colours with the failed-enroll message. The action button and dismissal both call the same
 * onDismiss.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.paleRed
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar

@Composable
fun ShowEnrollAndUnEnrollSnackBar(
    snackBarHost: SnackbarHostState,
    isEnrollSuccessful: Boolean = false,
    isEnrollFailed: Boolean = false,
    isUnEnrollSuccessful: Boolean = false,
    isUnEnrollFailed: Boolean = false,
    isUnknownIssue: Boolean = false,
    onDismiss: () -> Unit = {}
) {

    // Visible as soon as any one flag is set; with every flag false the snackbar is not shown.
    val snackBarVisibility = getSnackBarVisibility(
        isEnrollSuccessful,
        isEnrollFailed,
        isUnEnrollSuccessful,
        isUnEnrollFailed,
        isUnknownIssue
    )
    val snackBarDrawableIcon =
        getSnackBarDrawableIcon(
            isEnrollSuccessful,
            isEnrollFailed,
            isUnEnrollSuccessful,
            isUnEnrollFailed
        )
    val snackBarMessage = getSnackBarMessage(
        isEnrollSuccessful,
        isEnrollFailed,
        isUnEnrollSuccessful,
        isUnEnrollFailed
    )
    // The OK label is dropped only for the unknown-issue case.
    val snackBarActionLabel = getSnackBarActionLabel(isUnknownIssue)
    // Colours look only at the two success flags, so both failures and the unknown issue fall
    // through to the red tones.
    val snackBarActionLabelColor = getSnackBarActionLabelColor(
        isEnrollSuccessful,
        isUnEnrollSuccessful
    )
    val duration = SnackbarDuration.Short
    val snackBarBackGroundColor =
        getSnackBarBackGroundColor(isEnrollSuccessful, isUnEnrollSuccessful)

    ShowStatusSnackBar(
        showSnackBar = snackBarVisibility,
        backgroundColor = snackBarBackGroundColor,
        message = snackBarMessage,
        actionLabel = snackBarActionLabel,
        actionLabelColor = snackBarActionLabelColor,
        drawableIcon = snackBarDrawableIcon,
        snackBarDuration = duration,
        snackBarHostState = snackBarHost,
        userAction = { onDismiss() },
        onDismiss = { onDismiss() }
    )
}

/**
 * Checks enroll success, then unenroll success, then either failure. It returns null when only
 * isUnknownIssue is set, or when no flag is set.
 */
fun getSnackBarDrawableIcon(
    isEnrollSuccessful: Boolean,
    isEnrollFailed: Boolean,
    isUnEnrollSuccessful: Boolean,
    isUnEnrollFailed: Boolean
): Int? {
    return if (isEnrollSuccessful) AcademyIcon.enrolledSuccessIcon
    else if (isUnEnrollSuccessful) AcademyIcon.unEnrolledSuccessIcon
    else if (isUnEnrollFailed || isEnrollFailed) AcademyIcon.warningIcon
    else null
}

/**
 * A positive tone for either success; paleRed for every other case, including the unknown issue.
 */
fun getSnackBarBackGroundColor(
    isEnrollSuccessful: Boolean,
    isUnEnrollSuccessful: Boolean
): Color {
    return if (isEnrollSuccessful || isUnEnrollSuccessful) positive99 else paleRed
}

fun getSnackBarActionLabel(isUnknownIssue: Boolean): Int? {
    return if (isUnknownIssue) null else R.string.general_ok
}

/**
 * Enroll success gives positive20 and unenroll success gives blue500; any failure or unknown issue
 * gives red100.
 */
fun getSnackBarActionLabelColor(
    isEnrollSuccessful: Boolean,
    isUnEnrollSuccessful: Boolean
): Color {
    return if (isEnrollSuccessful) positive20
    else if (isUnEnrollSuccessful) blue500
    else red100
}

/**
 * The order is enroll success, enroll failure, unenroll success, unenroll failure. With none of
 * these set it falls back to the unknown-issue text, even when isUnknownIssue itself is false.
 */
fun getSnackBarMessage(
    isEnrollSuccessful: Boolean,
    isEnrollFailed: Boolean,
    isUnEnrollSuccessful: Boolean,
    isUnEnrollFailed: Boolean
): Int {
    return if (isEnrollSuccessful) R.string.successfully_enrolled_message
    else if (isEnrollFailed) R.string.failed_enrolled_message
    else if (isUnEnrollSuccessful) R.string.successfully_unenrolled_message
    else if (isUnEnrollFailed) R.string.failed_unenrolled_message
    else R.string.general_unknown_issue
}

/**
 * True if any of the five outcome flags is set.
 */
fun getSnackBarVisibility(
    isEnrollSuccessful: Boolean,
    isEnrollFailed: Boolean,
    isUnEnrollSuccessful: Boolean,
    isUnEnrollFailed: Boolean,
    isUnknownIssue: Boolean
) = isEnrollSuccessful || isEnrollFailed || isUnEnrollSuccessful || isUnEnrollFailed || isUnknownIssue
