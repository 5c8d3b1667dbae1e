/*
 * Click handler that opens the team members screen for the current course and team.
 */
package org.evlazo.academy.presentation.teams.topics

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.TeamTopicMembersScreenDestination
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

internal class TeamMembersNavigation(
    private val navigator: DestinationsNavigator,
    private val viewModel: TeamDetailViewModel
) : () -> Unit {
    /**
     * Both ids come from state at click time, not when the handler was created.
     */
    override fun invoke() {
        navigator.navigate(
            TeamTopicMembersScreenDestination(
                courseId = viewModel.state.courseId,
                teamId = viewModel.state.teamId
            )
        )
    }
}
