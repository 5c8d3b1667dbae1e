/*
 * Handles a back request on the professional info screen: an open bottom sheet is dismissed first,
 * and only a closed sheet lets the screen leave.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfessionalInfoBackAction(
    private val professionalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override operator fun invoke() {
        if (professionalBottomSheetState.isVisible) {
            // hide() suspends while it animates, so it runs in the given scope, and navigation
            // waits for a later call.
            coroutineScope.launch { professionalBottomSheetState.hide() }
        } else {
            navigator.popBackStack()
        }
    }
}
