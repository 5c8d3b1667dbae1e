/*
 * Shows a styled status snackbar switched on and off by a boolean flag, and maps a download status
 * plus click and fetch-error flags to the values its parameters take. Inside ShowStatusSnackBar, a
 * LaunchedEffect keyed on the flag queues the message on the shared SnackbarHostState, suspends
 * until it ends, then calls onDismiss or userAction by result. While the flag is true, a
 * SnackbarHost renders each queued snackbar with padding, a rounded clipped shadow, an optional
 * icon and an optional action button that fires through SnackBarActionPerformer. The helper
 * functions below derive visibility, icon, message, action label, colours and duration from the
 * same inputs.
 */
package org.evlazo.academy.presentation.course.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._common.ui.warning30
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus

private const val SNACKBAR_HORIZONTAL_PADDING = 16
/**
 * In landscape the wider inset applies to both start and end, narrowing the snackbar from each
 * side.
 */
private const val SNACKBAR_LANDSCAPE_HORIZONTAL_PADDING = 80
private const val SNACKBAR_VERTICAL_PADDING = 8
private const val SNACKBAR_ELEVATION = 3
private const val SNACKBAR_CORNER_RADIUS = 8
/**
 * Message lines shown before the text is cut off with an ellipsis.
 */
private const val DEFAULT_SNACKBAR_MAX_LINES = 4

