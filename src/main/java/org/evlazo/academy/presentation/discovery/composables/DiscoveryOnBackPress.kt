/*
 * Routes the system back press on the discovery screen either to closing its bottom sheet or to
 * leaving the screen.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun DiscoveryOnBackPress(
    discoveryBottomSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator,
    isBottomSheetHide: () -> Unit,
) {
    BackHandler {
        // While the sheet is visible, the press goes only to the callback and the back stack is
        // left as it is.
        if(discoveryBottomSheetState.isVisible)
            isBottomSheetHide.invoke()
        else
            navigator.popBackStack()
    }
}
