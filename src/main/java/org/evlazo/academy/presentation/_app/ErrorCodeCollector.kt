/*
 * Turns each ErrorCode collected from a flow into a ShowErrorSnackBar event sent to
 * MainActivityViewModel through onEvent, choosing the message, action label and icon per code.
 * Most choices are fixed, but the network and maintenance cases also read the route captured at
 * construction and the view model's hasOverlayState at the moment each value arrives. Codes
 * without a branch produce no event, so the snackbar state stays as it was.
 */
package org.evlazo.academy.presentation._app

import kotlinx.coroutines.flow.FlowCollector

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

/**
 * currentAppRoute is fixed when the collector is built, so a collector made for one route keeps
 * choosing that route's messages until it is replaced; the route check below is an exact string
 * match.
 */
internal class ErrorCodeCollector(
    private val mainActivityViewModel: MainActivityViewModel,
    private val currentAppRoute: String
) : FlowCollector<ErrorCode> {
    override suspend fun emit(value: ErrorCode) {
        when (value) {
            // Only this branch uses the retry action label; every other handled code uses the
            // general OK label.
            ErrorCode.UNKNOWN_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = R.string.error_current_unknown_error_title,
                        isBoldStyle = false,
                        snackBarActionLabel = R.string.retry,
                        snackBarIcon = AcademyIcon.warningOrangeIcon,
                        errorCode = value
                    )
                )
            }

            // Sends the same message, label and icon as SERVER_ERROR; only the errorCode passed
            // along differs.
            ErrorCode.INTERNAL_SERVER_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = R.string.error_current_api_error_title,
                        isBoldStyle = false,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.snackbarWarning,
                        errorCode = value
                    )
                )
            }

            // Both unauthorized variants share one branch and one session-expired message, and
            // each passes its own code on as errorCode.
            ErrorCode.UNAUTHORIZED_ERROR_WITHOUT_DATA, ErrorCode.UNAUTHORIZED_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = R.string.error_current_session_has_expired_title,
                        isBoldStyle = false,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.snackbarWarning,
                        errorCode = value
                    )
                )
            }

            // hasOverlayState.value is read when the error is emitted, not when the collector is
            // built, so a change to isDownloadEnabled affects the next error. True picks
            // error_current_server_maintenance_title, false picks the _default variant.
            ErrorCode.SERVER_UNDER_MAINTENANCE -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId =
                        if (mainActivityViewModel.hasOverlayState.value.isDownloadEnabled) {
                            R.string.error_current_server_maintenance_title
                        } else {
                            R.string.error_current_server_maintenance_title_default
                        },
                        isBoldStyle = false,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.serverMaintenance,
                        errorCode = value
                    )
                )
            }

            ErrorCode.SERVER_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = R.string.error_current_api_error_title,
                        isBoldStyle = false,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.snackbarWarning,
                        errorCode = value
                    )
                )
            }

            // The route check wins over the download flag: on "start_learning_screen" the
            // before-logging-in message is used whatever isDownloadEnabled says. On any other
            // route, isDownloadEnabled true gives error_current_network_connection_title and false
            // gives the _default variant.
            ErrorCode.NO_NETWORK_CONNECTION -> {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = if (currentAppRoute == "start_learning_screen") {
                            R.string.error_current_network_connection_title_before_logging_in
                        } else {
                            if (mainActivityViewModel.hasOverlayState.value.isDownloadEnabled) {
                                R.string.error_current_network_connection_title
                            } else {
                                R.string.error_current_network_connection_title_default
                            }
                        }, isBoldStyle = false,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.noWifi,
                        errorCode = value
                    )
                )
            }

            else -> {}
        }
    }
}
