/*
 * Holds a navigator and, when invoked as a lazy-list item composable, renders OfflineHomeScreen
 * with it.
 */
package org.evlazo.academy.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.dashboard.composable.OfflineHomeScreen

internal class HomeScreenOfflineItemContent(val navigator: DestinationsNavigator) {
    @Composable
    operator fun invoke(scope: LazyItemScope) =
        OfflineHomeScreen(navigator)
}
