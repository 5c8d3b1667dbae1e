/*
 * Ties the team discussion view model to a modal reply sheet, a scaffold and an event collector
 * that starts once. The sheet state, coroutine scope and focus requester are created here and
 * passed to the top bar, the floating button, the list content and the collector, so any of them
 * can act on the reply sheet. The sheet reads submit progress, the discussion and the reply text
 * from the view model state. It sends edits and posts back through small callback objects.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._navigation.TeamDiscussionScreenNavArgs
import org.evlazo.academy.presentation.teams.create_reply.CreateReplyScheetContent
import org.evlazo.academy.util.extensions.isTalkbackActivated

/**
 * A team post with its responses; members reply through the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Destination(navArgsDelegate = TeamDiscussionScreenNavArgs::class)
@Composable
fun TeamDiscussionScreen(
    viewModel: TeamDiscussionViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Read during composition, so turning TalkBack on or off takes effect at the next
    // recomposition.
    val isAccessibilityEnabled = isTalkbackActivated()
    val keyboardController = LocalSoftwareKeyboardController.current
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // derivedStateOf lets the floating button and the content recompose only when scrolling starts
    // or stops.
    val scrollInProgress = remember { derivedStateOf { lazyListState.isScrollInProgress } }

    // Keyed on true, so collection starts once and lasts as long as the screen stays composed; the
    // collector receives the keyboard controller, scope and sheet state to act on events.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            TeamDiscussionNavigationCollector<Unit>(keyboardController, scope, bottomSheetState)
        )
    }

    // The sheet shares focusRequester with the floating button and the list content.
    ModalBottomSheetLayout(
        sheetContent = {
            CreateReplyScheetContent(
                scope = scope,
                state = bottomSheetState,
                focusRequester = focusRequester,
                isSubmitCommentOngoing = viewModel.state.isSubmitCommentOngoing,
                discussion = viewModel.state.discussion,
                reply = viewModel.state.reply,
                isAComment = false,
                onReplyUpdate = TeamDiscussionReplyChanged(viewModel),
                onPost = TeamDiscussionReplyPoster(viewModel)
            )
        },
        sheetState = bottomSheetState
    ) {
        Scaffold(
            topBar = {
                TeamDiscussionNavigationBarContent(
                    navigator, viewModel, isAccessibilityEnabled, scope, bottomSheetState
                )()
            },
            floatingActionButton = {
                TeamDiscussionFabContent(
                    isAccessibilityEnabled, viewModel, scrollInProgress, scope, focusRequester, bottomSheetState
                )()
            },
            content = { padding -> TeamDiscussionScreenContent(
                lazyListState,
                viewModel,
                scope,
                isAccessibilityEnabled,
                focusRequester,
                bottomSheetState,
                scrollInProgress,
                navigator
            )(padding) }
        )
    }
}
