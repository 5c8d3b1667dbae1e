/*
 * Assembles the team detail screen from the three slots of a Material Scaffold.
 * TeamNavigationBarContent builds the top bar, TeamFabContent the floating action button and
 * TeamDetailContent the body. The caller owns the shared objects: coroutine scope, bottom sheet
 * state, list state, focus requester and the alert flag. This function routes each object to the
 * slots that use it. The bar and the button get the same bottom sheet state, and the button and
 * the body get the same list state.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

/**
 * Returns the screen as a composable lambda and builds nothing itself, so the caller must invoke
 * the result inside composition.
 */
fun TeamDetailScaffold(
    viewModel: TeamDetailViewModel,
    shouldUpdateTeams: ResultBackNavigator<Boolean>,
    isAccessibilityEnabled: Boolean,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    lazyListState: LazyListState,
    focusRequester: FocusRequester,
    userHasRemovedAlert: MutableState<Boolean>,
    navigator: DestinationsNavigator
): @Composable () -> Unit {
    return {
        // In topBar, the trailing () calls the lambda that TeamNavigationBarContent returns.
        // TeamDetailContent already returns the (PaddingValues) -> Unit shape that content
        // expects, so it is passed without wrapping.
        Scaffold(
            topBar = {
                TeamNavigationBarContent(
                    viewModel,
                    shouldUpdateTeams,
                    isAccessibilityEnabled,
                    scope,
                    bottomSheetState
                )()
            },
            floatingActionButton = {
                TeamFabContent(
                    isAccessibilityEnabled,
                    viewModel,
                    lazyListState,
                    scope,
                    focusRequester,
                    bottomSheetState
                )
            },
            content = TeamDetailContent(
                lazyListState,
                viewModel,
                userHasRemovedAlert,
                navigator
            )
        )
    }
}
