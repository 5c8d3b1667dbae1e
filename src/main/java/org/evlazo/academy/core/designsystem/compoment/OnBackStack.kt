/*
 * Routes the system back press: a visible modal bottom sheet is hidden first; otherwise back pops
 * the navigation stack.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@Composable
fun OnBackStack(
    bottomSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator
) {
    val scope = rememberCoroutineScope()
    BackHandler {
        if (bottomSheetState.isVisible)
            // hide() is a suspend call, so it runs in the remembered scope.
            scope.launch { bottomSheetState.hide() }
        else
            navigator.popBackStack()
    }
}
