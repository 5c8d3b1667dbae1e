/*
 * Shows one team's detail screen, built from TeamDetailViewModel state, with a post-creation
 * bottom sheet over the main scaffold and an alert dialog. The dialog's text, icon, button labels
 * and button actions are each picked by the top-level helpers from the state's nullable dialog
 * type. The helpers all branch on the same three cases: no dialog, JOINED and LEAVING. Back
 * presses return the model's teamUpdated flag to the previous destination, and view-model UI
 * events are collected once for the life of the screen.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.domain.interactors.user.LocalActiveUser
import org.evlazo.academy.presentation._common.composable.CustomWhoAlertDialog
import org.evlazo.academy.presentation._navigation.TeamDetailScreenNavArgs
import org.evlazo.academy.presentation.teams.team.TeamDetailContract
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel
import org.evlazo.academy.util.extensions.isTalkbackActivated
import org.evlazo.academy.util.extensions.stringArgResource

@Destination(navArgsDelegate = TeamDetailScreenNavArgs::class)
@Composable
fun TeamDetailScreen(
    model: TeamDetailViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    shouldUpdateTeams : ResultBackNavigator<Boolean>
) {
    val talkbackActivated = isTalkbackActivated()
    // Held here rather than in the scaffold so it survives recompositions; plain remember means it
    // resets after a configuration change.
    val userHasRemovedAlert = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Overrides system back so the caller receives teamUpdated as a result, for example true after
    // the user leaves the team, and can refresh its team list.
    BackHandler {
        shouldUpdateTeams.navigateBack(model.state.teamUpdated)
    }
    // The constant key starts collection once on entering composition and cancels it when the
    // screen leaves.
    LaunchedEffect(true) {
        // Navigation events from the view model close the bottom sheet
        model.getUiEvent().collect(NavigationCollector(coroutineScope, bottomSheetState))
    }
    val showDialog = model.state.showDialog
    val dialogType = model.state.dialogType
    // A missing team yields an empty title, so the JOINED text still formats without a crash.
    val topicTitle = model.state.team?.topicTitle ?: ""
    val dialogText = getDialogText(dialogType = dialogType, teamTitle = topicTitle)
    val iconId = getIconId(model.state.dialogType)
    val dismissTextId = getDismissTextId(model.state.dialogType)
    val confirmTextId = getConfirmTextId(model.state.dialogType)
    // The button lambdas re-read model.state.dialogType when clicked instead of capturing the
    // value from this composition, so they act on the current dialog type.
    CustomWhoAlertDialog(
        showDialog = showDialog,
        onCloseDialog = { model.onEvent(TeamDetailContract.Event.CloseDialog) },
        contentText = dialogText,
        dismissTextId = dismissTextId,
        onDismissAction = { getDismissAction(model.state.dialogType, model) },
        confirmTextId = confirmTextId,
        onConfirmAction = { getConfirmAction(model.state.dialogType, model) },
        icon = iconId
    )

    // Every composable in both the sheet and the scaffold can read the current user profile from
    // LocalActiveUser without it being passed down.
    CompositionLocalProvider(LocalActiveUser provides model.state.userProfile) {
        ModalBottomSheetLayout(
            sheetContent = {
                with(CreatePostSheet(model, coroutineScope, bottomSheetState, focusRequester)) { invoke() }
            },
            sheetState = bottomSheetState
        ) {
            TeamDetailScaffold(
                viewModel = model,
                shouldUpdateTeams = shouldUpdateTeams,
                isAccessibilityEnabled = talkbackActivated,
                scope = coroutineScope,
                bottomSheetState = bottomSheetState,
                lazyListState = listState,
                focusRequester = focusRequester,
                userHasRemovedAlert = userHasRemovedAlert,
                navigator = navigator
            )()
        }
    }
}

@Composable
fun getDialogText(
    dialogType: TeamDetailContract.DialogTeamDetailType?,
    teamTitle: String
): String {
    // JOINED joins the formatted title and the subtitle with no separator, so any spacing must
    // come from the string resources themselves.
    return when (dialogType) {
        null -> stringResource(R.string.blank)
        TeamDetailContract.DialogTeamDetailType.JOINED -> {
            stringArgResource(
                R.string.teams_team_join_alert_title,
                teamTitle
            ) + stringResource(R.string.teams_team_join_alert_subtitle)
        }
        TeamDetailContract.DialogTeamDetailType.LEAVING -> stringResource(R.string.teams_team_leave_alert_title)
    }
}

/**
 * The Unit? result is only the outcome of onEvent; the useful work is the event sent. Null type
 * sends nothing.
 */
fun getConfirmAction(
    dialogType: TeamDetailContract.DialogTeamDetailType?,
    viewModel: TeamDetailViewModel
): Unit? {
    return when (dialogType) {
        null -> null
        // Confirming the join notice only closes the dialog, while confirming LEAVING sends the
        // leave request.
        TeamDetailContract.DialogTeamDetailType.JOINED -> {
            viewModel.onEvent(TeamDetailContract.Event.CloseDialog)
        }
        TeamDetailContract.DialogTeamDetailType.LEAVING -> {
            viewModel.onEvent(
                TeamDetailContract.Event.RequestLeaveTeam
            )
        }
    }
}

/**
 * Only LEAVING maps dismiss to closing the dialog; JOINED and no-dialog do nothing.
 */
fun getDismissAction(
    dialogType: TeamDetailContract.DialogTeamDetailType?,
    viewModel: TeamDetailViewModel
): Unit? {
    return when (dialogType) {
        null -> null
        TeamDetailContract.DialogTeamDetailType.JOINED -> null
        TeamDetailContract.DialogTeamDetailType.LEAVING -> {
            viewModel.onEvent(TeamDetailContract.Event.CloseDialog)
        }
    }
}

fun getConfirmTextId(dialogType: TeamDetailContract.DialogTeamDetailType?): Int {
    return when (dialogType) {
        null -> R.string.blank
        TeamDetailContract.DialogTeamDetailType.JOINED -> R.string.general_ok
        TeamDetailContract.DialogTeamDetailType.LEAVING -> R.string.general_leave
    }
}

/**
 * The icon id is non-null, so the no-dialog case falls back to the same info icon as LEAVING.
 */
fun getIconId(dialogType: TeamDetailContract.DialogTeamDetailType?): Int {
    return when (dialogType) {
        null -> R.drawable.ic_info_large
        TeamDetailContract.DialogTeamDetailType.JOINED -> R.drawable.ic_user_check_large
        TeamDetailContract.DialogTeamDetailType.LEAVING -> R.drawable.ic_info_large
    }
}

/**
 * Only LEAVING returns a dismiss label; JOINED returns null, which matches the null dismiss action
 * for JOINED in getDismissAction.
 */
fun getDismissTextId(dialogType: TeamDetailContract.DialogTeamDetailType?): Int? {
    return when (dialogType) {
        null -> null
        TeamDetailContract.DialogTeamDetailType.JOINED -> null
        TeamDetailContract.DialogTeamDetailType.LEAVING -> R.string.general_dismiss
    }
}
