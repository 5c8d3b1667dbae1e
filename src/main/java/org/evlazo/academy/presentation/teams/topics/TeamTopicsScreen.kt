/*
 * Shows a course's team topics and sends the user either to create a team or to open one topic's
 * list of teams. Everything drawn comes from the view model's state: courseId for navigation, and
 * isLoading and topics for the list body. When the create screen returns a String, it goes to the
 * view model as an UpdateTotalTopic event, so the view model's state changes and the list is drawn
 * again from it. One LazyListState drives both the list and the floating button's extended flag.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.presentation.destinations.CreateTeamScreenDestination
import org.evlazo.academy.presentation.destinations.TeamsListScreenDestination
import org.evlazo.academy.presentation._navigation.TopicsScreenNavArgs
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.composables.TeamIconDoubleText
import org.evlazo.academy.util.extensions.isTalkbackActivated

/**
 * Navigation arguments arrive through TopicsScreenNavArgs, and Hilt supplies the view model unless
 * a caller passes one in.
 */
@Destination(navArgsDelegate = TopicsScreenNavArgs::class)
@Composable
fun TeamTopicsScreen(
    model: TeamTopicsViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<CreateTeamScreenDestination, String>
) {
    // Read once per composition, so the top bar action appears or disappears as this value changes
    // between recompositions.
    val talkbackActivated = isTalkbackActivated()
    val lazyListState = rememberLazyListState()
    // Only a NavResult.Value carries the created result; any other result is ignored and the state
    // stays as it was.
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Value) {
            model.onEvent(TeamTopicsContract.Event.UpdateTotalTopic(result.value))
        }
    }
    // derivedStateOf makes this screen recompose only when isScrollInProgress flips between true
    // and false, not on every scroll frame, and remember keeps the one derived state across
    // recompositions.
    val scrollInProgress by remember {
        derivedStateOf { lazyListState.isScrollInProgress }
    }
    Scaffold(
        topBar = {
            TeamNavigationBar(
                navigator = navigator,
                title = stringResource(id = R.string.teams_teams_topics_title)
            ) {
                // With TalkBack on, the create action is also reachable from the top bar
                if (talkbackActivated) {
                    // Uses the same destination and courseId as the floating button, so both paths
                    // open the create screen for the current course.
                    IconButton(
                        onClick = {
                            navigator.navigate(
                                CreateTeamScreenDestination(
                                    courseId = model.state.courseId
                                )
                            )
                        }
                    ) {
                        teamTopicsCreateIcon()
                    }
                }
            }
        },
        floatingActionButton = {
            AnimatedFab(
                extended = !scrollInProgress,
                stringId = R.string.teams_team_create_navigation_title,
                onClick = {
                    navigator.navigate(CreateTeamScreenDestination(courseId = model.state.courseId))
                }
            )
        },
        content = {
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Exactly one of three bodies is shown: the loading item while isLoading is true,
                // the rows when topics is non-empty, and otherwise the error item, so a finished
                // load with an empty list also lands on the error item.
                if (model.state.isLoading) {
                    item(content = teamTopicsLoading)
                } else if (model.state.topics.isNotEmpty()) {
                    // Each row passes its topic's id, name and maxTeamSize to the teams list as
                    // navigation arguments, along with the current courseId.
                    model.state.topics.let { topics ->
                        items(topics) { topic ->
                            TeamIconDoubleText(
                                drawable = R.drawable.ic_team_topic,
                                title = topic.name,
                                subtitle = topic.description,
                                count = topic.teamCount,
                                onClick = {
                                    navigator.navigate(
                                        TeamsListScreenDestination(
                                            courseId = model.state.courseId,
                                            topicId = topic.id,
                                            topicName = topic.name,
                                            maxTeamSize = topic.maxTeamSize
                                        )
                                    )
                                }
                            )
                            // A divider follows every row, the last one included, on top of the
                            // 8dp spacing between items.
                            Divider()
                        }
                    }
                } else {
                    item(content = teamTopicsError)
                }
                // Appended after whichever body was chosen, in all three states.
                item(content = teamTopicsSpacer)
            }
        }
    )
}
