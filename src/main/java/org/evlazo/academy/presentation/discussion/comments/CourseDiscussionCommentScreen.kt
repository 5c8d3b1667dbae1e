/*
 * Shows one discussion response with its comments in a scrolling list and lets the user add a
 * comment through a slide-in form. The entry composable picks between a loading screen and the
 * content, reading state from the view model and passing its onEvent down as the only way back.
 * The content sends events for opening and closing the add form, submitting a comment and each
 * comment index as it is composed.
 */
package org.evlazo.academy.presentation.discussion.comments

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._navigation.CourseDiscussionsCommentsNavArgs
import org.evlazo.academy.presentation.discussion.add.AnimatedSlideInScreenVisibility
import org.evlazo.academy.presentation.discussion.add.CourseDiscussionAdd
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentContract.Event
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentContract.State
import org.evlazo.academy.presentation.discussion.comments.composable.DiscussionComment
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionResponseInternal
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab

/**
 * The navigation arguments for this destination come from CourseDiscussionsCommentsNavArgs, which
 * the view model receives through Hilt.
 */
@Destination(navArgsDelegate = CourseDiscussionsCommentsNavArgs::class)
@Composable
fun CourseDiscussionsCommentsScreen(
    model: CourseDiscussionCommentViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Because enabled is false this handler never intercepts back presses, so system back keeps
    // its default behaviour.
    BackHandler(enabled = false) {
        navigator.popBackStack()
    }

    // The loading screen shows until the first page of comments has loaded or failed.
    if (model.state.responseId.isNotBlank() || !model.state.isCommentsLoading) {
        // Content shows as soon as responseId is non-blank, even while comments still load; with a
        // blank responseId it waits until isCommentsLoading turns false.
        SuccessfulScreen(
            state = model.state,
            onEventSent = model::onEvent,
            navigator = navigator
        )
    } else {
        LoadingScreen()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SuccessfulScreen(
    state: State,
    onEventSent: (event: Event) -> Unit,
    navigator: DestinationsNavigator
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scrollState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // scroll offset change.
    val isScrolling by remember {
        derivedStateOf {
            scrollState.isScrollInProgress
        }
    }

    // The FAB is collapsed while the list scrolls and extended when it rests, and tapping it asks
    // the view model to show the add form.
    Scaffold(
        topBar = {
            WhoAppBar(
                title = stringResource(R.string.discussions_response_navigation_title),
                onNavigationClick = {
                    navigator.popBackStack()
                })
        },
        floatingActionButton = {
            AnimatedFab(
                extended = !isScrolling,
                stringId = R.string.discussions_comment_add,
                onClick = {
                    onEventSent(Event.HandleAddViewState(true))
                }
            )
        },
        content = { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                state = scrollState
            ) {
                // The response header is skipped until the response is loaded, while the divider
                // below is always drawn.
                if (state.response != null) {
                    item {
                        DiscussionResponseInternal(
                            response = state.response,
                            onOptionClick = {}
                        )
                    }
                }
                item {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Each comment sends its index within state.comments, not within the LazyColumn,
                // every time it composes. The third comment sends 2 even though the header and
                // divider come before it. Because this runs in composition, recompositions and
                // items scrolled back into view send the same index again.
                itemsIndexed(
                    items = state.comments
                ) { idx, response: DiscussionResponseModel ->
                    onEventSent(Event.OnChangeResponseScrollPosition(idx))
                    DiscussionComment(comment = response, onReport = {})
                }
                // Trailing space keeps the last comment from sitting flush against the bottom
                // edge.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    )
    // Drawn after the Scaffold, so the add form slides in on top of it, and only when a response
    // exists to serve as its topic.
    if (state.response != null) {
        AnimatedSlideInScreenVisibility(
            showAdd = state.isAddViewShow,
        ) {
            // Closing sends HandleAddViewState(false); the action passes the form's value on as
            // AddResponse, and isSubmitCommentOngoing lets the form reflect a submission in
            // progress.
            CourseDiscussionAdd(
                topic = state.response,
                isSubmitCommentOngoing = state.isSubmitCommentOngoing,
                onCloseClick = {
                    onEventSent(Event.HandleAddViewState(false))
                },
                onActionClick = {
                    onEventSent(Event.AddResponse(it))
                }
            )
        }
    }
}