@Composable
fun ShowStatusSnackBar(
    showSnackBar: Boolean,
    isLandscape: Boolean = false,
    backgroundColor: Color = positive99,
    message: Int,
    setBoldStyle: Boolean = false,
    maxLines: Int = DEFAULT_SNACKBAR_MAX_LINES,
    actionLabel: Int? = null,
    actionLabelColor: Color = blue500,
    drawableIcon: Int? = null,
    drawableIconColor: Color? = null,
    snackBarDuration: SnackbarDuration,
    snackBarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    userAction: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Keyed only on showSnackBar, so changing the message, duration or other arguments while the
    // flag stays true does not show a new snackbar.
    LaunchedEffect(showSnackBar) {
        // Turning the flag off dismisses any snackbar the host still holds and returns without
        // calling onDismiss or userAction.
        if (!showSnackBar) {
            snackBarHostState.currentSnackbarData?.dismiss()
            return@LaunchedEffect
        }
        // Suspends until the snackbar times out, is dismissed or has its action performed; with
        // SnackbarDuration.Indefinite there is no timeout.
        val result = snackBarHostState.showSnackbar(
            message = context.getString(message),
            actionLabel = actionLabel?.let { context.getString(it) },
            duration = snackBarDuration,
        )
        // Dismissed also covers a timeout, while ActionPerformed follows the button's
        // performAction call.
        when (result) {
            SnackbarResult.Dismissed -> {
                onDismiss()
            }

            SnackbarResult.ActionPerformed -> {
                userAction?.invoke()
            }
        }
    }
    // The host is composed only while the flag is true, so nothing is drawn once it turns false.
    if (showSnackBar) {
        SnackbarHost(hostState = snackBarHostState) { data ->
            Snackbar(
                modifier = Modifier
                    .padding(
                        start = if (isLandscape) SNACKBAR_LANDSCAPE_HORIZONTAL_PADDING.dp else SNACKBAR_HORIZONTAL_PADDING.dp,
                        top = SNACKBAR_VERTICAL_PADDING.dp,
                        end = if (isLandscape) SNACKBAR_LANDSCAPE_HORIZONTAL_PADDING.dp else SNACKBAR_HORIZONTAL_PADDING.dp,
                        bottom = SNACKBAR_VERTICAL_PADDING.dp,
                    )
                    .shadow(
                        elevation = SNACKBAR_ELEVATION.dp,
                        shape = RoundedCornerShape(SNACKBAR_CORNER_RADIUS.dp),
                        clip = true,
                    ),
                action = {
                    data.actionLabel?.let { label ->
                        TextButton(onClick = SnackBarActionPerformer(snackBarHostState)) {
                            Text(text = label, color = actionLabelColor)
                        }
                    }
                },
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Without drawableIcon neither icon nor spacer is drawn; with no
                        // drawableIconColor, Color.Unspecified keeps the painter's own colours.
                        drawableIcon?.let {
                            Icon(
                                painter = painterResource(it),
                                contentDescription = null,
                                tint = drawableIconColor ?: Color.Unspecified,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        Text(
                            text = context.getString(message),
                            fontWeight = if (setBoldStyle) FontWeight.Bold else FontWeight.Normal,
                            maxLines = maxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                },
                backgroundColor = backgroundColor,
            )
        }
    }
}

/**
 * && binds tighter than ||, so this is isFetchError || (isDownloadClicked && status is SUCCESS,
 * FAILURE or NOT_AVAILABLE); a click with any other status gives false.
 */
fun getSnackBarVisibility(
    downloadStatus: DownloadStatus,
    isDownloadClicked: Boolean,
    isFetchError: Boolean,
): Boolean = isFetchError || isDownloadClicked
        && (
        downloadStatus == DownloadStatus.SUCCESS || downloadStatus == DownloadStatus.FAILURE
                || downloadStatus == DownloadStatus.NOT_AVAILABLE
        )

fun getSnackBarIcon(
    downloadStatus: DownloadStatus,
    isDownloadClicked: Boolean,
    isFetchError: Boolean,
): Int? = when {
    // A fetch error wins over any download status.
    isFetchError -> AcademyIcon.snackbarWarning
    isDownloadClicked -> when (downloadStatus) {
        DownloadStatus.SUCCESS -> AcademyIcon.sucessIcon
        DownloadStatus.FAILURE -> AcademyIcon.snackbarWarning
        DownloadStatus.NOT_AVAILABLE -> AcademyIcon.menuItemVleAbout
        else -> null
    }
    else -> null
}

fun getSnackBarMessage(
    downloadStatus: DownloadStatus,
    isDownloadClicked: Boolean,
    isFetchError: Boolean,
): Int = when {
    isFetchError -> R.string.credential_try_again_later
    // The first branch already took fetch errors, so this condition reduces to isDownloadClicked;
    // with neither flag set the result is credential_try_again.
    isDownloadClicked && isFetchError.not() -> when (downloadStatus) {
        DownloadStatus.SUCCESS -> R.string.credential_download_success
        DownloadStatus.FAILURE -> R.string.awards_download_failure_message
        DownloadStatus.NOT_AVAILABLE -> R.string.credential_download_not_available
        else -> R.string.awards_download_failure_message
    }
    else -> R.string.credential_try_again
}

/**
 * Only NOT_AVAILABLE and FAILURE get an OK button; the fetch-error flag plays no part here.
 */
fun getSnackBarActionText(downloadStatus: DownloadStatus): Int? = when (downloadStatus) {
    DownloadStatus.NOT_AVAILABLE,
    DownloadStatus.FAILURE,
    -> R.string.general_ok
    else -> null
}

fun getSnackBarActionTextColor(
    downloadStatus: DownloadStatus,
    isFetchError: Boolean,
): Color = if (isFetchError) {
    warning30
} else {
    when (downloadStatus) {
        DownloadStatus.NOT_AVAILABLE -> blue500
        DownloadStatus.FAILURE -> warning30
        else -> blue500
    }
}

/**
 * NOT_AVAILABLE stays until dismissed or its OK action is pressed; every other status times out as
 * Short.
 */
fun getSnackBarDuration(downloadStatus: DownloadStatus): SnackbarDuration {
    return if (downloadStatus == DownloadStatus.NOT_AVAILABLE) {
        SnackbarDuration.Indefinite
    } else {
        SnackbarDuration.Short
    }
}

fun getSnackBarBackGroundColor(downloadStatus: DownloadStatus, isFetchError: Boolean): Color {
    // NOT_AVAILABLE is checked first, so (NOT_AVAILABLE, true) gives blue150, while (SUCCESS,
    // true) gives orangeBG.
    return if (downloadStatus == DownloadStatus.NOT_AVAILABLE) {
        blue150
    } else if (downloadStatus == DownloadStatus.FAILURE || isFetchError) {
        orangeBG
    } else {
        positive99
    }
}
