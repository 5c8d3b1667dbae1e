/*
 * Renders the members counter card in the team detail list, with pictures, count, membership and
 * loading flag taken from the view model's state. Tapping the card opens the team members screen
 * through TeamMembersNavigation.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.presentation.teams.composables.TeamMembersCounterCard
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@Composable
internal fun LazyItemScope.TeamMembersItem(
    viewModel: TeamDetailViewModel,
    navigator: DestinationsNavigator
) {
    // A new TeamMembersNavigation is built on every recomposition because it is not remembered;
    // its ids are read only when clicked.
    TeamMembersCounterCard(
        drawable = R.drawable.ic_team_members,
        title = stringResource(R.string.teams_team_members_title),
        membersProfilePictures = viewModel.state.membersProfilePictures,
        totalCountUsers = viewModel.state.membersCount,
        isUserMember = viewModel.state.isUserMember,
        isLoading = viewModel.state.isMembersLoading,
        onClick = TeamMembersNavigation(
            navigator = navigator,
            viewModel = viewModel
        )
    )
}
