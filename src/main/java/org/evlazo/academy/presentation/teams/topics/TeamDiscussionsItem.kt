/*
 * Shows the team discussions entry with an icon and a localized title. Its click handler is built
 * by TeamDiscussionNavigation from the navigator, the view model and the discussion topic id.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.presentation.teams.composables.TeamIconDoubleText
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@Composable
fun TeamDiscussionsItem(
    viewModel: TeamDetailViewModel,
    navigator: DestinationsNavigator
) {

    val team = viewModel.state.team
    // Nothing is emitted when the team is null or has no discussion topic id.
    team?.discussionTopicId?.let {

        TeamIconDoubleText(
            drawable = R.drawable.ic_team_discussions,
            title = stringResource(id = R.string.teams_team_discussions_title),
            onClick = TeamDiscussionNavigation(navigator, viewModel, it)
        )
    }
}
