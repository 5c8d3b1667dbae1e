/*
 * Builds the team detail top bar. The title is empty while no team is loaded, and back navigation
 * returns the teamUpdated flag as the screen result. Actions read view model state on each
 * composition. Members can open the shared bottom sheet and leave the team; non-members can
 * request to join.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.team.TeamDetailContract
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

class TeamNavigationBarContent(
    private val viewModel: TeamDetailViewModel,
    private val shouldUpdateTeams: ResultBackNavigator<Boolean>,
    private val isAccessibilityEnabled: Boolean,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // navigateBack passes teamUpdated back as the Boolean result, so the previous screen can
        // decide whether to refresh its teams.
        TeamNavigationBar(
            title = viewModel.state.team?.name.orEmpty(),
            onBackAction = {
                shouldUpdateTeams.navigateBack(viewModel.state.teamUpdated)
            },
            actions = {
                if (isAccessibilityEnabled && viewModel.state.isFabButtonEnabled) {
                    IconButton(
                        onClick = {
                            if (viewModel.state.isUserMember) {
                                // show suspends during the animation, so it runs in the shared
                                // scope rather than blocking the click.
                                scope.launch { bottomSheetState.show() }
                            } else {
                                viewModel.onEvent(
                                    TeamDetailContract.Event.RequestJoinTeam
                                )
                            }
                        }
                    ) {
                        // Icon and description use the same isUserMember check as the click
                        // handler, so the label matches the action.
                        Icon(
                            imageVector = if (viewModel.state.isUserMember) Icons.Default.PostAdd else Icons.Default.PersonAdd,
                            contentDescription = stringResource(
                                if (viewModel.state.isUserMember) {
                                    R.string.discussions_post_add
                                } else {
                                    R.string.teams_team_join_alert_primary_action
                                }
                            )
                        )
                    }
                }
                if (viewModel.state.isUserMember) {
                    // Only asks the view model to show a confirmation dialog; no leave request is
                    // sent from here.
                    IconButton(
                        onClick = {
                            viewModel.onEvent(
                                TeamDetailContract.Event.ShowLeavingDialog
                            )
                        }
                    ) {
                        // Color.Unspecified keeps the icon's own colours instead of tinting it.
                        Icon(
                            imageVector = Icons.Default.Logout,
                            contentDescription = stringResource(R.string.teams_team_leave),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        )
    }
}
