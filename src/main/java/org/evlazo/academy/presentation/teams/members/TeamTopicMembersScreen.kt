/*
 * Shows a team's members inside a scaffold whose top bar is the shared team navigation bar with
 * the members title. The content reads the view model's state and picks one of three views: a
 * loading screen, an empty-state screen, or a padded, scrolling list with one item and divider per
 * membership. The empty-state view is a separate composable so the preview can render it without a
 * view model.
 */
package org.evlazo.academy.presentation.teams.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._navigation.TeamMembershipScreenNavArgs
import org.evlazo.academy.presentation.teams.composables.TeamEmptyScreen
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.composables.TeamUserListItem

@Destination(navArgsDelegate = TeamMembershipScreenNavArgs::class)
@Composable
fun TeamTopicMembersScreen(
    viewModel: TeamTopicMembersViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    Scaffold(
        topBar = {
            TeamNavigationBar(navigator, stringResource(R.string.teams_team_members_title))
        },
        content = {
            if (viewModel.state.isLoading) {
                // Loading is checked first, so an empty member list during loading shows the
                // loading screen, not the empty state.
                LoadingScreen()
            } else if (viewModel.state.members.isEmpty()) {
                // Reached only once loading has finished and the member list is empty.
                EmptyTeamMembers()
            } else {
                val contentPadding = PaddingValues(16.dp)
                LazyColumn(
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each row is 4 dp from the next by the arrangement, plus the divider's own 4
                    // dp top padding.
                    items(viewModel.state.members) { membership ->
                        TeamUserListItem(membership)
                        // A divider follows every row, the last one included.
                        Divider(Modifier.padding(top = 4.dp))
                    }
                }
            }
        }
    )
}

@Composable
fun EmptyTeamMembers() {
    TeamEmptyScreen(
        R.drawable.ic_members_large,
        stringResource(R.string.teams_empty_members_heading),
        stringResource(R.string.teams_empty_members_content)
    )
}

@Preview
@Composable
private fun TeamTopicMembersPreview() {
    // Only the empty state is previewed, since the full screen needs a view model and a navigator.
    EmptyTeamMembers()
}
