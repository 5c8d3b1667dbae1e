/*
 * FAB click handler that branches on membership. Members get the post bottom sheet opened and
 * input focus requested. Non-members send a join request event to the view model.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.teams.team.TeamDetailContract
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@OptIn(ExperimentalMaterialApi::class)
internal class TeamJoinAction(
    private val viewModel: TeamDetailViewModel,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (viewModel.state.isUserMember) {
            // show() suspends, so it runs in the caller's scope; focus is requested right away,
            // without waiting for the sheet animation.
            scope.launch {
                ShowBottomSheetAction(bottomSheetState)
            }
            focusRequester.requestFocus()
        } else {
            // Membership is checked at click time, so the same handler changes behaviour once
            // state.isUserMember changes.
            viewModel.onEvent(TeamDetailContract.Event.RequestJoinTeam)
        }
    }
}
