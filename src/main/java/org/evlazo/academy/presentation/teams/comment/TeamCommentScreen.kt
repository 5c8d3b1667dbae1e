/*
 * Shows one team discussion response with its comments below it, and a modal bottom sheet for
 * writing a reply. Everything displayed is read from model.state, and each user action goes back
 * to the view model as a TeamCommentContract.Event through model.onEvent. The view model's uiEvent
 * flow sends CloseBottomSheet, which hides the sheet and the keyboard. Only topic members get a
 * way to open the sheet: an app-bar icon when TalkBack is on, or a floating button otherwise.
 */
package org.evlazo.academy.presentation.teams.comment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.ExtraEpsilon99
import org.evlazo.academy.presentation._common.ui.neutral70
import org.evlazo.academy.presentation._navigation.TeamCommentScreenNavArgs
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionAnswer
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.teams.composables.TeamDiscussionResponseSummary
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.create_reply.CreateReplyScheetContent
import org.evlazo.academy.util.extensions.isTalkbackActivated

/**
 * The navigation arguments come from TeamCommentScreenNavArgs through the Destination annotation,
 * and the view model is injected by Hilt unless a caller passes one in.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Destination(navArgsDelegate = TeamCommentScreenNavArgs::class)
@Composable
fun TeamCommentScreen(
    model: TeamCommentViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // This is read on every composition and picks which of the two reply entry points is shown, so
    // the icon and the floating button never appear together.
    val isAccessibilityEnabled = isTalkbackActivated()
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet content and every callback that opens the sheet share this one remembered
    // requester, so requestFocus always reaches the same target inside the sheet.
    val focusRequester = remember { FocusRequester() }
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // The key is the constant true, so collection starts once when the screen enters composition
    // and is cancelled when it leaves. Navigation values other than CloseBottomSheet are ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect { navigation ->
            if (navigation == TeamCommentContract.Navigation.CloseBottomSheet) {
                // hide is a suspend animation. Launching it separately lets the collector move on
                // to the next event without waiting for the sheet to finish closing.
                coroutineScope.launch {
                    sheetState.hide()
                    // This runs in the same coroutine as the hide call, so the keyboard is
                    // dismissed only after the sheet animation has completed.
                    keyboardController?.hide()
                }
            }
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            CreateReplyScheetContent(
                scope = coroutineScope,
                state = sheetState,
                focusRequester = focusRequester,
                isSubmitCommentOngoing = model.state.isSubmitCommentOngoing,
                discussion = model.state.response,
                reply = model.state.reply,
                onReplyUpdate = {
                    model.onEvent(TeamCommentContract.Event.UpdateReply(it))
                },
                onPost = {
                    model.onEvent(TeamCommentContract.Event.PostReply)
                }
            )
        },
        sheetState = sheetState,
    ) {
        // Wrapping the value in derivedStateOf means readers recompose only when scrolling starts
        // or stops, not on every scroll frame. The value drives the floating button's collapse and
        // gates the scroll-position events further down.
        val isScrolling by remember {
            derivedStateOf { listState.isScrollInProgress }
        }

        Scaffold(
            topBar = {
                TeamNavigationBar(
                    navigator = navigator,
                    title = stringResource(id = R.string.teams_replies_to_post),
                    actions = {
                        if (isAccessibilityEnabled && model.state.isMemberOfThisTopic) {
                            // This entry point exists only for TalkBack users who are members of
                            // the topic. Unlike the floating button, it does not request focus
                            // after opening the sheet.
                            IconButton(
                                onClick = {
                                    coroutineScope.launch {
                                        sheetState.show()
                                    }
                                },
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Add,
                                        contentDescription = "Create Reply"
                                    )
                                }
                            )
                        }
                    }
                )
            },
            floatingActionButton = {
                if (!isAccessibilityEnabled && model.state.isMemberOfThisTopic) {
                    // The button stays extended while the list is still and collapses as soon as a
                    // scroll begins.
                    AnimatedFab(
                        extended = !isScrolling,
                        stringId = R.string.discussions_comment_add,
                        onClick = {
                            coroutineScope.launch {
                                // show runs in its own coroutine, so requestFocus on the next line
                                // is called right away and does not wait for the sheet to finish
                                // animating open.
                                sheetState.show()
                            }
                            focusRequester.requestFocus()
                        }
                    )
                }
            },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .background(color = Color.White)
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The response header is added only when a response is loaded. With a null
                    // response, the list starts directly with the comments.
                    model.state.response?.let { response ->
                        item {
                            DiscussionAnswer(
                                response = response,
                                onLike = {
                                    model.onEvent(
                                        TeamCommentContract.Event.RequestVote(
                                            response
                                        )
                                    )
                                },
                                toSubComments = {
                                    if (model.state.isMemberOfThisTopic) {
                                        // This is the same path as the floating button, reached
                                        // from the answer's sub-comment action. Non-members get no
                                        // reaction.
                                        coroutineScope.launch {
                                            sheetState.show()
                                        }
                                        focusRequester.requestFocus()
                                    }
                                },
                                onOptionClick = {}

                            )
                        }

                        // Reading comments from state here means the list recomposes whenever the
                        // view model replaces the list.
                        val comments = model.state.comments
                        // No item keys are given, so each row is identified by its position in
                        // comments.
                        itemsIndexed(comments) { index, comment ->
                            if (isScrolling) {
                                // This event is sent while the row is composing, and only when a
                                // scroll is in progress. As rows come into view during a scroll,
                                // the view model receives each newly composed index; for example,
                                // it gets 19 when the 20th comment appears. Rows composed at first
                                // load or while the list is still send nothing.
                                model.onEvent(TeamCommentContract.Event.OnChangeScrollPosition(index))
                            }
                            // The shape clips the card and is also used for its border, so the
                            // border follows the 8dp rounded corners.
                            Card(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(
                                        border = BorderStroke(1.dp, neutral70),
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                backgroundColor = ExtraEpsilon99
                            ) {
                                TeamDiscussionResponseSummary(
                                    item = comment
                                )
                            }
                        }

                        // While more comments are loading, a thin progress bar is added after the
                        // last comment.
                        if (model.state.isCommentsLoading) {
                            item {
                                LinearProgressIndicator(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(2.dp)
                                )

                                // This spacer sits under the progress bar inside the same list
                                // item, adding 40dp of space below the bar.
                                Spacer(modifier = Modifier.height(40.dp))
                            }
                        }
                    }

                    // This item is always added, even when there is no response and no comments,
                    // so the end of the list always has 40dp of empty space after the last row.
                    item {
                        Spacer(modifier = Modifier.height(40.dp))
                    }


                }
            }
        )
    }
}
