/*
 * Renders the upper team card in the detail list from the view model's team.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.teams.composables.TeamTopicCardUpperPart
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@Composable
internal fun LazyItemScope.TeamCardItem(viewModel: TeamDetailViewModel) {
    // Nothing is emitted while team is null; isFromList = false marks this use as the detail
    // screen rather than a list.
    viewModel.state.team?.let { team ->
        TeamTopicCardUpperPart(
            team = team,
            isFromList = false
        )
    }
}
