/*
 * Renders the main screen's bottom navigation bar. On each invocation it reads the sticky-banner
 * and connectivity fields from the MainActivityState passed in. It hands these to BottomNavBar
 * along with the navigation controller, tabs and visibility flags. Every event BottomNavBar emits
 * through its trailing callback goes unchanged to MainActivityViewModel.onEvent.
 */
package org.evlazo.academy.presentation._app

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityState
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.BottomBarDestination

internal class BottomBarContent(
    private val mainActivityState: MainActivityState,
    private val navController: NavHostController,
    private val tabs: Array<BottomBarDestination>,
    private val showTabNames: Boolean,
    private val currentBottomBarScreen: BottomBarDestination,
    private val isBottomBarNavVisible: Boolean,
    private val isStickyVisible: Boolean,
    private val mainActivityViewModel: MainActivityViewModel,

) {
    @Composable
    operator fun invoke() {
        val stickyLoading = mainActivityState.isStickyLoading
        val stickyTitle = mainActivityState.stickyTitle
        val stickyProgress = mainActivityState.stickyProgress
        val hasNetworkConnection = mainActivityState.hasNetworkConnection
        // Arguments are positional, so their order must match BottomNavBar's parameters; swapping
        // two of the same type would still compile.
        BottomNavBar(
            navController,
            tabs,
            showTabNames,
            currentBottomBarScreen,
            isBottomBarNavVisible,
            isStickyVisible,
            stickyLoading,
            hasNetworkConnection,
            stickyTitle,
            stickyProgress,
        ) {
            mainActivityViewModel.onEvent(it)
        }
    }
}
