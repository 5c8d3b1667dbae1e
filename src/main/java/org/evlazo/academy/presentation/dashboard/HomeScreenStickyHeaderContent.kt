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
 * Header item for the home list. Each invoke reads the current view model and State values rather
 * than values captured at construction.
 */
@JvmInline
internal value class HomeScreenStickyHeaderContent(
    val mainActivityViewModel: MainActivityViewModel,
    val viewModel: HomeViewModel,
    val navigator: DestinationsNavigator,
    val isNotScrolling: State<Boolean>
) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Setting the exit route to Home comes before navigating to search, so the route is
        // already recorded when search opens. The search icon's bounds go to the walk-through as a
        // rectangle padded 16dp horizontally and 4dp vertically.
        CollapsibleTopBar(
            isTopBarVisible = mainActivityViewModel.hasOverlayState.value.isVisible,
            scrollToTop = isNotScrolling.value,
            userProfile = viewModel.state.userProfile,
            attachSearchHook = {
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.Home))
                navigator.navigate(SearchScreenDestination) },
            attachProfileHook = remember(navigator) { {
                // Keyed on navigator, so the same lambda is kept across recompositions until the
                // navigator changes.
                navigator.navigate(SettingsScreenDestination) } },
            attachMainActivityEvents = { rect ->
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.SetMainActivityComponents(
                        component = WalkThroughComponents.HomeTourComponents.SearchIcon,
                        transparentAreaShape = TransparentAreaShape.RectangleShape,
                        bounds = rect,
                        paddingHorizontal = 16.dp,
                        paddingVertical = 4.dp
                    )
                )
            }
        )
    }
}
