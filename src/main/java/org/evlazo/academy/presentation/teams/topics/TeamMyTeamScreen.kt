/*
 * Shows the teams held in the view model's state as a scrolling list and sends taps either to one
 * team's detail or to a browse-by-topic screen. All data comes from viewModel.state: userProfile
 * is provided to descendants, isLoading picks a loading row or team cards, teams feeds the cards,
 * and courseId is forwarded on both navigations. Moving between screens goes through the injected
 * DestinationsNavigator, and the screen holds no state of its own.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.domain.interactors.user.LocalActiveUser
import org.evlazo.academy.presentation._navigation.TeamMyTeamNavArgs
import org.evlazo.academy.presentation.destinations.TeamDetailScreenDestination
import org.evlazo.academy.presentation.destinations.TeamTopicsScreenDestination
import org.evlazo.academy.presentation.teams.composables.TeamCard
import org.evlazo.academy.presentation.teams.composables.TeamIconDoubleText
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel

/**
 * Its navigation arguments are declared by TeamMyTeamNavArgs. The view model comes from Hilt
 * unless a caller passes one in.
 */
@Destination(navArgsDelegate = TeamMyTeamNavArgs::class)
@Composable
fun TeamMyTeamScreen(
    viewModel: TeamMyTeamViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    // Composables below, such as the navigation bar and TeamCard, can read userProfile from
    // LocalActiveUser without it being passed down as a parameter.
    CompositionLocalProvider(
        LocalActiveUser provides viewModel.state.userProfile
    ) {
        Scaffold(
            topBar = {
                TeamNavigationBar(
                    navigator, stringResource(R.string.teams_toggle_my_teams)
                )
            },
            content = { paddingValues ->
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {

                    // While loading, one loading row stands in for the whole team list. The divider
                    // and the browse-by-topic entry below are still shown.
                    if (viewModel.state.isLoading) {
                        item(content = teamMyTeamLoading)
                    } else {
                        // One card per team, in list order. An empty list gives no cards, leaving
                        // only the divider and the topic entry.
                        items(viewModel.state.teams) { team ->
                            TeamCard(team) {
                                // The course comes from the screen state, while the topic and team
                                // come from the tapped card. So a card with topicId 5 and id 12
                                // opens team 12 under topic 5 of the current course.
                                navigator.navigate(
                                    TeamDetailScreenDestination(
                                        courseId = viewModel.state.courseId,
                                        topicId = team.topicId,
                                        topicName = team.topicTitle,
                                        teamId = team.id
                                    )
                                )
                            }
                        }
                    }

                    item {
                        // A full-width rule, inset 50dp on each side and 11dp above and below,
                        // drawn 3dp thick in the theme's primary colour.
                        Divider(
                            modifier = Modifier.fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 50.dp, vertical = 11.dp),
                            thickness = 3.dp,
                            color = MaterialTheme.colors.primary
                        )
                    }

                    item {
                        // Opens the topic list for the same course. courseId is read when the row
                        // is tapped, not when it is composed.
                        TeamIconDoubleText(
                            R.drawable.ic_team_topic,
                            stringResource(R.string.teams_browse_by_topic),
                            onClick = {
                                navigator.navigate(
                                    TeamTopicsScreenDestination(
                                        courseId = viewModel.state.courseId
                                    )
                                )
                            }
                        )
                    }

                }
            }
        )
    }

}
