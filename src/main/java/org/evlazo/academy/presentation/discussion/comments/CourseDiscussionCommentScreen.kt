package org.evlazo.academy.presentation.discussion.comments

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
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
import org.evlazo.academy.presentation.discussion.add.AnimatedSlideInScreenVisibility
import org.evlazo.academy.presentation.discussion.add.CourseDiscussionAdd
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentContract.Event
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentContract.State
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionResponseInternal
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.discussion.comments.composable.DiscussionComment

@Destination
@Composable
fun CourseDiscussionsCommentsScreen(
    model: CourseDiscussionCommentViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    BackHandler(enabled = false) {
        navigator.popBackStack()
    }

    // A blank responseId means the thread has not loaded yet, so only the loading screen is shown
    // until it is set.
    if (model.state.responseId.isNotBlank()) {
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
    // derivedStateOf means readers of isScrolling recompose only when scrolling starts or stops,
    // not on every scroll frame. The FAB uses it to collapse while the list moves.
    val isScrolling by remember {
        derivedStateOf {
            scrollState.isScrollInProgress
        }
    }

    Scaffold(
        topBar = {
            WhoAppBar(
                text = stringResource(R.string.discussions_response_navigation_title),
                onClickBack = {
                    navigator.popBackStack()
                })
        },
        floatingActionButton = {
            AnimatedFab(
                expanded = !isScrolling,
                labelRes = R.string.discussions_comment_add,
                action = {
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
                // The header holding the main response is left out until it loads, but the divider
                // and comments below still render.
                if (state.response != null) {
                    item {
                        DiscussionResponseInternal(
                            onReport = {},
                            responseMain = state.response
                        )
                    }
                }
                // The divider and spacer share one item, so they scroll as a single row between
                // the header and the comments.
                item {
                    DiscussionDivider(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                    )
                    DiscussionSpacer(desiredHeight = 16.dp)
                }
                itemsIndexed(
                    items = state.comments
                ) { idx, response: DiscussionResponseModel ->
                    onEventSent(Event.OnChangeResponseScrollPosition(idx))
                    DiscussionComment(comment = response, onReport = {})
                }
                // Trailing space so the last comment is not flush with the list's bottom padding.
                item {
                    DiscussionSpacer(desiredHeight = 16.dp)
                }
            }
        }
    )
    // The add-comment panel needs the response it replies to, so it never appears while response
    // is null, even if isAddViewShow is true.
    if (state.response != null) {
        AnimatedSlideInScreenVisibility(
            visible = state.isAddViewShow,
        ) {
            CourseDiscussionAdd(
                responseMain = state.response,
                isLoading = state.isSubmitCommentOngoing,
                action = {
                    onEventSent(Event.HandleAddViewState(false))
                },
                onAddResponse = {
                    onEventSent(Event.AddResponse(it))
                }
            )
        }
    }
}
