/*
 * Shows one discussion post and its responses, driven by the state of
 * CourseDiscussionsPostViewModel. The destination shows a loading screen until the post has
 * loaded, then passes state fields and the view model's onEvent down to SuccessfulScreen. User
 * actions go back up as CourseDiscussionsPostContract events: votes, opening or closing the add
 * view, new responses and scroll position. Navigation goes through the DestinationsNavigator. A
 * modal bottom sheet wraps the scaffold, and the add-response panel slides in when the state's add
 * flag is set.
 */
package org.evlazo.academy.presentation.discussion.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.composable.SheetContentItem
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.composable.WhoModalBottomSheetList
import org.evlazo.academy.presentation._common.getSwitchBottomSheetState
import org.evlazo.academy.presentation._common.ui.LoadingRow
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostNavArgs
import org.evlazo.academy.presentation.destinations.CourseDiscussionsCommentsScreenDestination
import org.evlazo.academy.presentation.discussion.add.AnimatedSlideInScreenVisibility
import org.evlazo.academy.presentation.discussion.add.CourseDiscussionAdd
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionAnswer
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionQuestion
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab

/**
 * The navArgs delegate lets the destinations library build this screen from
 * CourseDiscussionsPostNavArgs, and hiltViewModel scopes the view model to this navigation entry.
 */
@Destination(navArgsDelegate = CourseDiscussionsPostNavArgs::class)
@Composable
fun CourseDiscussionsPostScreen(
    model: CourseDiscussionsPostViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {

    // While isPostLoading is true, only the loading screen is composed, so neither the list nor
    // the add panel can appear.
    when (model.state.isPostLoading) {
        true -> {
            LoadingScreen()
        }

        false -> {
            // Several fields are passed both singly and inside the full state, so a change in
            // either place reaches the screen on recomposition.
            SuccessfulScreen(
                title = model.state.topicName,
                courseId = model.state.courseId,
                topic = model.state.post,
                state = model.state,
                isAddViewShow = model.state.isAddViewShow,
                onEventSent = model::onEvent,
                navigator = navigator
            )
        }
    }
}

/**
 * Assembles the bottom sheet, the scaffold with app bar and FAB, the response list and the
 * slide-in add panel. Every change goes back to the view model through onEventSent; only back,
 * sub-comment navigation and the sheet toggle are handled locally.
 */
@Composable
private fun SuccessfulScreen(
    title: String,
    courseId: String,
    topic: DiscussionPostModel?,
    state: CourseDiscussionsPostContract.State,
    isAddViewShow: Boolean,
    onEventSent: (event: CourseDiscussionsPostContract.Event) -> Unit,
    navigator: DestinationsNavigator,
) {
    val lazyListState = rememberLazyListState()
    // The report item and each answer's option button call the same toggle, so one sheet serves
    // every response.
    val (bottomSheetState, switchBottomSheetState) = getSwitchBottomSheetState()

    // derivedStateOf recomposes readers only when the scrolling flag flips, not on every scroll
    // frame. The FAB is extended while the list is still and collapses while it scrolls.
    val fabShouldShow by remember { derivedStateOf { !lazyListState.isScrollInProgress } }

    WhoModalBottomSheetList(
        sheetState = bottomSheetState,
        sheetContentItems = listOf(
            SheetContentItem(
                title = R.string.general_report,
                onAction = {
                    switchBottomSheetState()
                }
            )
        )
    ) {
        Scaffold(
            topBar = {
                WhoAppBar(
                    title = title,
                    onNavigationClick = {
                        navigator.popBackStack()
                    }
                )
            },
            floatingActionButton = {
                AnimatedFab(
                    extended = fabShouldShow,
                    stringId = R.string.discussions_response_add,
                    onClick = {
                        onEventSent(CourseDiscussionsPostContract.Event.HandleAddViewState(true))
                    }
                )
            }
        ) { paddingValues ->

            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The question is always the first list item. A null post still leaves an empty
                // item in that slot.
                item {
                    topic?.let { post ->
                        DiscussionQuestion(
                            topic = post,
                            onOptionClick = {},
                            onLikeAction = {
                                onEventSent(
                                    CourseDiscussionsPostContract.Event.HandleVoteOnPost(topic = post)
                                )
                            }
                        )
                    }
                }
                when {
                    // Loading wins over responses. When the list is neither loading nor non-empty,
                    // nothing is shown between the question and the spacers.
                    state.isResponseLoading -> {
                        item {
                            LoadingRow()
                        }
                    }

                    state.responses.isNotEmpty() -> {
                        // The position event is sent from composition, not from an effect. It
                        // fires each time a row is composed or recomposed, which in a LazyColumn
                        // happens as rows scroll into view.
                        itemsIndexed(state.responses) { index, model ->
                            onEventSent(
                                CourseDiscussionsPostContract.Event.OnChangeResponseScrollPosition(
                                    index
                                )
                            )
                            // Opening sub-comments passes this response and the course id to the
                            // comments destination. A like sends the whole current list together
                            // with the tapped response.
                            DiscussionAnswer(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                response = model,
                                toSubComments = {
                                    navigator.navigate(
                                        CourseDiscussionsCommentsScreenDestination(
                                            model,
                                            courseId
                                        )
                                    )
                                },
                                onLike = {
                                    onEventSent(
                                        CourseDiscussionsPostContract.Event.HandleVoteOnResponse(
                                            state.responses, model
                                        )
                                    )
                                },
                                onOptionClick = {
                                    switchBottomSheetState()
                                }
                            )
                        }
                    }
                }
                // With the 8dp spacing between items, the two spacers leave 72 + 8 + 16 = 96dp
                // below the last answer, so it can scroll clear of the floating button area.
                item {
                    Spacer(modifier = Modifier.height(72.dp))
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // The add panel's visibility follows isAddViewShow, which the FAB sets to true and the
        // close action sets to false through HandleAddViewState.
        AnimatedSlideInScreenVisibility(
            showAdd = isAddViewShow
        ) {
            // Without a loaded post the panel has no content, even when it is visible.
            topic?.let {
                // The view model's submit flag is passed through, and the typed message is sent as
                // an AddResponse event.
                CourseDiscussionAdd(
                    topic = it,
                    isSubmitCommentOngoing = state.isSubmitCommentOngoing,
                    onCloseClick = {
                        onEventSent(CourseDiscussionsPostContract.Event.HandleAddViewState(false))
                    },
                    onActionClick = { message ->
                        onEventSent(CourseDiscussionsPostContract.Event.AddResponse(message))
                    }
                )
            }
        }
    }
}
