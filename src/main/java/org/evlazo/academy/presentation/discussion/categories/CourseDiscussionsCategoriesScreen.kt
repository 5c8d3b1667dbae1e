/*
 * Shows a course's discussion topics from the view model's state, choosing an error screen, a
 * loading screen or the topic list by the load result. The view model comes from Hilt. A tap on a
 * topic builds a topic destination from the state's course id plus the topic's id and name, then
 * navigates there.
 */
package org.evlazo.academy.presentation.discussion.categories

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.composable.empty.ErrorScreen
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation._navigation.CourseDiscussionsTopicsNavArgs
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicScreenDestination
import org.evlazo.academy.presentation.discussion.categories.composable.DiscussionSection

@Destination(navArgsDelegate = CourseDiscussionsTopicsNavArgs::class)
@Composable
fun CourseDiscussionsTopicsScreen(
    model: CourseDiscussionsCategoriesViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Binding topics in the when subject lets the Success branch read its value after the smart
    // cast.
    when (val topics = model.state.topics) {
        is Result.Failure -> ErrorScreen()
        Result.Loading -> LoadingScreen()
        is Result.Success -> SuccessfulScreen(
            topics.value,
            navigator,
            onClick = { topicId, topicName ->
                val courseId = model.state.courseId
                val destination = CourseDiscussionsTopicScreenDestination(
                    courseId,
                    topicId,
                    topicName
                )
                navigator.navigate(destination)
            }
        )
        else -> Unit
    }
}

@Composable
private fun SuccessfulScreen(
    topics: List<DiscussionTopicsModel>,
    navigator: DestinationsNavigator,
    onClick: (String, String) -> Unit
) {
    // The app bar's back action pops this screen off the navigation stack.
    Scaffold(
        topBar = {
            WhoAppBar(
                title = stringResource(R.string.course_actions_discussions),
                onNavigationClick = { navigator.popBackStack() }
            )
        }
    ) {
        // The section hands each tapped topic's id and name to onClick.
        DiscussionSection(
            topics = topics,
            onClick = onClick
        )
    }
}
