/*
 * Renders the collapsible top bar as a sticky lazy-list header. The user profile comes from
 * HomeViewModel, overlay visibility from MainActivityViewModel, and scroll state from the held
 * State. Because that State is read during composition, the bar updates when it changes. Search
 * and profile clicks navigate, and the overlay callback reports the search icon's area to the
 * walk-through.
 */
package org.evlazo.academy.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.core.designsystem.topbars.CollapsibleTopBar
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.SearchScreenDestination
import org.evlazo.academy.presentation.destinations.SettingsScreenDestination
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape

/**
 * Scroll state is held as a State rather than a Boolean, so its value is read inside invoke while
 * the header composes, not when this object is built.
 */
internal class HomeScreenStickyHeaderContent(
    val mainActivityViewModel: MainActivityViewModel,
    val viewModel: HomeViewModel,
    val navigator: DestinationsNavigator,
    val isNotScrolling: State<Boolean>
) {
    /**
     * Only navigation calls and MainActivityViewModel events leave this composable; nothing here
     * writes to HomeViewModel.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Setting the exit route to Home comes before navigating to search, so the route is
        // already recorded when search opens. The search icon's bounds go to the walk-through as a
        // rectangle padded 4dp.
        CollapsibleTopBar(
            isOverlayVisible = mainActivityViewModel.hasOverlayState.value.isVisible,
            isNotScrolling = isNotScrolling.value,
            userProfile = viewModel.state.userProfile,
            onSearchClick = {
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.Home))
                navigator.navigate(SearchScreenDestination) },
            onProfileClick = remember(navigator) { {
                // The settings click lambda is remembered with navigator as its key. The same
                // instance is reused across recompositions and rebuilt only when the navigator
                // changes.
                navigator.navigate(SettingsScreenDestination) } },
            overlayEvent = { rect ->
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.SetMainActivityComponents(
                        componentName = WalkThroughComponents.HomeTourComponents.SearchIcon,
                        shape = TransparentAreaShape.RectangleShape,
                        rect = rect,
                        cornerRadius = 0.dp,
                        padding = 4.dp
                    )
                )
            }
        )
    }
}
