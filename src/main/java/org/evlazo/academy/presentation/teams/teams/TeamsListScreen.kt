/*
 * Shows the teams of one topic and lets the user open a team or start creating one. All data is
 * read from the view model's state, and the only event sent back is GetTeams, which reloads the
 * list after the creation or detail screen returns a result. Navigation to those screens passes
 * the course, topic and size values held in that state. An alert row at the top of the list
 * reports either a newly created team or that another team was already joined. A tap hides it
 * while the screen stays in composition.
 */
package org.evlazo.academy.presentation.teams.teams

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._navigation.TopicScreenNavArgs
import org.evlazo.academy.presentation.destinations.CreateTeamScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDetailScreenDestination
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.teams.composables.TeamCard
import org.evlazo.academy.presentation.teams.composables.TeamEmptyScreen
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.composables.TeamOneOnlyAlert
import org.evlazo.academy.presentation.teams.composables.TeamOneOnlyAlertType
import org.evlazo.academy.util.extensions.isTalkbackActivated

/**
 * Arguments for this destination come from TopicScreenNavArgs.
 */
@RootNavGraph
@Destination(
    navArgsDelegate = TopicScreenNavArgs::class
)
/**
 * The two result recipients receive what the creation and detail screens send back. Each handler
 * only refreshes the list, so what the screen shows still comes from the view model's state.
 */
@Composable
fun TeamsListScreen(
    model: TeamsListViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    teamCreatedRecipient: ResultRecipient<CreateTeamScreenDestination, String>,
    teamUpdatedRecipient: ResultRecipient<TeamDetailScreenDestination, Boolean>,
) {

    val talkbackActivated = isTalkbackActivated()
    // A single flag is shared by both alerts, so dismissing the success alert also hides the info
    // alert, and the reverse.
    var userHasRemovedAlert by remember {
        mutableStateOf(false)
    }

    // This flag is set only by a creation result. Being remembered, it stays true across
    // recompositions, so the success alert keeps showing until it is dismissed.
    var shouldShowAlertTeamCreated by remember {
        mutableStateOf(false)
    }

    // Canceled results are ignored. A returned id that is blank, for example "  ", sets the flag
    // to false, so the list still reloads but no success alert appears.
    teamCreatedRecipient.onNavResult { topicIdCreated ->
        if (topicIdCreated is NavResult.Value) {
            shouldShowAlertTeamCreated = topicIdCreated.value.isNotBlank()
            model.onEvent(TeamsListContract.Event.GetTeams)
        }
    }

    // The list reloads only when the detail screen returns true. A false or canceled result leaves
    // the current list as it is.
    teamUpdatedRecipient.onNavResult {  teamUpdated->
        if (teamUpdated is NavResult.Value && teamUpdated.value) {
            model.onEvent(TeamsListContract.Event.GetTeams)
        }
    }

    val lazyListState = rememberLazyListState()
    // Wrapping the flag in derivedStateOf makes only changes of the scrolling flag reach the FAB.
    // The button is extended while the list is still and collapses during a scroll.
    val scrollInProgress by remember {
        derivedStateOf { lazyListState.isScrollInProgress }
    }


    Scaffold(
        topBar = {
            TeamNavigationBar(
                navigator = navigator,
                title = model.state.topicName,
            ) {
                // When TalkBack is on, the top bar gets an icon that does the same thing as the
                // floating button, so screen reader users can reach the action from the bar as
                // well.
                if (talkbackActivated) {
                    IconButton(
                        onClick = {
                            navigator.navigate(
                                CreateTeamScreenDestination(model.state.courseId)
                            )
                        }
                    ){
                        Icon(
                            modifier = Modifier
                                .semantics {
                                    // The role lets accessibility services announce the icon as a
                                    // button.
                                    role = Role.Button
                                },
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = stringResource(R.string.teams_team_create_navigation_title),
                        )
                    }
                }
            }
        },
        floatingActionButton = {
            AnimatedFab(
                extended =  !scrollInProgress,
                stringId = R.string.teams_team_create_navigation_title
            ){
                navigator.navigate(
                    CreateTeamScreenDestination(model.state.courseId)
                )
            }
        }
    ) {
        // Loading is checked first and an empty list second. The alert row lives inside the list,
        // so neither alert can appear while loading or when there are no teams.
        if (model.state.isLoading) {
            LoadingScreen()
        } else {
            if (model.state.teams.isEmpty()) {
                TeamEmptyScreen(
                    icon = R.drawable.ic_members_large,
                    title = stringResource(R.string.teams_not_available_title),
                    subtitle = stringResource(R.string.teams_not_available_subtitle)
                )
            } else {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        // The success alert takes priority. The info alert shows only when no
                        // success alert is pending and otherTeamJoined is non-null. Both are
                        // hidden once userHasRemovedAlert is true.
                        if (shouldShowAlertTeamCreated && !userHasRemovedAlert) {
                            userHasRemovedAlert = false
                            TeamOneOnlyAlert(
                                text =
                                stringResource(R.string.teams_teams_success_label),
                                type = TeamOneOnlyAlertType.POSITIVE,
                                onClick = {
                                    userHasRemovedAlert = true
                                }
                            )
                        } else if (model.state.otherTeamJoined != null && !userHasRemovedAlert) {
                            TeamOneOnlyAlert(
                                text = stringResource(R.string.teams_teams_info_label),
                                type = TeamOneOnlyAlertType.INFO,
                                onClick = {
                                    userHasRemovedAlert = true
                                }
                            )
                        }
                    }

                    // Each card opens the team's detail screen. It passes the team's id together
                    // with the topic's course id, name and maxTeamSize from the same state, so the
                    // detail screen gets everything it needs without another lookup. A true result
                    // from that screen triggers the reload set up in teamUpdatedRecipient.
                    items(
                        items = model.state.teams
                    ) { team ->

                        TeamCard(
                            team = team,
                            isFromTopicList = true,
                            maxTeamSize = model.state.maxTeamSize
                        ) {
                            navigator.navigate(
                                TeamDetailScreenDestination(
                                    courseId = model.state.courseId,
                                    topicId = model.state.topicId,
                                    topicName = model.state.topicName,
                                    maxTeamSize = model.state.maxTeamSize,
                                    teamId = team.id
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(device = "id:pixel_6")
@Composable
private fun  TeamTopicScreenPreview(){
}
