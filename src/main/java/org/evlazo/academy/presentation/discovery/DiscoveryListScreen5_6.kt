/*
 * Composes the discovery list screen: a top bar, a snackbar host and the course list inside a
 * full-size Scaffold, plus a back-press handler composed after it. User actions never change state
 * here directly. They become DiscoveryContract events sent to the view model, or navigator calls
 * for back and course-info navigation. The list, the shared scope and the bottom-sheet and
 * loaded-data holders all come from the caller, so this class only wires them together.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.discovery.composables.DiscoveryOnBackPress

/**
 * Holds everything the screen needs as constructor values. A new instance must be built whenever
 * discoveryState changes, because the list reads that captured snapshot.
 */
class DiscoveryListScreen5_6(
    private val paddingValues: PaddingValues,
    private val discoveryBottomSheetState: ModalBottomSheetState,
    private val navigator: DestinationsNavigator,
    private val shadowVisibility: State<Boolean>,
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State,
    private val lazyListState: LazyListState,
    private val fadeEffectModifier: Modifier,
    private val isLoadedData: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>,
) {
    @Composable
    operator fun invoke() {
        // The top bar reads discoveryViewModel.discoveryState live, not the discoveryState
        // parameter. The filter icon sends UpdateUIState with a copy of that state switched to the
        // Filter view, with search mode and flow visibility off and the arrow shown, so every
        // other field is kept.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(blue05)
                .padding(paddingValues),
            topBar = {
                DiscoveryListTopBar(
                    navigationBackClick = { navigator.popBackStack() },
                    shadowVisibility = shadowVisibility.value,
                    searchPhrase = discoveryViewModel.discoveryState.searchFilter.isNotEmpty(),
                    clickFilterIcon = {
                        discoveryViewModel.onEvent(
                            DiscoveryContract.Event.UpdateUIState(
                                discoveryViewModel.discoveryState
                                    .copy(
                                        discoveryViewState = DiscoveryViewState.Filter,
                                        searchMode = false,
                                        arrowVisibility = true,
                                        flowVisibility = false
                                    )
                            )
                        )
                    }
                )
            },
            snackbarHost = { snackbarHostState ->
                SnackbarHandler(snackbarHostState)
            },
            content = {
                DiscoverList(
                    discoveryState = discoveryState,
                    lazyListState = lazyListState,
                    updateDiscoveryState = { event ->
                        discoveryViewModel.onEvent(event)
                    },
                    modifier = fadeEffectModifier,
                    goCourseInfo = { courseId ->
                        val action =
                            DiscoveryListScreenDirections.actionDiscoveryListToCoursesInfo(
                                courseId = courseId
                            )
                        navigator.navigate(
                            action
                        )
                    },
                    isLoadedData = isLoadedData,
                    scope = scope,
                    bottomSheetType = bottomSheetType,
                )
            }
        )
        // The back action depends on whether a search phrase is active, so the first back press
        // can exit search rather than leave the screen.
        DiscoveryOnBackPress(
            discoveryBottomSheetState = discoveryBottomSheetState,
            navigator = navigator,
            clickAction = {
                when {
                    // With a search filter such as "java", back sends UpdateSearchFilter with an
                    // empty string. Only once the filter is empty does back reach the else branch.
                    discoveryViewModel.discoveryState.searchFilter.isNotEmpty() -> {
                        // The clear event is sent from a coroutine on the shared scope, not
                        // directly in the callback.
                        scope.launch {
                            discoveryViewModel.onEvent(
                                DiscoveryContract.Event.UpdateSearchFilter(
                                    ""
                                )
                            )
                        }
                    }
                    else -> {
                        // With no search phrase, back is passed to the view model as OnBackPress
                        // with an empty argument.
                        discoveryViewModel.onEvent(
                            DiscoveryContract.Event.OnBackPress(
                                ""
                            )
                        )
                    }
                }
            }
        )
    }
}
