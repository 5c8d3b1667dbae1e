/*
 * Shows at most one dismissible alert at the top of the team detail list. The team-full warning is
 * checked first, and the other-team info alert is checked only when it does not apply. Both alerts
 * read and write the same userHasRemovedAlert flag, so dismissing one also keeps the other hidden.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.presentation.teams.composables.TeamOneOnlyAlert
import org.evlazo.academy.presentation.teams.composables.TeamOneOnlyAlertType
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@Composable
internal fun LazyItemScope.TeamAlertItem(viewModel: TeamDetailViewModel, userHasRemovedAlert: MutableState<Boolean>) {
    // Non-members of a full team get the warning; for members this branch is false and the
    // other-team check runs instead.
    if (viewModel.state.isTeamFull &&
        !viewModel.state.isUserMember &&
        !userHasRemovedAlert.value
    ) {
        // remember has no keys, so one handler object is kept across recompositions of this item.
        TeamOneOnlyAlert(
            text = stringResource(R.string.teams_details_team_full),
            type = TeamOneOnlyAlertType.WARNING,
            onClick = remember { HideTeamFullAlert(userHasRemovedAlert) }
        )
    } else if (viewModel.state.otherTeamJoined != null &&
        !userHasRemovedAlert.value
    ) {
        // The joined team's name follows the string resource after a single space.
        TeamOneOnlyAlert(
            text = stringResource(R.string.teams_team_create_error_subtitle_leave) +
                    " ${viewModel.state.otherTeamJoined?.name}",
            type = TeamOneOnlyAlertType.INFO,
            onClick = remember { HideOtherTeamAlert(userHasRemovedAlert) }
        )
    }
}
