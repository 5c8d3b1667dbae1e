/*
 * Renders a team's discussion list. A modal bottom sheet for writing a post wraps a Scaffold whose
 * body shows a loader, an empty state or a lazy list of discussion cards, all read from the view
 * model's state. A new post goes to the view model as a PostDiscussion event, and the view model's
 * CloseBottomSheet event hides the sheet again. The add action appears only for members of the
 * topic: as a top-bar icon when TalkBack is on, and as a floating button otherwise. Scrolling
 * reports item indices to the view model, and tapping a card opens the discussion detail screen.
 */
package org.evlazo.academy.presentation.teams.discussions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation.destinations.TeamDiscussionScreenDestination
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._navigation.TeamDiscussionsScreenNavArgs
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.teams.composables.TeamDiscussionCard
import org.evlazo.academy.presentation.teams.composables.TeamEmptyScreen
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar
import org.evlazo.academy.presentation.teams.create_post.CreatePostSheetContent
import org.evlazo.academy.util.extensions.isTalkbackActivated

/**
 * Navigation arguments for this destination are declared by TeamDiscussionsScreenNavArgs, and the
 * view model comes from Hilt unless one is passed in.
 */
@Destination(navArgsDelegate = TeamDiscussionsScreenNavArgs::class)
@Composable
fun TeamDiscussionsScreen(
    model: TeamDiscussionsViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // This flag picks which add control is drawn, so exactly one of the top-bar icon and the
    // floating button can appear for a member.
    val talkbackActivated = isTalkbackActivated()
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The floating button and the sheet's title field share this requester, so the button can move
    // focus to the title.
    val focusRequester = remember { FocusRequester() }

    // The sheet starts hidden and is opened only by the two add controls.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )


    // With a constant key, collection starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                TeamDiscussionsContract.Navigation.CloseBottomSheet -> {
                    // hide() suspends until its animation ends, so it runs in its own coroutine
                    // and the collector can take the next event at once.
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            }
        }
    }

    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // scroll frame.
    val scrollInProgress by remember {
        derivedStateOf {
            lazyListState.isScrollInProgress
        }
    }

    // The sheet gets isSendingPost so it can show that a send is ongoing. onPost forwards the
    // title, description and anonymity flag unchanged as one event.
    ModalBottomSheetLayout(
        sheetContent = {
            CreatePostSheetContent(
                scope = coroutineScope,
                state = sheetState,
                isSubmitCommentOngoing = model.state.isSendingPost,
                titleFocus = focusRequester,
                onPost = { title, description, isAnonymous ->
                    model.onEvent(
                        TeamDiscussionsContract.Event.PostDiscussion(
                            title, description, isAnonymous
                        )
                    )
                }
            )
        },
        sheetState = sheetState
    ) {
        Scaffold(
            topBar = {
                TeamNavigationBar(
                    navigator = navigator,
                    title = stringResource(id = R.string.teams_team_discussions_title)
                ) {
                    // This is the TalkBack path, which offers an icon button in place of the
                    // floating button.
                    if (talkbackActivated && model.state.isMemberOfThisTopic) {
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    sheetState.show()
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = stringResource(id = R.string.discussions_post_add)
                            )
                        }
                    }
                }
            },
            floatingActionButton = {
                if (!talkbackActivated && model.state.isMemberOfThisTopic) {
                    // The button is extended while the list is still and collapses as soon as a
                    // scroll is in progress.
                    AnimatedFab(
                        extended = !scrollInProgress,
                        stringId = R.string.discussions_post_add,
                        imageVector = Icons.Default.PostAdd
                    ) {
                        coroutineScope.launch {
                            sheetState.show()
                        }
                        // launch returns immediately, so focus is requested without waiting for
                        // the show animation to finish.
                        focusRequester.requestFocus()
                    }
                }
            }
        ) { paddingValues ->

            if (model.state.isLoading) {
                // The loading check comes first, so a list that is empty while loading shows the
                // loader, not the empty screen.
                LoadingScreen()
            } else if (model.state.discussions.isEmpty()) {
                TeamEmptyScreen(
                    icon = R.drawable.ic_empty_discussion,
                    title = stringResource(R.string.teams_empty_activity_heading),
                    subtitle = stringResource(R.string.teams_empty_activity_content)
                )
            } else {
                // The fixed 16dp side padding is combined with the Scaffold's top and bottom
                // insets, so the first and last items are not covered by the top bar.
                LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = paddingValues.calculateTopPadding(),
                        end = 16.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Items are composed lazily, so during a scroll each newly composed item
                    // reports its own index. For example, scrolling down until item 12 appears
                    // sends OnChangeScrollPosition(12). Items composed while the list is still
                    // send nothing.
                    itemsIndexed(model.state.discussions) { index, post ->
                        if (scrollInProgress) {
                            model.onEvent(
                                TeamDiscussionsContract.Event.OnChangeScrollPosition(index)
                            )
                        }
                        // Membership is passed on as isMemberOfThisTopic, so the detail screen gets the same
                        // rule used here.
                        TeamDiscussionCard(
                            discussion = post,
                            onClick = {
                                navigator.navigate(
                                    TeamDiscussionScreenDestination(
                                        courseId = model.state.courseId,
                                        discussionId = post.id,
                                        isMemberOfThisTopic = model.state.isMemberOfThisTopic
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

}
