/*
 * Click handler that opens the discussions screen for one topic, pairing the topic id fixed at
 * construction with the current course id.
 */
package org.evlazo.academy.presentation.teams.topics

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.TeamDiscussionsScreenDestination
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

internal class TeamDiscussionNavigation(
    private val navigator: DestinationsNavigator,
    private val viewModel: TeamDetailViewModel,
    private val discussionTopicId: String
) : () -> Unit {
    /**
     * courseId is read from state at click time, so it reflects the view model's state when the
     * user taps.
     */
    override fun invoke() {
        navigator.navigate(
            TeamDiscussionsScreenDestination(
                viewModel.state.courseId,
                discussionTopicId
            )
        )
    }
}
